/*
 * Writes Gson and Application into a MainModel's package-private fields, which is why it shares
 * that class's package.
 */
package com.melridor.xinfinance.app.app.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

public final class MainModelInjector {
  public static void injectGson(MainModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(MainModel instance, Application application) {
    instance.application = application;
  }
}
