/*
 * A Dagger Factory for StrategyPagePresenter. It keeps six providers, builds the presenter from
 * the model and view, then sets errorHandler, application, imageLoader and appManager through
 * StrategyPagePresenter_MembersInjector. Every get call gives a new instance with freshly read
 * provider values.
 */
package com.melridor.xinfinance.component.strategy.mvp.presenter;

import dagger.internal.Factory;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.melridor.xinfinance.component.strategy.mvp.contract.StrategyPageContract;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Creates {@link StrategyPagePresenter} instances and injects their members.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class StrategyPagePresenter_Factory implements Factory  {
  // The providers are held without being read, so creating the factory costs nothing until a
  // presenter is requested.
  private final Provider<StrategyPageContract.Model> modelProvider;

  private final Provider<StrategyPageContract.View2> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public StrategyPagePresenter_Factory(
      Provider<StrategyPageContract.Model> modelProvider,
      Provider<StrategyPageContract.View2> viewProvider,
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

  // Only wraps the arguments in a new factory; no provider is called yet.
  public static StrategyPagePresenter_Factory create(
      Provider<StrategyPageContract.Model> modelProvider,
      Provider<StrategyPageContract.View2> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new StrategyPagePresenter_Factory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  public StrategyPagePresenter newInstance() {
    // Until the inject calls below run, the four injected fields are null, so the presenter's
    // constructor can rely only on model and view.
    StrategyPagePresenter instance = new StrategyPagePresenter(modelProvider.get(), viewProvider.get());
    StrategyPagePresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    StrategyPagePresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
    StrategyPagePresenter_MembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    StrategyPagePresenter_MembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  @Override
  public Object get() {
    return newInstance();
  }
}
