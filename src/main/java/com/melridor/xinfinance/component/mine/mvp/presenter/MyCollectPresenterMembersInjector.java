/*
 * Fills four dependency fields of an existing MyCollectPresenter by direct assignment, one static
 * method per field. MyCollectPresenterFactory calls all four right after construction.
 */
package com.melridor.xinfinance.component.mine.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MyCollectPresenterMembersInjector {

  public static void injectApplication(MyCollectPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectAppManager(MyCollectPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }

  public static void injectImageLoader(MyCollectPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  /**
   * Plain assignment with no null check, so a null argument leaves the field null.
   */
  public static void injectErrorHandler(MyCollectPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
