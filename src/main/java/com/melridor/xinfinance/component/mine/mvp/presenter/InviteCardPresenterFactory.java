/*
 * Builds InviteCardPresenter instances for Dagger, with the model and view providers typed by
 * InviteContract. Each get call constructs a new presenter from the model and view providers. It
 * then hands the error handler, Application, ImageLoader and AppManager, in that order, to the
 * matching inject methods of InviteCardPresenterMembersInjector. The four values arrive only after
 * the constructor has returned, so the constructor cannot rely on them, and all four calls finish
 * before the presenter is returned.
 */
package com.melridor.xinfinance.component.mine.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.melridor.xinfinance.component.mine.mvp.contract.InviteContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class InviteCardPresenterFactory implements Factory<InviteCardPresenter> {
  private final Provider<InviteContract.Model> modelProvider;

  private final Provider<InviteContract.View2> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<com.jess.arms.integration.AppManager> appManagerProvider;

  public InviteCardPresenterFactory(
      Provider<InviteContract.Model> modelProvider,
      Provider<InviteContract.View2> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<com.jess.arms.integration.AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  /**
   * Only wraps the constructor. No provider is called here, so every dependency is resolved lazily
   * when get runs.
   */
  public static InviteCardPresenterFactory create(
      Provider<InviteContract.Model> modelProvider,
      Provider<InviteContract.View2> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<com.jess.arms.integration.AppManager> appManagerProvider) {
    return new InviteCardPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * Every call asks each of the six providers once and returns a new presenter. The factory keeps
   * no instance, so repeated get calls never share a presenter.
   */
  public InviteCardPresenter createPresenter() {
    InviteCardPresenter presenter = new InviteCardPresenter(modelProvider.get(), viewProvider.get());
    InviteCardPresenterMembersInjector.injectErrorHandler(presenter, errorHandlerProvider.get());
    InviteCardPresenterMembersInjector.injectApplication(presenter, applicationProvider.get());
    InviteCardPresenterMembersInjector.injectImageLoader(presenter, imageLoaderProvider.get());
    InviteCardPresenterMembersInjector.injectAppManager(presenter, appManagerProvider.get());
    return presenter;
  }

  @Override
  public InviteCardPresenter get() {
    return createPresenter();
  }
}
