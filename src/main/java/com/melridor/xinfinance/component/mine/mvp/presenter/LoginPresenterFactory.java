/*
 * Creates LoginPresenter objects. newInstance passes the model and view from their providers to
 * the constructor, then fetches the error handler, application, image loader and app manager and
 * assigns them through LoginPresenterMembersInjector. The six providers are set once in the
 * constructor and are only read afterwards.
 */
package com.melridor.xinfinance.component.mine.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.jess.arms.http.imageloader.ImageLoader;
import com.melridor.xinfinance.component.mine.mvp.contract.BindContract;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class LoginPresenterFactory implements dagger.internal.Factory {
  private final Provider<BindContract.Model> modelProvider;

  private final Provider<BindContract.View2> viewProvider;

  /**
   * This provider and the three below it feed field injection, not the constructor.
   */
  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public LoginPresenterFactory(
      Provider<BindContract.Model> modelProvider,
      Provider<BindContract.View2> viewProvider,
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
   * Only forwards its arguments to the constructor, so no provider is called until newInstance
   * runs.
   */
  public static LoginPresenterFactory create(
      Provider<BindContract.Model> modelProvider,
      Provider<BindContract.View2> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new LoginPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * Every call builds a new presenter and calls get on all six providers again.
   */
  public LoginPresenter newInstance() {
    // The constructor runs before the four assignments below, so it cannot use those fields as
    // this factory sets them.
    LoginPresenter instance = new LoginPresenter(modelProvider.get(), viewProvider.get());
    LoginPresenterMembersInjector.injectErrorHandler(instance, this.errorHandlerProvider.get());
    LoginPresenterMembersInjector.injectApplication(instance, this.applicationProvider.get());
    LoginPresenterMembersInjector.injectImageLoader(instance, this.imageLoaderProvider.get());
    LoginPresenterMembersInjector.injectAppManager(instance, this.appManagerProvider.get());
    return instance;
  }

  /**
   * Returns Object because the raw Factory type is implemented, so callers must cast the result.
   */
  @Override
  public Object get() {
    return newInstance();
  }
}
