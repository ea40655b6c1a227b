/*
 * Builds a DataRankPresenter from EmptyContract's model and view plus four further collaborators.
 * createPresenter calls the constructor with model and view. DataRankPresenterInjector then sets
 * the error handler, application, image loader and app manager fields. get delegates, so each call
 * creates a new presenter and asks all six providers again.
 */
package com.melridor.xinfinance.component.data.mvp.presenter;

import dagger.internal.Factory;

import android.app.Application;

import com.melridor.xinfinance.component.data.mvp.contract.EmptyContract;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Raw Factory implementation, so get returns Object that callers cast to DataRankPresenter.
 */
public final class DataRankPresenterFactory implements Factory {
    private final Provider<EmptyContract.Model> modelProvider;

    private final Provider<EmptyContract.View> viewProvider;

    private final Provider<RxErrorHandler> errorHandlerProvider;

    private final Provider<Application> applicationProvider;

    private final Provider<com.jess.arms.http.imageloader.ImageLoader> imageLoaderProvider;

    private final Provider<com.jess.arms.integration.AppManager> appManagerProvider;

    /**
     * Providers are stored as given. A null provider triggers a NullPointerException only inside
     * createPresenter.
     */
    public DataRankPresenterFactory(Provider<EmptyContract.Model> modelProvider, Provider<EmptyContract.View> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<com.jess.arms.http.imageloader.ImageLoader> imageLoaderProvider, Provider<com.jess.arms.integration.AppManager> appManagerProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.appManagerProvider = appManagerProvider;
    }

    /**
     * Static equivalent of the constructor, same argument order.
     */
    public static DataRankPresenterFactory create(Provider<EmptyContract.Model> modelProvider, Provider<EmptyContract.View> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<com.jess.arms.http.imageloader.ImageLoader> imageLoaderProvider, Provider<com.jess.arms.integration.AppManager> appManagerProvider) {
        return new DataRankPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
    }

    public DataRankPresenter createPresenter() {
        DataRankPresenter presenter = new DataRankPresenter(modelProvider.get(), viewProvider.get());
        // These writes target the instance just constructed, so they must come after it. Before
        // them, the four fields keep constructor-time values.
        DataRankPresenterInjector.injectErrorHandler(presenter, errorHandlerProvider.get());
        DataRankPresenterInjector.injectApplication(presenter, applicationProvider.get());
        DataRankPresenterInjector.injectImageLoader(presenter, imageLoaderProvider.get());
        DataRankPresenterInjector.injectAppManager(presenter, appManagerProvider.get());
        return presenter;
    }

    @Override
    public Object get() {
        return createPresenter();
    }
}
