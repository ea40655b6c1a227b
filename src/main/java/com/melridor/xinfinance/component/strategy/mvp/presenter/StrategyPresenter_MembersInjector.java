/*
 * Static setters that write StrategyPresenter's four package-private collaborator fields after
 * construction.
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
public final class StrategyPresenter_MembersInjector {
  // A plain field write that works only within the presenter's package and replaces any earlier
  // value.
  public static void injectErrorHandler(StrategyPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(StrategyPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(StrategyPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(StrategyPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
