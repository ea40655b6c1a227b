/*
 * Produces CreditCardListPresenter objects wired to HotCardListContract. The model and view reach
 * the presenter through its constructor. The error handler, application, image loader and app
 * manager are set afterwards through CreditCardListPresenterMembersInjector, which writes the
 * presenter's fields without the m prefix. Providers are captured once, and each request builds
 * and injects a new presenter from them.
 */
package com.melridor.xinfinance.component.creditcard.mvp.presenter;

import dagger.internal.Factory;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.melridor.xinfinance.component.creditcard.mvp.contract.HotCardListContract;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CreditCardListPresenterFactory implements Factory {
  private final Provider<HotCardListContract.Model> modelProvider;

  private final Provider<HotCardListContract.View2> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Stores the six providers; nothing is built or fetched until a presenter is requested.
   */
  public CreditCardListPresenterFactory(
       Provider<HotCardListContract.Model> modelProvider,
       Provider<HotCardListContract.View2> viewProvider,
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
   * Static shortcut for the constructor, with the arguments in the same order.
   */
  public static CreditCardListPresenterFactory create(
      Provider<HotCardListContract.Model> modelProvider,
      Provider<HotCardListContract.View2> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new CreditCardListPresenterFactory(
        modelProvider,
        viewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  /**
   * Calls each provider once. Because the four injector calls come after construction, those
   * presenter fields stay null during the constructor and are populated before this method
   * returns.
   */
  public CreditCardListPresenter createPresenter() {
    CreditCardListPresenter presenter =
        new CreditCardListPresenter(modelProvider.get(), viewProvider.get());
    CreditCardListPresenterMembersInjector.injectErrorHandler(
        presenter, errorHandlerProvider.get());
    CreditCardListPresenterMembersInjector.injectApplication(
        presenter, applicationProvider.get());
    CreditCardListPresenterMembersInjector.injectImageLoader(
        presenter, imageLoaderProvider.get());
    CreditCardListPresenterMembersInjector.injectAppManager(
        presenter, appManagerProvider.get());
    return presenter;
  }

  /**
   * Meets the raw Factory interface by returning the new presenter as Object.
   */
  @Override
  public Object get() {
    return createPresenter();
  }
}
