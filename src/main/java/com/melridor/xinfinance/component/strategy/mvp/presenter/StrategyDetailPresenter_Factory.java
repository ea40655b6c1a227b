/*
 * A Dagger Factory that builds a StrategyDetailPresenter from six providers. The model and view go
 * through the constructor, and the other four values are then set through
 * StrategyDetailPresenter_MembersInjector. Each get call creates a new presenter and reads every
 * provider again.
 */
package com.melridor.xinfinance.component.strategy.mvp.presenter;

import dagger.internal.Factory;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.melridor.xinfinance.component.strategy.mvp.contract.StrategyDetailContract;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Creates {@link StrategyDetailPresenter} instances and injects their members.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class StrategyDetailPresenter_Factory implements Factory  {
  // All six providers are stored unchanged, and none of them is read until newInstance runs.
  private final Provider<StrategyDetailContract.Model> modelProvider;

  private final Provider<StrategyDetailContract.View2> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public StrategyDetailPresenter_Factory(
      Provider<StrategyDetailContract.Model> modelProvider,
      Provider<StrategyDetailContract.View2> viewProvider,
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

  // Static entry point that only wraps the six providers in a new factory; no provider is called
  // here.
  public static StrategyDetailPresenter_Factory create(
      Provider<StrategyDetailContract.Model> modelProvider,
      Provider<StrategyDetailContract.View2> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new StrategyDetailPresenter_Factory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  public StrategyDetailPresenter newInstance() {
    // The constructor receives only the model and view, so errorHandler, application, imageLoader
    // and appManager are still null until the four inject calls below finish. Code that uses them
    // must not run inside the constructor.
    StrategyDetailPresenter instance = new StrategyDetailPresenter(modelProvider.get(), viewProvider.get());
    StrategyDetailPresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    StrategyDetailPresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
    StrategyDetailPresenter_MembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    StrategyDetailPresenter_MembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  @Override
  public Object get() {
    return newInstance();
  }
}
