/*
 * Field setters for DataListPageModel's package-private gson and application fields, invoked by
 * the factory once the instance exists.
 */
package com.melridor.xinfinance.component.data.mvp.model;

import android.app.Application;

public final class DataListPageModel_MembersInjector {
  public static void injectGson(DataListPageModel instance, com.google.gson.Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(DataListPageModel instance, Application application) {
    instance.application = application;
  }
}
