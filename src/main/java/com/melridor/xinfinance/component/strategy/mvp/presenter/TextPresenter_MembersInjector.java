/*
 * Static setters that assign TextPresenter's package-private collaborator fields after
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
public final class TextPresenter_MembersInjector {
  // A direct field write, possible only from within the presenter's package, that overwrites any
  // earlier value.
  public static void injectErrorHandler(TextPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(TextPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(TextPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(TextPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
