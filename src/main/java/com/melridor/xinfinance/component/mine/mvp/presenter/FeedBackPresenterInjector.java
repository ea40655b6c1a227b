/*
 * Writes the four framework dependencies into a FeedBackPresenter by direct field assignment, one
 * static method per field. FeedBackPresenterFactory calls all four right after constructing the
 * presenter, and because the fields are assigned directly they must be visible to this package.
 */
package com.melridor.xinfinance.component.mine.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class FeedBackPresenterInjector {
  public static void setApplication(FeedBackPresenter presenter, Application application) {
    presenter.application = application;
  }

  public static void setAppManager(FeedBackPresenter presenter, com.jess.arms.integration.AppManager appManager) {
    presenter.appManager = appManager;
  }

  public static void setImageLoader(FeedBackPresenter presenter, ImageLoader imageLoader) {
    presenter.imageLoader = imageLoader;
  }

  public static void setErrorHandler(FeedBackPresenter presenter, RxErrorHandler errorHandler) {
    presenter.errorHandler = errorHandler;
  }
}
