/*
 * Produces AllCreditCardListPresenter objects from six providers kept for the life of the factory.
 * createPresenter builds the presenter from a CreditCardListContract model and view. It then asks
 * the remaining four providers for the error handler, application, image loader and app manager
 * and sets them via AllCreditCardListPresenterMembersInjector. get() simply calls createPresenter,
 * so every call returns a newly constructed presenter.
 */
package com.melridor.xinfinance.component.creditcard.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.jess.arms.http.imageloader.ImageLoader;
import com.melridor.xinfinance.component.creditcard.mvp.contract.CreditCardListContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds an {@link AllCreditCardListPresenter} and injects its fields.
 */
public final class AllCreditCardListPresenterFactory  implements Factory {
  /**
   * Yields the CreditCardListContract.Model passed first to the constructor.
   */
  private final Provider<CreditCardListContract.Model> modelProvider;

  /**
   * Yields the CreditCardListContract.View2 passed second to the constructor.
   */
  private final Provider<CreditCardListContract.View2> viewProvider;

  /**
   * This and the next three providers are consumed by field injection, not the constructor.
   */
  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Holds the providers unresolved; nothing is fetched until a presenter is requested.
   */
  public AllCreditCardListPresenterFactory(
      Provider<CreditCardListContract.Model> modelProvider, Provider<CreditCardListContract.View2> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  /**
   * Static form of the constructor.
   */
  public static AllCreditCardListPresenterFactory create(
      Provider<CreditCardListContract.Model> modelProvider, Provider<CreditCardListContract.View2> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    return new AllCreditCardListPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * One get() on each provider per call, model and view before the four injected values.
   */
  public AllCreditCardListPresenter createPresenter() {
    AllCreditCardListPresenter instance = new AllCreditCardListPresenter(modelProvider.get(), viewProvider.get());
    // Injection follows construction, so the presenter's constructor sees these four fields before
    // they are assigned.
    AllCreditCardListPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    AllCreditCardListPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    AllCreditCardListPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    AllCreditCardListPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  /**
   * Returns Object since Factory is used without a type argument; the value is an
   * AllCreditCardListPresenter.
   */
  @Override
  public Object get() {
    return createPresenter();
  }
}
