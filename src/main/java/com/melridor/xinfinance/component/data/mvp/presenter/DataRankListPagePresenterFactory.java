/*
 * Creates a DataRankListPagePresenter on request from DataRankContract's model and view plus four
 * shared collaborators. createPresenter hands model and view to the constructor.
 * DataRankListPagePresenterInjector then writes the error handler, application, image loader and
 * app manager into the new presenter's fields. get delegates, so each call yields a fresh
 * presenter and one call to every provider.
 */
package com.melridor.xinfinance.component.data.mvp.presenter;

import dagger.internal.Factory;

import android.app.Application;

import com.melridor.xinfinance.component.data.mvp.contract.DataRankContract;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Raw Factory, so get is typed as Object and must be cast to DataRankListPagePresenter by the
 * caller.
 */
public final class DataRankListPagePresenterFactory implements Factory {
    private final Provider<DataRankContract.Model> modelProvider;

    private final Provider<DataRankContract.View> viewProvider;

    private final Provider<RxErrorHandler> errorHandlerProvider;

    private final Provider<Application> applicationProvider;

    private final Provider<com.jess.arms.http.imageloader.ImageLoader> imageLoaderProvider;

    private final Provider<com.jess.arms.integration.AppManager> appManagerProvider;

    /**
     * No null check is made on the providers. A null one fails only when createPresenter
     * dereferences it.
     */
    public DataRankListPagePresenterFactory(Provider<DataRankContract.Model> modelProvider, Provider<DataRankContract.View> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<com.jess.arms.http.imageloader.ImageLoader> imageLoaderProvider, Provider<com.jess.arms.integration.AppManager> appManagerProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.appManagerProvider = appManagerProvider;
    }

    /**
     * Static factory method equivalent to the constructor, with the same argument order.
     */
    public static DataRankListPagePresenterFactory create(Provider<DataRankContract.Model> modelProvider, Provider<DataRankContract.View> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<com.jess.arms.http.imageloader.ImageLoader> imageLoaderProvider, Provider<com.jess.arms.integration.AppManager> appManagerProvider) {
        return new DataRankListPagePresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
    }

    public DataRankListPagePresenter createPresenter() {
        DataRankListPagePresenter presenter = new DataRankListPagePresenter(modelProvider.get(), viewProvider.get());
        // Injection writes into the object already built, so it must follow the constructor. Until
        // these four calls finish, the fields hold their constructor-time values.
        DataRankListPagePresenterInjector.injectErrorHandler(presenter, errorHandlerProvider.get());
        DataRankListPagePresenterInjector.injectApplication(presenter, applicationProvider.get());
        DataRankListPagePresenterInjector.injectImageLoader(presenter, imageLoaderProvider.get());
        DataRankListPagePresenterInjector.injectAppManager(presenter, appManagerProvider.get());
        return presenter;
    }

    @Override
    public Object get() {
        return createPresenter();
    }
}
