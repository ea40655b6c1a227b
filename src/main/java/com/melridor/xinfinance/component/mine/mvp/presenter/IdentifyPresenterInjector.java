/*
 * Writes the four framework dependencies into an IdentifyPresenter by direct field assignment, one
 * static method per field. IdentifyPresenterFactory calls all four right after construction, and
 * because the fields are assigned directly they must be visible to this package.
 */
package com.melridor.xinfinance.component.mine.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class IdentifyPresenterInjector {
  public static void setApplication(IdentifyPresenter presenter, Application application) {
    presenter.application = application;
  }

  public static void setAppManager(IdentifyPresenter presenter, com.jess.arms.integration.AppManager appManager) {
    presenter.appManager = appManager;
  }

  public static void setImageLoader(IdentifyPresenter presenter, ImageLoader imageLoader) {
    presenter.imageLoader = imageLoader;
  }

  public static void setErrorHandler(IdentifyPresenter presenter, RxErrorHandler errorHandler) {
    presenter.errorHandler = errorHandler;
  }
}
