/*
 * Sets the four injected fields of an already built NoticePageListPresenter;
 * NoticePageListPresenter_Factory calls each method once after the constructor, and none of them
 * checks for null.
 */
package com.melridor.xinfinance.component.mine.mvp.ui.fragment.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class NoticePageListPresenterInjector {
  public static void injectErrorHandler(
      NoticePageListPresenter instance, RxErrorHandler errorHandler) {
    // Each request method creates its ErrorHandleSubscriber with this handler, so it has to be set
    // before any request runs.
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(NoticePageListPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(NoticePageListPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(NoticePageListPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
