/*
 * Assigns the four framework services straight into IntegralCardListPresenter's fields, which must
 * not be private.
 */
package com.melridor.xinfinance.component.creditcard.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class IntegralCardListPresenterMembersInjector {
  /**
   * First setter the factory calls after construction. It overwrites the field with the given
   * value, null included.
   */
  public static void injectErrorHandler(
      IntegralCardListPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(
      IntegralCardListPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(
          IntegralCardListPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(
      IntegralCardListPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
