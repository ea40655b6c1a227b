/*
 * Writes the four injected dependencies straight into an AllCreditCardListPresenter's fields, so
 * those fields need at least package visibility; it is used by the factory after construction.
 */
package com.melridor.xinfinance.component.creditcard.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Sets the injected fields of an {@link AllCreditCardListPresenter}.
 */
public final class AllCreditCardListPresenterMembersInjector {
  /**
   * Assigns the argument directly, null included; a second call overwrites the first.
   */
  public static void injectErrorHandler(AllCreditCardListPresenter instance,
      RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(AllCreditCardListPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(AllCreditCardListPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(AllCreditCardListPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
