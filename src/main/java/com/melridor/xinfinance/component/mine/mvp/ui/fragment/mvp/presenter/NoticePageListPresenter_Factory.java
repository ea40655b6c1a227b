/*
 * Dagger factory that assembles a NoticePageListPresenter: model and view go into the constructor,
 * then the error handler, Application, image loader and app manager are set through
 * NoticePageListPresenterInjector. Every get asks each of the six providers once and returns a new
 * presenter, so whether parts are shared depends on how those providers are scoped.
 */
package com.melridor.xinfinance.component.mine.mvp.ui.fragment.mvp.presenter;

import dagger.internal.Factory;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.jess.arms.http.imageloader.ImageLoader;
import com.melridor.xinfinance.component.mine.mvp.ui.fragment.mvp.contract.NoticeListContract;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class NoticePageListPresenter_Factory implements Factory<NoticePageListPresenter> {
  private final Provider<NoticeListContract.Model> modelProvider;

  private final Provider<NoticeListContract.View> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public NoticePageListPresenter_Factory(
      Provider<NoticeListContract.Model> modelProvider,
      Provider<NoticeListContract.View> viewProvider,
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

  @Override
  public NoticePageListPresenter get() {
    // Model and view come first because BasePresenter takes them in its constructor; the four
    // field injections follow, so the presenter is complete only once get returns.
    NoticePageListPresenter instance = new NoticePageListPresenter(modelProvider.get(), viewProvider.get());
    // Injected right after construction, before the presenter is returned to any caller that could
    // start a request.
    NoticePageListPresenterInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    NoticePageListPresenterInjector.injectApplication(instance, applicationProvider.get());
    NoticePageListPresenterInjector.injectImageLoader(instance, imageLoaderProvider.get());
    NoticePageListPresenterInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  /**
   * Static builder taking the same six providers in the same order as the constructor, with no
   * checks of its own.
   */
  public static NoticePageListPresenter_Factory create(
      Provider<NoticeListContract.Model> modelProvider,
      Provider<NoticeListContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new NoticePageListPresenter_Factory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
