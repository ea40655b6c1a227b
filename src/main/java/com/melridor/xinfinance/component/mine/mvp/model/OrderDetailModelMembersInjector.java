/*
 * Static helpers that put a Gson or an Application into an OrderDetailModel that already exists;
 * the two are independent, can run in either order, and store null as given.
 */
package com.melridor.xinfinance.component.mine.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

/**
 * Sets the gson and application fields of OrderDetailModel.
 */
public final class OrderDetailModelMembersInjector {
  public static void injectGson(OrderDetailModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(OrderDetailModel instance, Application application) {
    instance.application = application;
  }
}
