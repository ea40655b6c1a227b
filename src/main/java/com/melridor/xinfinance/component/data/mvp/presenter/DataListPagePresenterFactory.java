/*
 * Produces a DataListPagePresenter on demand from six providers fixed at construction.
 * createPresenter passes the model and view to the presenter's constructor. It then has
 * DataListPagePresenterInjector write the other four objects into the presenter's fields. get only
 * delegates to createPresenter, so every call builds a new presenter and asks each provider once
 * more.
 */
package com.melridor.xinfinance.component.data.mvp.presenter;

import dagger.internal.Factory;

import android.app.Application;

import com.melridor.xinfinance.component.data.mvp.contract.DataListContract;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Implements the raw Factory type, so get returns Object and callers must cast the result to
 * DataListPagePresenter.
 */
public final class DataListPagePresenterFactory implements Factory {
    private final Provider<DataListContract.Model> modelProvider;

    private final Provider<DataListContract.View> viewProvider;

    private final Provider<RxErrorHandler> errorHandlerProvider;

    private final Provider<Application> applicationProvider;

    private final Provider<com.jess.arms.http.imageloader.ImageLoader> imageLoaderProvider;

    private final Provider<com.jess.arms.integration.AppManager> appManagerProvider;

    /**
     * Providers are stored without a null check, so a null provider fails with a
     * NullPointerException only when createPresenter calls get on it.
     */
    public DataListPagePresenterFactory(Provider<DataListContract.Model> modelProvider, Provider<DataListContract.View> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<com.jess.arms.http.imageloader.ImageLoader> imageLoaderProvider, Provider<com.jess.arms.integration.AppManager> appManagerProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.appManagerProvider = appManagerProvider;
    }

    /**
     * Static equivalent of the constructor, taking the same argument order and returning a new
     * factory each time.
     */
    public static DataListPagePresenterFactory create(Provider<DataListContract.Model> modelProvider, Provider<DataListContract.View> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<com.jess.arms.http.imageloader.ImageLoader> imageLoaderProvider, Provider<com.jess.arms.integration.AppManager> appManagerProvider) {
        return new DataListPagePresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
    }

    public DataListPagePresenter createPresenter() {
        DataListPagePresenter presenter = new DataListPagePresenter(modelProvider.get(), viewProvider.get());
        // The injector writes into an existing instance, so these four steps must come after
        // construction. Until they finish, those presenter fields keep their constructor-time
        // values.
        DataListPagePresenterInjector.injectErrorHandler(presenter, errorHandlerProvider.get());
        DataListPagePresenterInjector.injectApplication(presenter, applicationProvider.get());
        DataListPagePresenterInjector.injectImageLoader(presenter, imageLoaderProvider.get());
        DataListPagePresenterInjector.injectAppManager(presenter, appManagerProvider.get());
        return presenter;
    }

    @Override
    public Object get() {
        return createPresenter();
    }
}
