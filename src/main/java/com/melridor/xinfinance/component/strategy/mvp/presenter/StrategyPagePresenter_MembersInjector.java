/*
 * Static setters that assign StrategyPagePresenter's package-private collaborator fields once
 * construction is done.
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
public final class StrategyPagePresenter_MembersInjector {
  // This is a direct assignment that depends on sharing the presenter's package. A later call
  // overwrites the earlier value.
  public static void injectErrorHandler(StrategyPagePresenter instance,
      RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(StrategyPagePresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(StrategyPagePresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(StrategyPagePresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
