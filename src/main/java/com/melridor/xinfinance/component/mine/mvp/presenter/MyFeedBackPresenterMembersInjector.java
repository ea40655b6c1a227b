/*
 * Fills four dependency fields of an existing MyFeedBackPresenter by direct assignment, one static
 * method per field. MyFeedBackPresenterFactory calls all four right after construction.
 */
package com.melridor.xinfinance.component.mine.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MyFeedBackPresenterMembersInjector {

  public static void injectApplication(MyFeedBackPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectAppManager(MyFeedBackPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }

  public static void injectImageLoader(MyFeedBackPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  /**
   * There is no null check and no return value, so whatever is passed, null included, replaces the
   * current field value.
   */
  public static void injectErrorHandler(MyFeedBackPresenter instance,
      RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
