package com.melridor.xinfinance.component.mine.mvp.presenter;

import android.app.Application;

import com.jess.arms.c.d;
import com.jess.arms.http.imageloader.b_2;
import com.melridor.xinfinance.component.mine.mvp.contract.UserInfoContract;

import javax.a.a_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Holds one source per presenter dependency and builds a new MinePresenter on every request.
 * Nothing is cached here, so repeated requests never share a presenter.
 */
public final class MinePresenterFactory implements a.a.b_2 {
  private final a_2<UserInfoContract.Model> modelProvider;

  private final a_2<UserInfoContract.View2> viewProvider;

  private final a_2<RxErrorHandler> errorHandlerProvider;

  private final a_2<Application> applicationProvider;

  private final a_2<b_2> imageLoaderProvider;

  private final a_2<d> appManagerProvider;

  /**
   * Only stores the sources. None is asked for a value until newInstance, so creating this factory
   * resolves no dependency.
   */
  public MinePresenterFactory(
      a_2<UserInfoContract.Model> modelProvider,
      a_2<UserInfoContract.View2> viewProvider,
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

  public static MinePresenterFactory create(
      a_2<UserInfoContract.Model> modelProvider,
      a_2<UserInfoContract.View2> viewProvider,
      a_2<RxErrorHandler> errorHandlerProvider,
      a_2<Application> applicationProvider,
      a_2<b_2> imageLoaderProvider,
      a_2<d> appManagerProvider) {
    return new MinePresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  public MinePresenter newInstance() {
    // Model and view go through the constructor and the other four fields are set afterwards. The
    // constructor therefore must not rely on errorHandler, application, imageLoader or appManager.
    MinePresenter instance = new MinePresenter(modelProvider.b(), viewProvider.b());
    MinePresenterMembersInjector.injectErrorHandler(instance, this.errorHandlerProvider.b());
    MinePresenterMembersInjector.injectApplication(instance, this.applicationProvider.b());
    MinePresenterMembersInjector.injectImageLoader(instance, this.imageLoaderProvider.b());
    MinePresenterMembersInjector.injectAppManager(instance, this.appManagerProvider.b());
    return instance;
  }

  @Override
  public Object b() {
    return newInstance();
  }
}
