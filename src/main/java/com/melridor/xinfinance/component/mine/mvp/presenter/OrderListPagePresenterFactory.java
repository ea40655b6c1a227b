/*
 * Creates OrderListPagePresenter objects backed by the OrderListContract model and view.
 * newInstance passes both to the constructor, then fetches the error handler, application, image
 * loader and app manager and assigns them through OrderListPagePresenterMembersInjector. The six
 * providers are set once and are only read afterwards.
 */
package com.melridor.xinfinance.component.mine.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.jess.arms.http.imageloader.ImageLoader;
import com.melridor.xinfinance.component.mine.mvp.contract.OrderListContract;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class OrderListPagePresenterFactory implements dagger.internal.Factory {
  private final Provider<OrderListContract.Model> modelProvider;

  private final Provider<OrderListContract.View2> viewProvider;

  /**
   * This provider and the three below it feed field injection, not the constructor.
   */
  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public OrderListPagePresenterFactory(
      Provider<OrderListContract.Model> modelProvider,
      Provider<OrderListContract.View2> viewProvider,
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
  public static OrderListPagePresenterFactory create(
      Provider<OrderListContract.Model> modelProvider,
      Provider<OrderListContract.View2> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new OrderListPagePresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * Every call builds a new presenter and calls get on all six providers again.
   */
  public OrderListPagePresenter newInstance() {
    // The constructor runs before the four assignments below, so it cannot use those fields as
    // this factory sets them.
    OrderListPagePresenter instance = new OrderListPagePresenter(modelProvider.get(), viewProvider.get());
    OrderListPagePresenterMembersInjector.injectErrorHandler(instance, this.errorHandlerProvider.get());
    OrderListPagePresenterMembersInjector.injectApplication(instance, this.applicationProvider.get());
    OrderListPagePresenterMembersInjector.injectImageLoader(instance, this.imageLoaderProvider.get());
    OrderListPagePresenterMembersInjector.injectAppManager(instance, this.appManagerProvider.get());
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
