/*
 * Builds a DataPresenter wired to MyDataContract's model and view each time it is asked.
 * createPresenter passes those two to the constructor. DataPresenterInjector then writes the error
 * handler, application, image loader and app manager into the presenter's fields. get delegates,
 * so presenters are never reused, and each call invokes every provider once.
 */
package com.melridor.xinfinance.component.data.mvp.presenter;

import dagger.internal.Factory;

import android.app.Application;

import com.melridor.xinfinance.component.data.mvp.contract.MyDataContract;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Uses the raw Factory type, so get returns Object that callers cast to DataPresenter.
 */
public final class DataPresenterFactory implements Factory {
    private final Provider<MyDataContract.Model> modelProvider;

    private final Provider<MyDataContract.View> viewProvider;

    private final Provider<RxErrorHandler> errorHandlerProvider;

    private final Provider<Application> applicationProvider;

    private final Provider<com.jess.arms.http.imageloader.ImageLoader> imageLoaderProvider;

    private final Provider<com.jess.arms.integration.AppManager> appManagerProvider;

    /**
     * Stores providers unchecked. A null one throws a NullPointerException when createPresenter
     * calls get on it.
     */
    public DataPresenterFactory(Provider<MyDataContract.Model> modelProvider, Provider<MyDataContract.View> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<com.jess.arms.http.imageloader.ImageLoader> imageLoaderProvider, Provider<com.jess.arms.integration.AppManager> appManagerProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.appManagerProvider = appManagerProvider;
    }

    /**
     * Static form of the constructor with identical argument order.
     */
    public static DataPresenterFactory create(Provider<MyDataContract.Model> modelProvider, Provider<MyDataContract.View> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<com.jess.arms.http.imageloader.ImageLoader> imageLoaderProvider, Provider<com.jess.arms.integration.AppManager> appManagerProvider) {
        return new DataPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
    }

    public DataPresenter createPresenter() {
        DataPresenter dataPresenter = new DataPresenter(modelProvider.get(), viewProvider.get());
        // These injections write into the instance built above, so they must run after
        // construction. Until then, the four fields keep constructor-time values.
        DataPresenterInjector.injectErrorHandler(dataPresenter, errorHandlerProvider.get());
        DataPresenterInjector.injectApplication(dataPresenter, applicationProvider.get());
        DataPresenterInjector.injectImageLoader(dataPresenter, imageLoaderProvider.get());
        DataPresenterInjector.injectAppManager(dataPresenter, appManagerProvider.get());
        return dataPresenter;
    }

    @Override
    public Object get() {
        return createPresenter();
    }
}
