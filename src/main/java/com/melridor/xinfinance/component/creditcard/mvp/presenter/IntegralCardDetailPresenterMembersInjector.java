/*
 * Static setters for IntegralCardDetailPresenter's four framework fields; the fields must be
 * accessible within this package for these assignments to compile.
 */
package com.melridor.xinfinance.component.creditcard.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class IntegralCardDetailPresenterMembersInjector {
  /**
   * Used first by the factory after construction. No setter depends on another setter's result.
   */
  public static void injectErrorHandler(
      IntegralCardDetailPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(
      IntegralCardDetailPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(
          IntegralCardDetailPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(
      IntegralCardDetailPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
