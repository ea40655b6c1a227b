/*
 * A Dagger Factory for StrategyPresenter. newInstance passes the model and view to the
 * constructor, then fills the other four fields through StrategyPresenter_MembersInjector.
 * Providers are read again on every get, so each call yields a new presenter.
 */
package com.melridor.xinfinance.component.strategy.mvp.presenter;

import dagger.internal.Factory;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.melridor.xinfinance.component.strategy.mvp.contract.StrategyContract;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Creates {@link StrategyPresenter} instances and injects their members.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class StrategyPresenter_Factory implements Factory  {
  // Each provider is stored as given and read only inside newInstance.
  private final Provider<StrategyContract.Model> modelProvider;

  private final Provider<StrategyContract.View2> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public StrategyPresenter_Factory(
      Provider<StrategyContract.Model> modelProvider,
      Provider<StrategyContract.View2> viewProvider,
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

  // Only builds a factory around the providers and calls none of them.
  public static StrategyPresenter_Factory create(
      Provider<StrategyContract.Model> modelProvider,
      Provider<StrategyContract.View2> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new StrategyPresenter_Factory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  public StrategyPresenter newInstance() {
    // The injected fields are still null right after this constructor call and are set by the four
    // lines that follow.
    StrategyPresenter instance = new StrategyPresenter(modelProvider.get(), viewProvider.get());
    StrategyPresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    StrategyPresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
    StrategyPresenter_MembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    StrategyPresenter_MembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  @Override
  public Object get() {
    return newInstance();
  }
}
