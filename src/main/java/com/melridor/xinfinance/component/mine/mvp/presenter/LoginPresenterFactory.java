package com.melridor.xinfinance.component.mine.mvp.presenter;

import android.app.Application;

import com.jess.arms.c.d;
import com.jess.arms.http.imageloader.b_2;
import com.melridor.xinfinance.component.mine.mvp.contract.BindContract;

import javax.a.a_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Holds one source per presenter dependency and builds a new LoginPresenter on every request.
 * Nothing is cached here, so two requests give two distinct presenters.
 */
public final class LoginPresenterFactory implements a.a.b_2 {
  private final a_2<BindContract.Model> modelProvider;

  private final a_2<BindContract.View2> viewProvider;

  private final a_2<RxErrorHandler> errorHandlerProvider;

  private final a_2<Application> applicationProvider;

  private final a_2<b_2> imageLoaderProvider;

  private final a_2<d> appManagerProvider;

  /**
   * Only stores the sources. None is asked for a value until newInstance, so building this factory
   * resolves no dependency.
   */
  public LoginPresenterFactory(
      a_2<BindContract.Model> modelProvider,
      a_2<BindContract.View2> viewProvider,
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

  public static LoginPresenterFactory create(
      a_2<BindContract.Model> modelProvider,
      a_2<BindContract.View2> viewProvider,
      a_2<RxErrorHandler> errorHandlerProvider,
      a_2<Application> applicationProvider,
      a_2<b_2> imageLoaderProvider,
      a_2<d> appManagerProvider) {
    return new LoginPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  public LoginPresenter newInstance() {
    // Model and view go through the constructor and the rest are set afterwards. The constructor
    // therefore must not read errorHandler, application, imageLoader or appManager.
    LoginPresenter instance = new LoginPresenter(modelProvider.b(), viewProvider.b());
    LoginPresenterMembersInjector.injectErrorHandler(instance, this.errorHandlerProvider.b());
    LoginPresenterMembersInjector.injectApplication(instance, this.applicationProvider.b());
    LoginPresenterMembersInjector.injectImageLoader(instance, this.imageLoaderProvider.b());
    LoginPresenterMembersInjector.injectAppManager(instance, this.appManagerProvider.b());
    return instance;
  }

  @Override
  public Object b() {
    return newInstance();
  }
}
