/*
 * Builds IntegralCardDetailPresenter objects for IntegralCardDetailContract. The model and view
 * providers feed the constructor. The RxErrorHandler, Application, ImageLoader and AppManager are
 * injected into fields afterwards via IntegralCardDetailPresenterMembersInjector. Nothing is
 * cached beyond the providers themselves, so every request runs construction plus the four
 * injections and returns a new presenter.
 */
package com.melridor.xinfinance.component.creditcard.mvp.presenter;

import dagger.internal.Factory;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.melridor.xinfinance.component.creditcard.mvp.contract.IntegralCardDetailContract;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class IntegralCardDetailPresenterFactory implements Factory {
  /**
   * The model and view providers serve the constructor, and the other four serve the field setters
   * that run after it.
   */
  private final Provider<IntegralCardDetailContract.Model> modelProvider;

  private final Provider<IntegralCardDetailContract.View2> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public IntegralCardDetailPresenterFactory(
       Provider<IntegralCardDetailContract.Model> modelProvider,
       Provider<IntegralCardDetailContract.View2> viewProvider,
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
   * Static equivalent of the constructor; the argument order is preserved.
   */
  public static IntegralCardDetailPresenterFactory create(
      Provider<IntegralCardDetailContract.Model> modelProvider,
      Provider<IntegralCardDetailContract.View2> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new IntegralCardDetailPresenterFactory(
        modelProvider,
        viewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  /**
   * One provider call per dependency. Since injection follows construction,
   * IntegralCardDetailPresenter's constructor cannot use the four injected fields, which are still
   * null at that point.
   */
  public IntegralCardDetailPresenter createPresenter() {
    IntegralCardDetailPresenter presenter =
        new IntegralCardDetailPresenter(modelProvider.get(), viewProvider.get());
    IntegralCardDetailPresenterMembersInjector.injectErrorHandler(
        presenter, errorHandlerProvider.get());
    IntegralCardDetailPresenterMembersInjector.injectApplication(
        presenter, applicationProvider.get());
    IntegralCardDetailPresenterMembersInjector.injectImageLoader(
        presenter, imageLoaderProvider.get());
    IntegralCardDetailPresenterMembersInjector.injectAppManager(
        presenter, appManagerProvider.get());
    return presenter;
  }

  /**
   * Raw Factory implementation returning the new presenter as Object, so callers must cast it.
   */
  @Override
  public Object get() {
    return createPresenter();
  }
}
