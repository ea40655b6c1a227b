/*
 * Package-level field setters for DataRankModel, called by DataRankModel_Factory after
 * construction to supply gson and application.
 */
package com.melridor.xinfinance.component.data.mvp.model;

import android.app.Application;

public final class DataRankModel_MembersInjector {
  public static void injectGson(DataRankModel instance, com.google.gson.Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(DataRankModel instance, Application application) {
    instance.application = application;
  }
}
