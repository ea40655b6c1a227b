/*
 * Writes the Gson and Application into a DataRankListPageModel's package-private fields; its
 * factory uses these right after the constructor returns.
 */
package com.melridor.xinfinance.component.data.mvp.model;

import android.app.Application;

public final class DataRankListPageModel_MembersInjector {
  public static void injectGson(DataRankListPageModel instance, com.google.gson.Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(DataRankListPageModel instance, Application application) {
    instance.application = application;
  }
}
