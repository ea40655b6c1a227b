/*
 * Constructs IntegralChangePresenter instances from six providers stored at creation time. The
 * CardActionContract model and view are fetched and passed to the constructor. The error handler,
 * application, image loader and app manager are then fetched and assigned through
 * IntegralChangePresenterMembersInjector. get() forwards to createPresenter, and each call
 * produces a new presenter.
 */
package com.melridor.xinfinance.component.creditcard.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.jess.arms.http.imageloader.ImageLoader;
import com.melridor.xinfinance.component.creditcard.mvp.contract.CardActionContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds an {@link IntegralChangePresenter} and injects its fields.
 */
public final class IntegralChangePresenterFactory  implements Factory {
  /**
   * Gives the CardActionContract.Model used as the first constructor argument.
   */
  private final Provider<CardActionContract.Model> modelProvider;

  /**
   * Gives the CardActionContract.View2 used as the second constructor argument.
   */
  private final Provider<CardActionContract.View2> viewProvider;

  /**
   * This provider and the three that follow are used only after construction, for field injection.
   */
  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Keeps the providers without calling them; any provider error appears only when a presenter is
   * built.
   */
  public IntegralChangePresenterFactory(
      Provider<CardActionContract.Model> modelProvider, Provider<CardActionContract.View2> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  /**
   * Static alternative to the constructor with the same arguments.
   */
  public static IntegralChangePresenterFactory create(
      Provider<CardActionContract.Model> modelProvider, Provider<CardActionContract.View2> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    return new IntegralChangePresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * Each call resolves all six providers once, in field order.
   */
  public IntegralChangePresenter createPresenter() {
    IntegralChangePresenter instance = new IntegralChangePresenter(modelProvider.get(), viewProvider.get());
    // Assigned after the constructor finishes, so the four fields are not yet assigned while the
    // constructor runs.
    IntegralChangePresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    IntegralChangePresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    IntegralChangePresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    IntegralChangePresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  /**
   * Object return type follows from the raw Factory interface; callers wanting the typed value use
   * createPresenter.
   */
  @Override
  public Object get() {
    return createPresenter();
  }
}
