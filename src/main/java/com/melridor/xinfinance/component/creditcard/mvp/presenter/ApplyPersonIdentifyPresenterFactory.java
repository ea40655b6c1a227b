/*
 * Builds ApplyPersonIdentifyPresenter objects for Dagger, wired to the BannerContract model and
 * View2. get() defers to newInstance(), which passes the model and view from their providers to
 * the constructor. The error handler, Application, ImageLoader and AppManager then go through
 * ApplyPersonIdentifyPresenter_MembersInjector into fields. Nothing is cached, so each request
 * yields a separate presenter.
 */
package com.melridor.xinfinance.component.creditcard.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.melridor.xinfinance.component.creditcard.mvp.contract.BannerContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ApplyPersonIdentifyPresenterFactory implements Factory {
  private final Provider<BannerContract.Model> modelProvider;

  private final Provider<BannerContract.View2> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Holds the providers without calling them; the dependency lookups happen lazily in
   * newInstance().
   */
  public ApplyPersonIdentifyPresenterFactory(
      Provider<BannerContract.Model> modelProvider,
      Provider<BannerContract.View2> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  /**
   * The raw Factory interface forces an Object return type; the result is always a freshly built
   * ApplyPersonIdentifyPresenter.
   */
  @Override
  public Object get() {
    return newInstance();
  }

  /**
   * Static creation method mirroring the constructor's parameter order.
   */
  public static ApplyPersonIdentifyPresenterFactory create(
      Provider<BannerContract.Model> modelProvider,
      Provider<BannerContract.View2> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    return new ApplyPersonIdentifyPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * The two-step build order matters: the constructor receives model and view, and only afterwards
   * are the remaining four fields assigned, so they are unset during construction.
   */
  public ApplyPersonIdentifyPresenter newInstance() {
    ApplyPersonIdentifyPresenter instance = new ApplyPersonIdentifyPresenter(modelProvider.get(), viewProvider.get());
    // Every provider is asked once per presenter, so providers that are not singletons hand each
    // presenter its own object.
    ApplyPersonIdentifyPresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    ApplyPersonIdentifyPresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
    ApplyPersonIdentifyPresenter_MembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    ApplyPersonIdentifyPresenter_MembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }
}
