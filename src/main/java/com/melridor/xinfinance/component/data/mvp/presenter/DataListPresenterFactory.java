/*
 * Produces a DataListPresenter on demand, pairing it with DataExtendCountContract's model and view
 * rather than a contract named after the list. createPresenter feeds model and view to the
 * constructor. DataListPresenterInjector then fills the error handler, application, image loader
 * and app manager fields. get delegates, so each call returns a new presenter and calls all six
 * providers again.
 */
package com.melridor.xinfinance.component.data.mvp.presenter;

import dagger.internal.Factory;

import android.app.Application;

import com.melridor.xinfinance.component.data.mvp.contract.DataExtendCountContract;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Raw Factory implementation, so get is typed as Object and the caller casts to DataListPresenter.
 */
public final class DataListPresenterFactory implements Factory {
    private final Provider<DataExtendCountContract.Model> modelProvider;

    private final Provider<DataExtendCountContract.View> viewProvider;

    private final Provider<RxErrorHandler> errorHandlerProvider;

    private final Provider<Application> applicationProvider;

    private final Provider<com.jess.arms.http.imageloader.ImageLoader> imageLoaderProvider;

    private final Provider<com.jess.arms.integration.AppManager> appManagerProvider;

    /**
     * No provider is checked here. A null provider only surfaces as a NullPointerException inside
     * createPresenter.
     */
    public DataListPresenterFactory(Provider<DataExtendCountContract.Model> modelProvider, Provider<DataExtendCountContract.View> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<com.jess.arms.http.imageloader.ImageLoader> imageLoaderProvider, Provider<com.jess.arms.integration.AppManager> appManagerProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.appManagerProvider = appManagerProvider;
    }

    /**
     * Static shortcut for the constructor, taking arguments in the same order.
     */
    public static DataListPresenterFactory create(Provider<DataExtendCountContract.Model> modelProvider, Provider<DataExtendCountContract.View> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<com.jess.arms.http.imageloader.ImageLoader> imageLoaderProvider, Provider<com.jess.arms.integration.AppManager> appManagerProvider) {
        return new DataListPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
    }

    public DataListPresenter createPresenter() {
        DataListPresenter dataListPresenter = new DataListPresenter(modelProvider.get(), viewProvider.get());
        // Field injection must follow construction because it writes into the object just created.
        // Before these four calls, those fields hold constructor-time values.
        DataListPresenterInjector.injectErrorHandler(dataListPresenter, errorHandlerProvider.get());
        DataListPresenterInjector.injectApplication(dataListPresenter, applicationProvider.get());
        DataListPresenterInjector.injectImageLoader(dataListPresenter, imageLoaderProvider.get());
        DataListPresenterInjector.injectAppManager(dataListPresenter, appManagerProvider.get());
        return dataListPresenter;
    }

    @Override
    public Object get() {
        return createPresenter();
    }
}
