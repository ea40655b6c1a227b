/*
 * Direct field setters for MyWalletModel's gson and application, called by MyWalletModel_Factory
 * right after construction.
 */
package com.melridor.xinfinance.component.data.mvp.model;

import android.app.Application;

public final class MyWalletModel_MembersInjector {
  public static void injectGson(MyWalletModel instance, com.google.gson.Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(MyWalletModel instance, Application application) {
    instance.application = application;
  }
}
