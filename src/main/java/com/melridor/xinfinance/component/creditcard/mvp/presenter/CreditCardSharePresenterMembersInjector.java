/*
 * Direct field assignments into a CreditCardSharePresenter; these require the target fields to be
 * accessible within this package.
 */
package com.melridor.xinfinance.component.creditcard.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CreditCardSharePresenterMembersInjector {
  /**
   * Invoked by the factory before the other three setters; it stores the handler exactly as given,
   * including null.
   */
  public static void injectErrorHandler(
      CreditCardSharePresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(
      CreditCardSharePresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(
          CreditCardSharePresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(
      CreditCardSharePresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
