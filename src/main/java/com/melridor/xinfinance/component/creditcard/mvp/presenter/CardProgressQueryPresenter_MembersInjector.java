/*
 * Sets the four m-prefixed framework fields of a CardProgressQueryPresenter by writing them
 * directly, which requires package visibility for those fields. CardProgressQueryPresenterFactory
 * invokes every method here once, just after building the presenter.
 */
package com.melridor.xinfinance.component.creditcard.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CardProgressQueryPresenter_MembersInjector {
  /**
   * Stores whatever is passed, without validation, replacing any earlier value.
   */
  public static void injectMErrorHandler(CardProgressQueryPresenter instance,
      RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMApplication(CardProgressQueryPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectMImageLoader(CardProgressQueryPresenter instance, ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  public static void injectMAppManager(CardProgressQueryPresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }
}
