/*
 * Assigns the Gson and Application fields of an already built NoticePageListModel; the model
 * factory calls both right after construction.
 */
package com.melridor.xinfinance.component.mine.mvp.ui.fragment.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

public final class NoticePageListModelInjector {
  public static void injectApplication(NoticePageListModel instance, Application application) {
    instance.application = application;
  }

  public static void injectGson(NoticePageListModel instance, Gson gson) {
    instance.gson = gson;
  }
}
