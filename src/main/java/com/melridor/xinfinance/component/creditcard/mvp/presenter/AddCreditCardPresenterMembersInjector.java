/*
 * Sets the four post-construction dependencies of an AddCreditCardPresenter by direct field
 * writes, which requires those fields to be accessible from this package.
 */
package com.melridor.xinfinance.component.creditcard.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Sets the injected fields of an {@link AddCreditCardPresenter}.
 */
public final class AddCreditCardPresenterMembersInjector {
  /**
   * Stores whatever is passed, including null; repeated calls keep only the last value.
   */
  public static void injectErrorHandler(AddCreditCardPresenter instance,
      RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(AddCreditCardPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(AddCreditCardPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(AddCreditCardPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
