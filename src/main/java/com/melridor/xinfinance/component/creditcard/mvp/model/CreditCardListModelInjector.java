/*
 * Static helpers that write Gson and Application straight into a CreditCardListModel's fields,
 * which must stay visible to this package.
 */
package com.melridor.xinfinance.component.creditcard.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

public final class CreditCardListModelInjector {
  public static void setApplication(CreditCardListModel instance, Application application) {
    instance.application = application;
  }

  public static void setGson(CreditCardListModel instance, Gson gson) {
    instance.gson = gson;
  }
}
