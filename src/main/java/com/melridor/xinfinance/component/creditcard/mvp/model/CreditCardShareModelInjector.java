/*
 * Static helpers that assign Gson and Application directly to a CreditCardShareModel's fields,
 * which must remain accessible from this package.
 */
package com.melridor.xinfinance.component.creditcard.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

public final class CreditCardShareModelInjector {
  public static void setApplication(CreditCardShareModel instance, Application application) {
    instance.application = application;
  }

  public static void setGson(CreditCardShareModel instance, Gson gson) {
    instance.gson = gson;
  }
}
