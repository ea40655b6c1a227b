/*
 * Creates MineRedPacketPresenter objects. newInstance passes the model and view from their
 * providers to the constructor, then fetches the error handler, application, image loader and app
 * manager and assigns them through MineRedPacketPresenterMembersInjector. The six providers are
 * set once in the constructor and are only read afterwards.
 */
package com.melridor.xinfinance.component.mine.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.jess.arms.http.imageloader.ImageLoader;
import com.melridor.xinfinance.component.mine.mvp.contract.RedPacketContract;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MineRedPacketPresenterFactory implements dagger.internal.Factory {
  private final Provider<RedPacketContract.Model> modelProvider;

  private final Provider<RedPacketContract.View2> viewProvider;

  /**
   * This provider and the three below it feed field injection, not the constructor.
   */
  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public MineRedPacketPresenterFactory(
      Provider<RedPacketContract.Model> modelProvider,
      Provider<RedPacketContract.View2> viewProvider,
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
  public static MineRedPacketPresenterFactory create(
      Provider<RedPacketContract.Model> modelProvider,
      Provider<RedPacketContract.View2> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new MineRedPacketPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * Every call builds a new presenter and calls get on all six providers again.
   */
  public MineRedPacketPresenter newInstance() {
    // The constructor runs before the four assignments below, so it cannot use those fields as
    // this factory sets them.
    MineRedPacketPresenter instance = new MineRedPacketPresenter(modelProvider.get(), viewProvider.get());
    MineRedPacketPresenterMembersInjector.injectErrorHandler(instance, this.errorHandlerProvider.get());
    MineRedPacketPresenterMembersInjector.injectApplication(instance, this.applicationProvider.get());
    MineRedPacketPresenterMembersInjector.injectImageLoader(instance, this.imageLoaderProvider.get());
    MineRedPacketPresenterMembersInjector.injectAppManager(instance, this.appManagerProvider.get());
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
