/*
 * Static helpers that set LockListModel's package-private gson and application fields;
 * LockListModel_Factory calls them once the object exists.
 */
package com.melridor.xinfinance.component.data.mvp.model;

import android.app.Application;

public final class LockListModel_MembersInjector {
  public static void injectGson(LockListModel instance, com.google.gson.Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(LockListModel instance, Application application) {
    instance.application = application;
  }
}
