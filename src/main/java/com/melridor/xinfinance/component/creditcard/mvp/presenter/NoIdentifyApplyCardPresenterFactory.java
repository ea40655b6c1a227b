/*
 * Creates NoIdentifyApplyCardPresenter objects from six providers kept as final fields. Each
 * createPresenter call first fetches a CardSubmitContract model and view for the constructor. It
 * then fetches the error handler, application, image loader and app manager and passes them to
 * NoIdentifyApplyCardPresenterMembersInjector. get() delegates to createPresenter, so every call
 * returns a distinct presenter while the providers decide whether its dependencies are shared.
 */
package com.melridor.xinfinance.component.creditcard.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.jess.arms.http.imageloader.ImageLoader;
import com.melridor.xinfinance.component.creditcard.mvp.contract.CardSubmitContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a {@link NoIdentifyApplyCardPresenter} and injects its fields.
 */
public final class NoIdentifyApplyCardPresenterFactory  implements Factory {
  /**
   * Provides the CardSubmitContract.Model passed first into the constructor.
   */
  private final Provider<CardSubmitContract.Model> modelProvider;

  /**
   * Provides the CardSubmitContract.View2 passed second into the constructor.
   */
  private final Provider<CardSubmitContract.View2> viewProvider;

  /**
   * This and the next three providers feed field injection after construction.
   */
  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Stores references only; no provider is invoked until createPresenter, where a null provider
   * would throw a NullPointerException.
   */
  public NoIdentifyApplyCardPresenterFactory(
      Provider<CardSubmitContract.Model> modelProvider, Provider<CardSubmitContract.View2> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  /**
   * Static equivalent of calling the constructor.
   */
  public static NoIdentifyApplyCardPresenterFactory create(
      Provider<CardSubmitContract.Model> modelProvider, Provider<CardSubmitContract.View2> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    return new NoIdentifyApplyCardPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * Every call invokes each provider once, constructor arguments first.
   */
  public NoIdentifyApplyCardPresenter createPresenter() {
    NoIdentifyApplyCardPresenter instance = new NoIdentifyApplyCardPresenter(modelProvider.get(), viewProvider.get());
    // Happens after the constructor returns, so the presenter's constructor runs before these
    // fields are assigned.
    NoIdentifyApplyCardPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    NoIdentifyApplyCardPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    NoIdentifyApplyCardPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    NoIdentifyApplyCardPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  /**
   * Declared as Object because Factory is implemented raw; the value is a
   * NoIdentifyApplyCardPresenter.
   */
  @Override
  public Object get() {
    return createPresenter();
  }
}
