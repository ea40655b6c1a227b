/*
 * Writes injected values straight into NoticeListModel's package-private fields, which is why it
 * lives in that package.
 */
package com.melridor.xinfinance.component.mine.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

public final class NoticeListModelMembersInjector {
  public static void injectGson(NoticeListModel instance, Gson gson) {
    // There is no null check, so passing null overwrites the field.
    instance.gson = gson;
  }

  public static void injectApplication(NoticeListModel instance, Application application) {
    instance.application = application;
  }
}
