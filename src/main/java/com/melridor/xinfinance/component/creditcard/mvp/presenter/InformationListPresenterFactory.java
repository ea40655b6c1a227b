/*
 * Wires up InformationListPresenter instances for InformationListContract. The model and view are
 * supplied to the constructor. The error handler, application, image loader and app manager are
 * then placed in the presenter's fields by InformationListPresenterMembersInjector. The six
 * providers live as long as the factory, and each get or createPresenter call produces a fresh,
 * separately injected presenter.
 */
package com.melridor.xinfinance.component.creditcard.mvp.presenter;

import dagger.internal.Factory;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.melridor.xinfinance.component.creditcard.mvp.contract.InformationListContract;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class InformationListPresenterFactory implements Factory {
  private final Provider<InformationListContract.Model> modelProvider;

  private final Provider<InformationListContract.View2> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Stores the providers; no dependency is fetched until createPresenter runs.
   */
  public InformationListPresenterFactory(
       Provider<InformationListContract.Model> modelProvider,
       Provider<InformationListContract.View2> viewProvider,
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
   * Static creator that passes its arguments straight to the constructor.
   */
  public static InformationListPresenterFactory create(
      Provider<InformationListContract.Model> modelProvider,
      Provider<InformationListContract.View2> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new InformationListPresenterFactory(
        modelProvider,
        viewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  /**
   * Fetches one value from each provider. The constructor is called before the injector methods,
   * so those four fields are null while the presenter's constructor executes and are set before
   * this method returns.
   */
  public InformationListPresenter createPresenter() {
    InformationListPresenter presenter =
        new InformationListPresenter(modelProvider.get(), viewProvider.get());
    InformationListPresenterMembersInjector.injectErrorHandler(
        presenter, errorHandlerProvider.get());
    InformationListPresenterMembersInjector.injectApplication(
        presenter, applicationProvider.get());
    InformationListPresenterMembersInjector.injectImageLoader(
        presenter, imageLoaderProvider.get());
    InformationListPresenterMembersInjector.injectAppManager(
        presenter, appManagerProvider.get());
    return presenter;
  }

  /**
   * Returns the built presenter as Object to satisfy the raw Factory interface.
   */
  @Override
  public Object get() {
    return createPresenter();
  }
}
