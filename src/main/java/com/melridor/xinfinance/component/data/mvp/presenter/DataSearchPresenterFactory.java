/*
 * Builds a DataSearchPresenter on demand, wiring it to DataListByTypeContract's model and view
 * rather than a search-named contract. createPresenter passes those two to the constructor.
 * DataSearchPresenterInjector then writes the error handler, application, image loader and app
 * manager into the presenter's fields. get delegates, so each call returns a new presenter and
 * calls every provider once.
 */
package com.melridor.xinfinance.component.data.mvp.presenter;

import dagger.internal.Factory;

import android.app.Application;

import com.melridor.xinfinance.component.data.mvp.contract.DataListByTypeContract;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Uses the raw Factory type, so get is typed as Object and callers cast to DataSearchPresenter.
 */
public final class DataSearchPresenterFactory implements Factory {
    private final Provider<DataListByTypeContract.Model> modelProvider;

    private final Provider<DataListByTypeContract.View> viewProvider;

    private final Provider<RxErrorHandler> errorHandlerProvider;

    private final Provider<Application> applicationProvider;

    private final Provider<com.jess.arms.http.imageloader.ImageLoader> imageLoaderProvider;

    private final Provider<com.jess.arms.integration.AppManager> appManagerProvider;

    /**
     * Providers are not checked for null. A null one throws a NullPointerException when
     * createPresenter first calls get on it.
     */
    public DataSearchPresenterFactory(Provider<DataListByTypeContract.Model> modelProvider, Provider<DataListByTypeContract.View> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<com.jess.arms.http.imageloader.ImageLoader> imageLoaderProvider, Provider<com.jess.arms.integration.AppManager> appManagerProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.appManagerProvider = appManagerProvider;
    }

    /**
     * Static shortcut for the constructor with identical argument order.
     */
    public static DataSearchPresenterFactory create(Provider<DataListByTypeContract.Model> modelProvider, Provider<DataListByTypeContract.View> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<com.jess.arms.http.imageloader.ImageLoader> imageLoaderProvider, Provider<com.jess.arms.integration.AppManager> appManagerProvider) {
        return new DataSearchPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
    }

    public DataSearchPresenter createPresenter() {
        DataSearchPresenter dataSearchPresenter = new DataSearchPresenter(modelProvider.get(), viewProvider.get());
        // Injection must follow construction because it writes into the existing presenter. Until
        // these calls complete, those fields hold constructor-time values.
        DataSearchPresenterInjector.injectErrorHandler(dataSearchPresenter, errorHandlerProvider.get());
        DataSearchPresenterInjector.injectApplication(dataSearchPresenter, applicationProvider.get());
        DataSearchPresenterInjector.injectImageLoader(dataSearchPresenter, imageLoaderProvider.get());
        DataSearchPresenterInjector.injectAppManager(dataSearchPresenter, appManagerProvider.get());
        return dataSearchPresenter;
    }

    @Override
    public Object get() {
        return createPresenter();
    }
}
