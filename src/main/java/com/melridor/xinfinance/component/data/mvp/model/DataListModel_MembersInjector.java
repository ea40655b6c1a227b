/*
 * Static setters that write Gson and Application straight into a DataListModel's package-private
 * fields; the factory calls them right after construction.
 */
package com.melridor.xinfinance.component.data.mvp.model;

import android.app.Application;

public final class DataListModel_MembersInjector {
  public static void injectGson(DataListModel instance, com.google.gson.Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(DataListModel instance, Application application) {
    instance.application = application;
  }
}
