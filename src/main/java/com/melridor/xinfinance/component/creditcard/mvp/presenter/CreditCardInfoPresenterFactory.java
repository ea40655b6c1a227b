/*
 * Assembles a CreditCardInfoPresenter around the CreditCardDetailWithIdContract model and view,
 * which go in through the constructor. The RxErrorHandler, Application, ImageLoader and AppManager
 * are pushed into its fields afterwards by CreditCardInfoPresenterMembersInjector. The six
 * providers are fixed when the factory is built and queried again on each request, so repeated
 * calls produce distinct presenters.
 */
package com.melridor.xinfinance.component.creditcard.mvp.presenter;

import dagger.internal.Factory;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.melridor.xinfinance.component.creditcard.mvp.contract.CreditCardDetailWithIdContract;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CreditCardInfoPresenterFactory implements Factory {
  private final Provider<CreditCardDetailWithIdContract.Model> modelProvider;

  private final Provider<CreditCardDetailWithIdContract.View2> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Keeps references to the providers only; calling get on them is deferred to createPresenter.
   */
  public CreditCardInfoPresenterFactory(
       Provider<CreditCardDetailWithIdContract.Model> modelProvider,
       Provider<CreditCardDetailWithIdContract.View2> viewProvider,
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
   * Static creator that forwards its six providers to the constructor unchanged.
   */
  public static CreditCardInfoPresenterFactory create(
      Provider<CreditCardDetailWithIdContract.Model> modelProvider,
      Provider<CreditCardDetailWithIdContract.View2> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new CreditCardInfoPresenterFactory(
        modelProvider,
        viewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  /**
   * One get per provider per call. Field injection happens strictly after the constructor call, so
   * anything the presenter does in its constructor runs before those four fields are set.
   */
  public CreditCardInfoPresenter createPresenter() {
    CreditCardInfoPresenter presenter =
        new CreditCardInfoPresenter(modelProvider.get(), viewProvider.get());
    CreditCardInfoPresenterMembersInjector.injectErrorHandler(
        presenter, errorHandlerProvider.get());
    CreditCardInfoPresenterMembersInjector.injectApplication(
        presenter, applicationProvider.get());
    CreditCardInfoPresenterMembersInjector.injectImageLoader(
        presenter, imageLoaderProvider.get());
    CreditCardInfoPresenterMembersInjector.injectAppManager(
        presenter, appManagerProvider.get());
    return presenter;
  }

  /**
   * Raw Factory implementation; it returns the freshly built presenter as Object.
   */
  @Override
  public Object get() {
    return createPresenter();
  }
}
