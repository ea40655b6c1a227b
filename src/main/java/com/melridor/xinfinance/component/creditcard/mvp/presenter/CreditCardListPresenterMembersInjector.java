/*
 * Four static setters that write into CreditCardListPresenter's errorHandler, application,
 * imageLoader and appManager fields, so those fields must not be private.
 */
package com.melridor.xinfinance.component.creditcard.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CreditCardListPresenterMembersInjector {
  /**
   * Called first by CreditCardListPresenterFactory after the constructor. No setter depends on
   * another, so the sequence only fixes the assignment order.
   */
  public static void injectErrorHandler(
      CreditCardListPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(
      CreditCardListPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(
          CreditCardListPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(
      CreditCardListPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
