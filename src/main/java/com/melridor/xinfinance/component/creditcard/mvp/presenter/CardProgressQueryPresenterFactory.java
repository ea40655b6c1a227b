/*
 * Builds CardProgressQueryPresenter objects for Dagger from a CardQueryContract model and View2.
 * get() hands off to newInstance(). newInstance() passes the model and view to the constructor and
 * then uses CardProgressQueryPresenter_MembersInjector to set the error handler, Application,
 * ImageLoader and AppManager fields. A new presenter is created on every call.
 */
package com.melridor.xinfinance.component.creditcard.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.melridor.xinfinance.component.creditcard.mvp.contract.CardQueryContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CardProgressQueryPresenterFactory implements Factory {
  private final Provider<CardQueryContract.Model> modelProvider;

  private final Provider<CardQueryContract.View2> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Stores the providers; their get() methods are not called until a presenter is requested.
   */
  public CardProgressQueryPresenterFactory(Provider<CardQueryContract.Model> modelProvider,
      Provider<CardQueryContract.View2> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  /**
   * The raw Factory type fixes the return type as Object; the value is the new
   * CardProgressQueryPresenter from newInstance().
   */
  @Override
  public Object get() {
    return newInstance();
  }

  /**
   * Static construction helper with the same parameter order as the constructor.
   */
  public static CardProgressQueryPresenterFactory create(
      Provider<CardQueryContract.Model> modelProvider,
      Provider<CardQueryContract.View2> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    return new CardProgressQueryPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * Field dependencies are applied after the constructor returns, so they are not yet assigned
   * during construction.
   */
  public CardProgressQueryPresenter newInstance() {
    CardProgressQueryPresenter instance = new CardProgressQueryPresenter(modelProvider.get(), viewProvider.get());
    // One get() per provider per presenter; singletons are shared, unscoped bindings are fresh
    // each time.
    CardProgressQueryPresenter_MembersInjector.injectMErrorHandler(instance, errorHandlerProvider.get());
    CardProgressQueryPresenter_MembersInjector.injectMApplication(instance, applicationProvider.get());
    CardProgressQueryPresenter_MembersInjector.injectMImageLoader(instance, imageLoaderProvider.get());
    CardProgressQueryPresenter_MembersInjector.injectMAppManager(instance, appManagerProvider.get());
    return instance;
  }
}
