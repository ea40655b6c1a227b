package com.melridor.xinfinance.component.mine.mvp.presenter;

import android.app.Application;

import com.jess.arms.c.d;
import com.jess.arms.http.imageloader.b_2;
import com.melridor.xinfinance.component.mine.mvp.contract.OrderListContract;

import javax.a.a_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Holds one source per presenter dependency and builds a new OrderListPagePresenter on every
 * request. Nothing is cached here, so repeated requests never share a presenter.
 */
public final class OrderListPagePresenterFactory implements a.a.b_2 {
  private final a_2<OrderListContract.Model> modelProvider;

  private final a_2<OrderListContract.View2> viewProvider;

  private final a_2<RxErrorHandler> errorHandlerProvider;

  private final a_2<Application> applicationProvider;

  private final a_2<b_2> imageLoaderProvider;

  private final a_2<d> appManagerProvider;

  /**
   * Only stores the sources. None is asked for a value until newInstance, so creating this factory
   * resolves no dependency.
   */
  public OrderListPagePresenterFactory(
      a_2<OrderListContract.Model> modelProvider,
      a_2<OrderListContract.View2> viewProvider,
      a_2<RxErrorHandler> errorHandlerProvider,
      a_2<Application> applicationProvider,
      a_2<b_2> imageLoaderProvider,
      a_2<d> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  public static OrderListPagePresenterFactory create(
      a_2<OrderListContract.Model> modelProvider,
      a_2<OrderListContract.View2> viewProvider,
      a_2<RxErrorHandler> errorHandlerProvider,
      a_2<Application> applicationProvider,
      a_2<b_2> imageLoaderProvider,
      a_2<d> appManagerProvider) {
    return new OrderListPagePresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  public OrderListPagePresenter newInstance() {
    // Model and view go through the constructor and the other four fields are assigned afterwards.
    // The constructor therefore must not rely on errorHandler, application, imageLoader or
    // appManager.
    OrderListPagePresenter instance = new OrderListPagePresenter(modelProvider.b(), viewProvider.b());
    OrderListPagePresenterMembersInjector.injectErrorHandler(instance, this.errorHandlerProvider.b());
    OrderListPagePresenterMembersInjector.injectApplication(instance, this.applicationProvider.b());
    OrderListPagePresenterMembersInjector.injectImageLoader(instance, this.imageLoaderProvider.b());
    OrderListPagePresenterMembersInjector.injectAppManager(instance, this.appManagerProvider.b());
    return instance;
  }

  @Override
  public Object b() {
    return newInstance();
  }
}
