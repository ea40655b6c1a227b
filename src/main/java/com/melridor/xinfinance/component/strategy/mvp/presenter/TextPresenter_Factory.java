/*
 * A Dagger Factory for TextPresenter. It builds the presenter from the model and view providers,
 * then fills errorHandler, application, imageLoader and appManager through
 * TextPresenter_MembersInjector. Each get returns a new instance.
 */
package com.melridor.xinfinance.component.strategy.mvp.presenter;

import dagger.internal.Factory;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.melridor.xinfinance.component.strategy.mvp.contract.TextContract;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Creates {@link TextPresenter} instances and injects their members.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TextPresenter_Factory implements Factory  {
  // The providers are kept unread until a presenter is requested.
  private final Provider<TextContract.Model> modelProvider;

  private final Provider<TextContract.View2> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public TextPresenter_Factory(
      Provider<TextContract.Model> modelProvider,
      Provider<TextContract.View2> viewProvider,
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

  // Only wraps the providers in a new factory; nothing is read yet.
  public static TextPresenter_Factory create(
      Provider<TextContract.Model> modelProvider,
      Provider<TextContract.View2> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new TextPresenter_Factory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  public TextPresenter newInstance() {
    // The four injected fields stay null until the inject calls below assign them.
    TextPresenter instance = new TextPresenter(modelProvider.get(), viewProvider.get());
    TextPresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    TextPresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
    TextPresenter_MembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    TextPresenter_MembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  @Override
  public Object get() {
    return newInstance();
  }
}
