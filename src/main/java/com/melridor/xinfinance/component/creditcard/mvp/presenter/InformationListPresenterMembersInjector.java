/*
 * Writes the four framework dependencies into InformationListPresenter fields, which must
 * therefore be reachable from this package.
 */
package com.melridor.xinfinance.component.creditcard.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class InformationListPresenterMembersInjector {
  /**
   * Called by the factory immediately after construction, ahead of the other three setters. The
   * value is stored without any check.
   */
  public static void injectErrorHandler(
      InformationListPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(
      InformationListPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(
          InformationListPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(
      InformationListPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
