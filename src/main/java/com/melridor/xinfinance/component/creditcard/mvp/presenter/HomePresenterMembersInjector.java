/*
 * Static helpers that set HomePresenter's four framework fields directly; each setter writes one
 * field and does nothing else.
 */
package com.melridor.xinfinance.component.creditcard.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class HomePresenterMembersInjector {
  /**
   * First of the four setters the factory calls after construction. It replaces whatever the field
   * held before.
   */
  public static void injectErrorHandler(
      HomePresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(
      HomePresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(
          HomePresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(
      HomePresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
