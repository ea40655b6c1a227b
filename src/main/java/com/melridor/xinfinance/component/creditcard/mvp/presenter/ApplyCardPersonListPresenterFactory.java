/*
 * Builds ApplyCardPersonListPresenter objects for Dagger from six providers. get() delegates to
 * newInstance(). newInstance() gets the model and View2 from their providers as constructor
 * arguments. It then passes the error handler, Application, ImageLoader and AppManager to
 * ApplyCardPersonListPresenter_MembersInjector, which writes them into fields. No instance is
 * cached, so every get() call returns a new presenter.
 */
package com.melridor.xinfinance.component.creditcard.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.melridor.xinfinance.component.creditcard.mvp.contract.ApplyCardContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ApplyCardPersonListPresenterFactory implements Factory {
  private final Provider<ApplyCardContract.Model> modelProvider;

  private final Provider<ApplyCardContract.View2> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Only stores the providers; none of them is queried until newInstance() runs.
   */
  public ApplyCardPersonListPresenterFactory(Provider<ApplyCardContract.Model> modelProvider,
      Provider<ApplyCardContract.View2> viewProvider,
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
   * Returns Object because the class implements the raw Factory type; the value is always the
   * presenter built by newInstance().
   */
  @Override
  public Object get() {
    return newInstance();
  }

  /**
   * Static alternative to the constructor, taking the same six providers in the same order.
   */
  public static ApplyCardPersonListPresenterFactory create(
      Provider<ApplyCardContract.Model> modelProvider,
      Provider<ApplyCardContract.View2> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    return new ApplyCardPersonListPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * Constructor injection comes first and field injection second, so inside its constructor the
   * presenter has not yet received the four field dependencies from this factory.
   */
  public ApplyCardPersonListPresenter newInstance() {
    ApplyCardPersonListPresenter instance = new ApplyCardPersonListPresenter(modelProvider.get(), viewProvider.get());
    // Each provider's get() is called once per new presenter; whether a shared or a fresh object
    // comes back depends on how that provider is scoped.
    ApplyCardPersonListPresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    ApplyCardPersonListPresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
    ApplyCardPersonListPresenter_MembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    ApplyCardPersonListPresenter_MembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }
}
