/*
 * Writes the four injected fields of an AddCreditCardListPresenter directly; the factory calls it
 * right after construction, and the fields must be reachable from this package.
 */
package com.melridor.xinfinance.component.creditcard.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Sets the injected fields of an {@link AddCreditCardListPresenter}.
 */
public final class AddCreditCardListPresenterMembersInjector {
  /**
   * Assigns the value unchanged, with no check for null; a later call replaces it.
   */
  public static void injectErrorHandler(AddCreditCardListPresenter instance,
      RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(AddCreditCardListPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(AddCreditCardListPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(AddCreditCardListPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
