/*
 * Fills a BannerBenefitPresenter's mErrorHandler, mApplication, mImageLoader and mAppManager
 * fields by direct assignment. Those fields therefore need package visibility.
 * BannerBenefitPresenterFactory runs all four methods right after construction.
 */
package com.melridor.xinfinance.component.creditcard.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class BannerBenefitPresenter_MembersInjector {
  /**
   * Replaces any existing value, null included.
   */
  public static void injectMErrorHandler(BannerBenefitPresenter instance,
      RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMApplication(BannerBenefitPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectMImageLoader(BannerBenefitPresenter instance, ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  public static void injectMAppManager(BannerBenefitPresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }
}
