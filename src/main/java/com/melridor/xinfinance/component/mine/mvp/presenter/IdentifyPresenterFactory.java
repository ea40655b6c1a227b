/*
 * Builds IdentifyPresenter instances for Dagger, with the model and view providers typed by
 * PromoteContract. Each get call constructs a new presenter from the model and view providers. It
 * then passes the error handler, Application, ImageLoader and AppManager to
 * IdentifyPresenterInjector, which assigns them to the presenter's fields. Those four values exist
 * only after construction, so the presenter's constructor cannot use them, and all of them are set
 * before the presenter is returned.
 */
package com.melridor.xinfinance.component.mine.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.melridor.xinfinance.component.mine.mvp.contract.PromoteContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class IdentifyPresenterFactory implements Factory<IdentifyPresenter> {
  private final Provider<PromoteContract.Model> modelProvider;

  private final Provider<PromoteContract.View2> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<com.jess.arms.integration.AppManager> appManagerProvider;

  public IdentifyPresenterFactory(
      Provider<PromoteContract.Model> modelProvider,
      Provider<PromoteContract.View2> viewProvider,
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
   * Static entry point that only wraps the constructor. It stores the six providers without
   * calling any, so every dependency is resolved later, when get runs.
   */
  public static IdentifyPresenterFactory create(
      Provider<PromoteContract.Model> modelProvider,
      Provider<PromoteContract.View2> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<com.jess.arms.integration.AppManager> appManagerProvider) {
    return new IdentifyPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * Each call asks every provider once, model and view first, then the four injected values, and
   * builds a new presenter. Nothing is cached, so two get calls give two separate presenters.
   */
  public IdentifyPresenter createPresenter() {
    IdentifyPresenter presenter = new IdentifyPresenter(modelProvider.get(), viewProvider.get());
    IdentifyPresenterInjector.setErrorHandler(presenter, errorHandlerProvider.get());
    IdentifyPresenterInjector.setApplication(presenter, applicationProvider.get());
    IdentifyPresenterInjector.setImageLoader(presenter, imageLoaderProvider.get());
    IdentifyPresenterInjector.setAppManager(presenter, appManagerProvider.get());
    return presenter;
  }

  @Override
  public IdentifyPresenter get() {
    return createPresenter();
  }
}
