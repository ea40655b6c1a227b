/*
 * Creates CreditCardBeforeApplyPresenter instances for LoopImageContract. The model and view
 * providers feed the constructor, and the remaining four providers supply the values that
 * CreditCardBeforeApplyPresenterMembersInjector then assigns to the presenter's fields. The
 * factory itself holds no presenter. Every get or createPresenter call runs the full construction
 * and injection sequence again and returns a new object.
 */
package com.melridor.xinfinance.component.creditcard.mvp.presenter;

import dagger.internal.Factory;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.melridor.xinfinance.component.creditcard.mvp.contract.LoopImageContract;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CreditCardBeforeApplyPresenterFactory implements Factory {
  /**
   * The first two providers are consumed by the presenter constructor, and the last four by field
   * injection afterwards.
   */
  private final Provider<LoopImageContract.Model> modelProvider;

  private final Provider<LoopImageContract.View2> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public CreditCardBeforeApplyPresenterFactory(
       Provider<LoopImageContract.Model> modelProvider,
       Provider<LoopImageContract.View2> viewProvider,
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
   * Same as calling the constructor directly, with the arguments in identical order.
   */
  public static CreditCardBeforeApplyPresenterFactory create(
      Provider<LoopImageContract.Model> modelProvider,
      Provider<LoopImageContract.View2> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new CreditCardBeforeApplyPresenterFactory(
        modelProvider,
        viewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  /**
   * Constructs first and injects second, so the presenter's constructor cannot rely on the error
   * handler, application, image loader or app manager; those fields are still null at that point.
   */
  public CreditCardBeforeApplyPresenter createPresenter() {
    CreditCardBeforeApplyPresenter presenter =
        new CreditCardBeforeApplyPresenter(modelProvider.get(), viewProvider.get());
    CreditCardBeforeApplyPresenterMembersInjector.injectErrorHandler(
        presenter, errorHandlerProvider.get());
    CreditCardBeforeApplyPresenterMembersInjector.injectApplication(
        presenter, applicationProvider.get());
    CreditCardBeforeApplyPresenterMembersInjector.injectImageLoader(
        presenter, imageLoaderProvider.get());
    CreditCardBeforeApplyPresenterMembersInjector.injectAppManager(
        presenter, appManagerProvider.get());
    return presenter;
  }

  /**
   * Delegates to createPresenter so the raw Factory contract is met; the result is returned as
   * Object.
   */
  @Override
  public Object get() {
    return createPresenter();
  }
}
