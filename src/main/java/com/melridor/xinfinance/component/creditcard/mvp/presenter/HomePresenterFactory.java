/*
 * Creates HomePresenter objects from HomeContract's model and view, which are passed to the
 * constructor. The four framework services are then applied as fields through
 * HomePresenterMembersInjector. The providers are held for the factory's lifetime, and each
 * request yields a new, separately injected presenter.
 */
package com.melridor.xinfinance.component.creditcard.mvp.presenter;

import dagger.internal.Factory;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.melridor.xinfinance.component.creditcard.mvp.contract.HomeContract;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class HomePresenterFactory implements Factory {
  private final Provider<HomeContract.Model> modelProvider;

  private final Provider<HomeContract.View2> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Only stores the providers and calls none of them here.
   */
  public HomePresenterFactory(
       Provider<HomeContract.Model> modelProvider,
       Provider<HomeContract.View2> viewProvider,
       Provider<RxErrorHandler> errorHandlerProvider,
       Provider<Application> applicationProvider,
       Provider<ImageLoader> imageLoaderProvider,
       Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  /**
   * Static alternative to the constructor with the same parameter order.
   */
  public static HomePresenterFactory create(
      Provider<HomeContract.Model> modelProvider,
      Provider<HomeContract.View2> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new HomePresenterFactory(
        modelProvider,
        viewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  /**
   * Each provider is asked once per call. The field injection that follows construction means
   * HomePresenter's constructor runs while those four fields are still null.
   */
  public HomePresenter createPresenter() {
    HomePresenter presenter =
        new HomePresenter(modelProvider.get(), viewProvider.get());
    HomePresenterMembersInjector.injectErrorHandler(
        presenter, errorHandlerProvider.get());
    HomePresenterMembersInjector.injectApplication(
        presenter, applicationProvider.get());
    HomePresenterMembersInjector.injectImageLoader(
        presenter, imageLoaderProvider.get());
    HomePresenterMembersInjector.injectAppManager(
        presenter, appManagerProvider.get());
    return presenter;
  }

  /**
   * Fulfils the raw Factory contract, returning the presenter as Object.
   */
  @Override
  public Object get() {
    return createPresenter();
  }
}
