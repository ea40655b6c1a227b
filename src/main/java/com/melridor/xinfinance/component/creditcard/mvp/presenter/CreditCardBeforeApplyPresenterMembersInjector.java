/*
 * Assigns the four injected dependencies directly to fields of a CreditCardBeforeApplyPresenter;
 * each setter touches exactly one field and nothing else.
 */
package com.melridor.xinfinance.component.creditcard.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CreditCardBeforeApplyPresenterMembersInjector {
  /**
   * Used by CreditCardBeforeApplyPresenterFactory immediately after the presenter is built and
   * before the other three setters. A null argument simply leaves the field null.
   */
  public static void injectErrorHandler(
      CreditCardBeforeApplyPresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectApplication(
      CreditCardBeforeApplyPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectImageLoader(
      CreditCardBeforeApplyPresenter instance, ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  public static void injectAppManager(
      CreditCardBeforeApplyPresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }
}
