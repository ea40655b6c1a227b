/*
 * Assigns gson and application on a constructed DataModel; the factory calls these directly after
 * new DataModel(...).
 */
package com.melridor.xinfinance.component.data.mvp.model;

import android.app.Application;

public final class DataModel_MembersInjector {
  public static void injectGson(DataModel instance, com.google.gson.Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(DataModel instance, Application application) {
    instance.application = application;
  }
}
