/*
 * Field setters used by CreditCardInfoPresenterFactory. They rely on the presenter's fields being
 * reachable from this package, and perform no checks on the values they store.
 */
package com.melridor.xinfinance.component.creditcard.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CreditCardInfoPresenterMembersInjector {
  /**
   * Runs right after construction and ahead of the application, image loader and app manager
   * setters. It overwrites any value the field already held.
   */
  public static void injectErrorHandler(
      CreditCardInfoPresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectApplication(
      CreditCardInfoPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectImageLoader(
      CreditCardInfoPresenter instance, ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  public static void injectAppManager(
      CreditCardInfoPresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }
}
