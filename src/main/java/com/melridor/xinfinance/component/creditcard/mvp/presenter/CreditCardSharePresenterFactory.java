/*
 * Builds CreditCardSharePresenter instances for EmptyContract. The model and view are constructor
 * arguments. The other four dependencies are then assigned into the presenter's fields by
 * CreditCardSharePresenterMembersInjector. The factory keeps only its providers, so every get or
 * createPresenter call constructs and injects a brand-new presenter.
 */
package com.melridor.xinfinance.component.creditcard.mvp.presenter;

import dagger.internal.Factory;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.melridor.xinfinance.component.creditcard.mvp.contract.EmptyContract;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CreditCardSharePresenterFactory implements Factory {
  private final Provider<EmptyContract.Model> modelProvider;

  private final Provider<EmptyContract.View2> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Captures the providers for later; resolution happens in createPresenter.
   */
  public CreditCardSharePresenterFactory(
       Provider<EmptyContract.Model> modelProvider,
       Provider<EmptyContract.View2> viewProvider,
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
   * Static factory method identical in effect to the constructor.
   */
  public static CreditCardSharePresenterFactory create(
      Provider<EmptyContract.Model> modelProvider,
      Provider<EmptyContract.View2> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new CreditCardSharePresenterFactory(
        modelProvider,
        viewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  /**
   * The presenter is constructed before any field injection, so its constructor still sees null
   * for the error handler, application, image loader and app manager. The fully injected object is
   * returned.
   */
  public CreditCardSharePresenter createPresenter() {
    CreditCardSharePresenter presenter =
        new CreditCardSharePresenter(modelProvider.get(), viewProvider.get());
    CreditCardSharePresenterMembersInjector.injectErrorHandler(
        presenter, errorHandlerProvider.get());
    CreditCardSharePresenterMembersInjector.injectApplication(
        presenter, applicationProvider.get());
    CreditCardSharePresenterMembersInjector.injectImageLoader(
        presenter, imageLoaderProvider.get());
    CreditCardSharePresenterMembersInjector.injectAppManager(
        presenter, appManagerProvider.get());
    return presenter;
  }

  /**
   * Raw Factory hook that delegates to createPresenter and returns Object.
   */
  @Override
  public Object get() {
    return createPresenter();
  }
}
