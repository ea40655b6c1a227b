/*
 * Produces IntegralCardListPresenter instances wired to IntegralCardListContract. The model and
 * view go through the constructor. The error handler, application, image loader and app manager
 * are then assigned to fields by IntegralCardListPresenterMembersInjector. The providers are fixed
 * at construction and read again on each get or createPresenter call, which always yields a
 * separate presenter object.
 */
package com.melridor.xinfinance.component.creditcard.mvp.presenter;

import dagger.internal.Factory;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.melridor.xinfinance.component.creditcard.mvp.contract.IntegralCardListContract;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class IntegralCardListPresenterFactory implements Factory {
  private final Provider<IntegralCardListContract.Model> modelProvider;

  private final Provider<IntegralCardListContract.View2> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Just records the six providers; resolution is deferred until a presenter is requested.
   */
  public IntegralCardListPresenterFactory(
       Provider<IntegralCardListContract.Model> modelProvider,
       Provider<IntegralCardListContract.View2> viewProvider,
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
   * Static shortcut equivalent to the constructor.
   */
  public static IntegralCardListPresenterFactory create(
      Provider<IntegralCardListContract.Model> modelProvider,
      Provider<IntegralCardListContract.View2> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new IntegralCardListPresenterFactory(
        modelProvider,
        viewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  /**
   * Pulls each dependency once per call. The four fields are set only after the constructor
   * finishes, so they are null inside IntegralCardListPresenter's constructor and populated before
   * the presenter is returned.
   */
  public IntegralCardListPresenter createPresenter() {
    IntegralCardListPresenter presenter =
        new IntegralCardListPresenter(modelProvider.get(), viewProvider.get());
    IntegralCardListPresenterMembersInjector.injectErrorHandler(
        presenter, errorHandlerProvider.get());
    IntegralCardListPresenterMembersInjector.injectApplication(
        presenter, applicationProvider.get());
    IntegralCardListPresenterMembersInjector.injectImageLoader(
        presenter, imageLoaderProvider.get());
    IntegralCardListPresenterMembersInjector.injectAppManager(
        presenter, appManagerProvider.get());
    return presenter;
  }

  /**
   * Delegates to createPresenter for the raw Factory interface and returns Object.
   */
  @Override
  public Object get() {
    return createPresenter();
  }
}
