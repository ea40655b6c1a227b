/*
 * Builds BannerBenefitPresenter objects for Dagger around a SimpleActionContract model and View2.
 * get() calls newInstance(), which constructs the presenter from the model and view providers. It
 * then assigns the error handler, Application, ImageLoader and AppManager through
 * BannerBenefitPresenter_MembersInjector, whose methods target the presenter's m-prefixed fields.
 * No presenter is kept between calls.
 */
package com.melridor.xinfinance.component.creditcard.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.melridor.xinfinance.component.creditcard.mvp.contract.SimpleActionContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class BannerBenefitPresenterFactory implements Factory {
  private final Provider<SimpleActionContract.Model> modelProvider;

  private final Provider<SimpleActionContract.View2> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Only keeps references to the providers; no dependency is resolved here.
   */
  public BannerBenefitPresenterFactory(Provider<SimpleActionContract.Model> modelProvider,
      Provider<SimpleActionContract.View2> viewProvider,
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
   * Object is the return type of the raw Factory interface; callers get the BannerBenefitPresenter
   * that newInstance() produces.
   */
  @Override
  public Object get() {
    return newInstance();
  }

  /**
   * Static factory method equivalent to calling the constructor with the same six providers.
   */
  public static BannerBenefitPresenterFactory create(
      Provider<SimpleActionContract.Model> modelProvider,
      Provider<SimpleActionContract.View2> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    return new BannerBenefitPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * The presenter is complete only after all four injector calls, because its constructor sees
   * just the model and view.
   */
  public BannerBenefitPresenter newInstance() {
    BannerBenefitPresenter instance = new BannerBenefitPresenter(modelProvider.get(), viewProvider.get());
    // Each provider supplies one value per presenter; sharing across presenters follows the
    // provider's scope.
    BannerBenefitPresenter_MembersInjector.injectMErrorHandler(instance, errorHandlerProvider.get());
    BannerBenefitPresenter_MembersInjector.injectMApplication(instance, applicationProvider.get());
    BannerBenefitPresenter_MembersInjector.injectMImageLoader(instance, imageLoaderProvider.get());
    BannerBenefitPresenter_MembersInjector.injectMAppManager(instance, appManagerProvider.get());
    return instance;
  }
}
