/*
 * Fills the four non-constructor dependencies of an AddCreditCardListDetailPresenter by writing
 * its fields directly, so those fields must be visible from this package.
 */
package com.melridor.xinfinance.component.creditcard.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Sets the injected fields of an {@link AddCreditCardListDetailPresenter}.
 */
public final class AddCreditCardListDetailPresenterMembersInjector {
  /**
   * Stores the argument as given, null included; calling it again overwrites the earlier value.
   */
  public static void injectErrorHandler(AddCreditCardListDetailPresenter instance,
      RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(AddCreditCardListDetailPresenter instance,
      Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(AddCreditCardListDetailPresenter instance,
      ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(AddCreditCardListDetailPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
