/*
 * Assembles an AddCreditCardPresenter in two stages from six providers held as final fields.
 * First, a ChangeBankContract model and view go into the constructor. Then the error handler,
 * application, image loader and app manager are set through AddCreditCardPresenterMembersInjector.
 * get() forwards to createPresenter, which builds a new presenter on every call and shares nothing
 * between results except what the providers return.
 */
package com.melridor.xinfinance.component.creditcard.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.jess.arms.http.imageloader.ImageLoader;
import com.melridor.xinfinance.component.creditcard.mvp.contract.ChangeBankContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds an {@link AddCreditCardPresenter} and injects its fields.
 */
public final class AddCreditCardPresenterFactory  implements Factory {
  /**
   * Provides the ChangeBankContract.Model used as the first constructor argument.
   */
  private final Provider<ChangeBankContract.Model> modelProvider;

  /**
   * Provides the ChangeBankContract.View2 used as the second constructor argument.
   */
  private final Provider<ChangeBankContract.View2> viewProvider;

  /**
   * This provider and the three after it serve field injection only.
   */
  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Saves the providers without resolving them; a null one causes a NullPointerException only when
   * createPresenter runs.
   */
  public AddCreditCardPresenterFactory(
      Provider<ChangeBankContract.Model> modelProvider, Provider<ChangeBankContract.View2> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  /**
   * Static factory method that just calls the constructor.
   */
  public static AddCreditCardPresenterFactory create(
      Provider<ChangeBankContract.Model> modelProvider, Provider<ChangeBankContract.View2> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    return new AddCreditCardPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * Per call, each provider is asked once, in declaration order of the fields.
   */
  public AddCreditCardPresenter createPresenter() {
    AddCreditCardPresenter instance = new AddCreditCardPresenter(modelProvider.get(), viewProvider.get());
    // Runs after the constructor, so the four fields are not yet assigned while the constructor
    // executes.
    AddCreditCardPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    AddCreditCardPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    AddCreditCardPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    AddCreditCardPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  /**
   * Object return type comes from implementing the raw Factory type; createPresenter gives the
   * typed presenter.
   */
  @Override
  public Object get() {
    return createPresenter();
  }
}
