/*
 * Setters that DataSearchModel_Factory uses to place the Gson and Application into
 * DataSearchModel's package-private fields after construction.
 */
package com.melridor.xinfinance.component.data.mvp.model;

import android.app.Application;

public final class DataSearchModel_MembersInjector {
  public static void injectGson(DataSearchModel instance, com.google.gson.Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(DataSearchModel instance, Application application) {
    instance.application = application;
  }
}
