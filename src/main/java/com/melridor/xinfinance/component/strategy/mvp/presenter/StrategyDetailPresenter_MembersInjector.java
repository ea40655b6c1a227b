/*
 * Static setters that write StrategyDetailPresenter's four package-private collaborator fields
 * after construction.
 */
package com.melridor.xinfinance.component.strategy.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class StrategyDetailPresenter_MembersInjector {
  // This is a plain field assignment, so it works only because this class shares the presenter's
  // package. It replaces any earlier value.
  public static void injectErrorHandler(StrategyDetailPresenter instance,
      RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(StrategyDetailPresenter instance,
      Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(StrategyDetailPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(StrategyDetailPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
