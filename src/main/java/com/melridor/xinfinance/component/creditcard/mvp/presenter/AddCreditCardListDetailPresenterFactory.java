/*
 * Builds an AddCreditCardListDetailPresenter from six stored providers. The constructor or
 * create() only keeps the providers. Each get() or createPresenter() call first pulls a model and
 * a view to construct the presenter. It then pulls the error handler, application, image loader
 * and app manager and passes them to AddCreditCardListDetailPresenterMembersInjector to fill the
 * matching fields. Apart from the providers, no state is kept between calls, so each call yields a
 * distinct presenter object.
 */
package com.melridor.xinfinance.component.creditcard.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.jess.arms.http.imageloader.ImageLoader;
import com.melridor.xinfinance.component.creditcard.mvp.contract.CreditCardDetailContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds an {@link AddCreditCardListDetailPresenter} and injects its fields.
 */
public final class AddCreditCardListDetailPresenterFactory  implements Factory {
  /**
   * Supplies the CreditCardDetailContract.Model given as the presenter's first constructor
   * argument.
   */
  private final Provider<CreditCardDetailContract.Model> modelProvider;

  /**
   * Supplies the CreditCardDetailContract.View2 given as the second constructor argument.
   */
  private final Provider<CreditCardDetailContract.View2> viewProvider;

  /**
   * This provider and the three below feed field injection after construction, not the
   * constructor.
   */
  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Stores the providers without calling them, so nothing is resolved until createPresenter runs;
   * a null provider only shows up then, as a NullPointerException.
   */
  public AddCreditCardListDetailPresenterFactory(
      Provider<CreditCardDetailContract.Model> modelProvider, Provider<CreditCardDetailContract.View2> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  /**
   * Static entry point that does the same as the constructor.
   */
  public static AddCreditCardListDetailPresenterFactory create(
      Provider<CreditCardDetailContract.Model> modelProvider, Provider<CreditCardDetailContract.View2> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    return new AddCreditCardListDetailPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * Each call invokes every provider's get() exactly once, in the order model, view, error
   * handler, application, image loader, app manager; whether those objects are new or shared
   * depends on the providers.
   */
  public AddCreditCardListDetailPresenter createPresenter() {
    AddCreditCardListDetailPresenter instance = new AddCreditCardListDetailPresenter(modelProvider.get(), viewProvider.get());
    // Injection happens only after the constructor returns, so code in the presenter's constructor
    // runs before these four fields are assigned.
    AddCreditCardListDetailPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    AddCreditCardListDetailPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    AddCreditCardListDetailPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    AddCreditCardListDetailPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  /**
   * Returns Object because the class implements Factory without a type argument; use
   * createPresenter for the typed result.
   */
  @Override
  public Object get() {
    return createPresenter();
  }
}
