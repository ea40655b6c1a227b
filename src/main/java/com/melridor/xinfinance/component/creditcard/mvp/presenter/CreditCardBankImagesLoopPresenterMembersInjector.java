/*
 * Static setters that write the four framework dependencies straight into a
 * CreditCardBankImagesLoopPresenter's fields, which therefore have to be accessible from this
 * package.
 */
package com.melridor.xinfinance.component.creditcard.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CreditCardBankImagesLoopPresenterMembersInjector {
  /**
   * The factory calls this first, then the application, image loader and app manager setters. None
   * of the setters reads another's field, so their order does not change the result.
   */
  public static void injectErrorHandler(
      CreditCardBankImagesLoopPresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectApplication(
      CreditCardBankImagesLoopPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectImageLoader(
      CreditCardBankImagesLoopPresenter instance, ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  public static void injectAppManager(
      CreditCardBankImagesLoopPresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }
}
