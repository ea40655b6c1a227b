/*
 * Creates AddCreditCardListPresenter instances from six providers kept for the factory's lifetime.
 * Construction takes a MyCreditCardContract model and view. The error handler, application, image
 * loader and app manager are then set through AddCreditCardListPresenterMembersInjector. get()
 * delegates to createPresenter, and each call constructs a fresh presenter, so callers must keep
 * the returned object themselves if they want to reuse it.
 */
package com.melridor.xinfinance.component.creditcard.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.jess.arms.http.imageloader.ImageLoader;
import com.melridor.xinfinance.component.creditcard.mvp.contract.MyCreditCardContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds an {@link AddCreditCardListPresenter} and injects its fields.
 */
public final class AddCreditCardListPresenterFactory  implements Factory {
  /**
   * Source of the MyCreditCardContract.Model given as the first constructor argument.
   */
  private final Provider<MyCreditCardContract.Model> modelProvider;

  /**
   * Source of the MyCreditCardContract.View2 given as the second constructor argument.
   */
  private final Provider<MyCreditCardContract.View2> viewProvider;

  /**
   * This and the next three providers are used only for field injection after the object exists.
   */
  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Only keeps references; no provider is called here, so failures in a provider surface later
   * inside createPresenter.
   */
  public AddCreditCardListPresenterFactory(
      Provider<MyCreditCardContract.Model> modelProvider, Provider<MyCreditCardContract.View2> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  /**
   * Static equivalent of the constructor.
   */
  public static AddCreditCardListPresenterFactory create(
      Provider<MyCreditCardContract.Model> modelProvider, Provider<MyCreditCardContract.View2> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    return new AddCreditCardListPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * Calls each provider's get() once per invocation, model first and app manager last.
   */
  public AddCreditCardListPresenter createPresenter() {
    AddCreditCardListPresenter instance = new AddCreditCardListPresenter(modelProvider.get(), viewProvider.get());
    // These assignments follow construction, so the presenter's constructor cannot rely on the
    // four injected fields.
    AddCreditCardListPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    AddCreditCardListPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    AddCreditCardListPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    AddCreditCardListPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  /**
   * Typed as Object because Factory is implemented raw; the actual object is an
   * AddCreditCardListPresenter.
   */
  @Override
  public Object get() {
    return createPresenter();
  }
}
