/*
 * Sets the four post-construction dependencies of an IntegralChangePresenter by assigning its
 * fields directly, so those fields must be visible in this package.
 */
package com.melridor.xinfinance.component.creditcard.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Sets the injected fields of an {@link IntegralChangePresenter}.
 */
public final class IntegralChangePresenterMembersInjector {
  /**
   * Stores the argument unchanged, null included; later calls replace it.
   */
  public static void injectErrorHandler(IntegralChangePresenter instance,
      RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(IntegralChangePresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(IntegralChangePresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(IntegralChangePresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
