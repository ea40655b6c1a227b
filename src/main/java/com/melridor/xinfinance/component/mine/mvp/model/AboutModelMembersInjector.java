/*
 * Static helpers that write a Gson or an Application into an AboutModel that already exists; each
 * touches one field only, and a null argument is simply stored.
 */
package com.melridor.xinfinance.component.mine.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

/**
 * Sets the gson and application fields of AboutModel.
 */
public final class AboutModelMembersInjector {
  public static void injectGson(AboutModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(AboutModel instance, Application application) {
    instance.application = application;
  }
}
