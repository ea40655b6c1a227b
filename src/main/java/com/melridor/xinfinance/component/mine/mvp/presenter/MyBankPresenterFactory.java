/*
 * Creates MyBankPresenter objects. newInstance hands the model and view from their providers to
 * the constructor, then fetches the error handler, application, image loader and app manager and
 * assigns them through MyBankPresenterMembersInjector. The six providers are fixed when the
 * factory is built and are only read afterwards.
 */
package com.melridor.xinfinance.component.mine.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.jess.arms.http.imageloader.ImageLoader;
import com.melridor.xinfinance.component.mine.mvp.contract.MyBankInfoContract;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MyBankPresenterFactory implements dagger.internal.Factory {
  private final Provider<MyBankInfoContract.Model> modelProvider;

  private final Provider<MyBankInfoContract.View2> viewProvider;

  /**
   * This provider and the three below it are used for field injection, not for the constructor.
   */
  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public MyBankPresenterFactory(
      Provider<MyBankInfoContract.Model> modelProvider,
      Provider<MyBankInfoContract.View2> viewProvider,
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
  public static MyBankPresenterFactory create(
      Provider<MyBankInfoContract.Model> modelProvider,
      Provider<MyBankInfoContract.View2> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new MyBankPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * Each call builds a new presenter and calls get on all six providers again.
   */
  public MyBankPresenter newInstance() {
    // The constructor runs before the four assignments below, so it cannot use those fields as
    // this factory sets them.
    MyBankPresenter instance = new MyBankPresenter(modelProvider.get(), viewProvider.get());
    MyBankPresenterMembersInjector.injectErrorHandler(instance, this.errorHandlerProvider.get());
    MyBankPresenterMembersInjector.injectApplication(instance, this.applicationProvider.get());
    MyBankPresenterMembersInjector.injectImageLoader(instance, this.imageLoaderProvider.get());
    MyBankPresenterMembersInjector.injectAppManager(instance, this.appManagerProvider.get());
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
