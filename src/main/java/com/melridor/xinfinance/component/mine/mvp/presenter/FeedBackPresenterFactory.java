/*
 * Builds FeedBackPresenter instances for Dagger from six providers held in final fields. Each get
 * call constructs a new presenter from the model and view providers. It then passes the error
 * handler, Application, ImageLoader and AppManager to FeedBackPresenterInjector, whose static
 * methods assign them to the presenter's fields. The presenter's constructor takes only model and
 * view, so those four values reach it only through these setter calls. They are made after
 * construction and before the presenter is returned, so the constructor cannot use them.
 */
package com.melridor.xinfinance.component.mine.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.melridor.xinfinance.component.mine.mvp.contract.FeedBackContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class FeedBackPresenterFactory implements Factory<FeedBackPresenter> {
  private final Provider<FeedBackContract.Model> modelProvider;

  private final Provider<FeedBackContract.View2> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<com.jess.arms.integration.AppManager> appManagerProvider;

  public FeedBackPresenterFactory(
      Provider<FeedBackContract.Model> modelProvider,
      Provider<FeedBackContract.View2> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<com.jess.arms.integration.AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  /**
   * Static entry point that matches the constructor. It only stores the providers and calls none
   * of them, so nothing is resolved until get runs.
   */
  public static FeedBackPresenterFactory create(
      Provider<FeedBackContract.Model> modelProvider,
      Provider<FeedBackContract.View2> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<com.jess.arms.integration.AppManager> appManagerProvider) {
    return new FeedBackPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * Every call asks each provider once, in the order model, view, error handler, Application,
   * ImageLoader, AppManager, and returns a fresh presenter. The factory caches nothing, so two get
   * calls give two presenters.
   */
  public FeedBackPresenter createPresenter() {
    FeedBackPresenter presenter = new FeedBackPresenter(modelProvider.get(), viewProvider.get());
    FeedBackPresenterInjector.setErrorHandler(presenter, errorHandlerProvider.get());
    FeedBackPresenterInjector.setApplication(presenter, applicationProvider.get());
    FeedBackPresenterInjector.setImageLoader(presenter, imageLoaderProvider.get());
    FeedBackPresenterInjector.setAppManager(presenter, appManagerProvider.get());
    return presenter;
  }

  @Override
  public FeedBackPresenter get() {
    return createPresenter();
  }
}
