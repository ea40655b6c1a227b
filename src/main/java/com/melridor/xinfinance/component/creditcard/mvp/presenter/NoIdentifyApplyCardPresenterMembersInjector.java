/*
 * Assigns the four injected dependencies of a NoIdentifyApplyCardPresenter by writing its fields
 * directly, which requires them to be accessible from this package; the factory calls these right
 * after construction.
 */
package com.melridor.xinfinance.component.creditcard.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Sets the injected fields of a {@link NoIdentifyApplyCardPresenter}.
 */
public final class NoIdentifyApplyCardPresenterMembersInjector {
  /**
   * Writes the value as given, including null; calling again overwrites it.
   */
  public static void injectErrorHandler(NoIdentifyApplyCardPresenter instance,
      RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(NoIdentifyApplyCardPresenter instance,
      Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(NoIdentifyApplyCardPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(NoIdentifyApplyCardPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
