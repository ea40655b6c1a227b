/*
 * Setters that TakeMoneyModel_Factory uses to write gson and application into a newly constructed
 * TakeMoneyModel's package-private fields.
 */
package com.melridor.xinfinance.component.data.mvp.model;

import android.app.Application;

public final class TakeMoneyModel_MembersInjector {
  public static void injectGson(TakeMoneyModel instance, com.google.gson.Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(TakeMoneyModel instance, Application application) {
    instance.application = application;
  }
}
