/*
 * Builds a CreditCardBankImagesLoopPresenter from six stored providers. The
 * CreditCardBankImageContract model and view are passed to the presenter's constructor. The error
 * handler, Application, ImageLoader and AppManager are then written into the new presenter's
 * fields through CreditCardBankImagesLoopPresenterMembersInjector. The providers are kept for the
 * life of the factory and read again on every request, so each call to get or createPresenter
 * returns a separate presenter object.
 */
package com.melridor.xinfinance.component.creditcard.mvp.presenter;

import dagger.internal.Factory;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.melridor.xinfinance.component.creditcard.mvp.contract.CreditCardBankImageContract;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CreditCardBankImagesLoopPresenterFactory implements Factory {
  private final Provider<CreditCardBankImageContract.Model> modelProvider;

  private final Provider<CreditCardBankImageContract.View2> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Only stores the providers and calls none of them, so no dependency is resolved until a
   * presenter is actually requested.
   */
  public CreditCardBankImagesLoopPresenterFactory(
       Provider<CreditCardBankImageContract.Model> modelProvider,
       Provider<CreditCardBankImageContract.View2> viewProvider,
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
   * Static entry point equivalent to the constructor; it forwards the six providers in the same
   * order.
   */
  public static CreditCardBankImagesLoopPresenterFactory create(
      Provider<CreditCardBankImageContract.Model> modelProvider,
      Provider<CreditCardBankImageContract.View2> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new CreditCardBankImagesLoopPresenterFactory(
        modelProvider,
        viewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  /**
   * Asks each provider for a value exactly once per call. The four field values are assigned only
   * after the constructor has returned, so code inside the presenter's constructor still sees
   * those fields at their default null.
   */
  public CreditCardBankImagesLoopPresenter createPresenter() {
    CreditCardBankImagesLoopPresenter presenter =
        new CreditCardBankImagesLoopPresenter(modelProvider.get(), viewProvider.get());
    CreditCardBankImagesLoopPresenterMembersInjector.injectErrorHandler(
        presenter, errorHandlerProvider.get());
    CreditCardBankImagesLoopPresenterMembersInjector.injectApplication(
        presenter, applicationProvider.get());
    CreditCardBankImagesLoopPresenterMembersInjector.injectImageLoader(
        presenter, imageLoaderProvider.get());
    CreditCardBankImagesLoopPresenterMembersInjector.injectAppManager(
        presenter, appManagerProvider.get());
    return presenter;
  }

  /**
   * Implements the raw Factory interface, so callers receive the presenter typed as Object and
   * must cast it.
   */
  @Override
  public Object get() {
    return createPresenter();
  }
}
