package com.melridor.xinfinance.component.data.mvp.presenter;

import a.a.b_2;

import android.app.Application;

import com.melridor.xinfinance.component.data.mvp.contract.DataRankContract;

import javax.a.a_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a new DataRankListPagePresenter per call from DataRankContract model and view providers
 * and four shared providers. Construction only stores them.
 */
public final class DataRankListPagePresenterFactory implements b_2 {
    private final a_2<DataRankContract.Model> modelProvider;

    private final a_2<DataRankContract.View2> viewProvider;

    private final a_2<RxErrorHandler> errorHandlerProvider;

    private final a_2<Application> applicationProvider;

    private final a_2<com.jess.arms.http.imageloader.b_2> imageLoaderProvider;

    private final a_2<com.jess.arms.c.d> appManagerProvider;

    public DataRankListPagePresenterFactory(a_2<DataRankContract.Model> modelProvider, a_2<DataRankContract.View2> viewProvider, a_2<RxErrorHandler> errorHandlerProvider, a_2<Application> applicationProvider, a_2<com.jess.arms.http.imageloader.b_2> imageLoaderProvider, a_2<com.jess.arms.c.d> appManagerProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.appManagerProvider = appManagerProvider;
    }

    public static DataRankListPagePresenterFactory create(a_2<DataRankContract.Model> modelProvider, a_2<DataRankContract.View2> viewProvider, a_2<RxErrorHandler> errorHandlerProvider, a_2<Application> applicationProvider, a_2<com.jess.arms.http.imageloader.b_2> imageLoaderProvider, a_2<com.jess.arms.c.d> appManagerProvider) {
        return new DataRankListPagePresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
    }

    public DataRankListPagePresenter createPresenter() {
        // Only the model and view reach the constructor. The error handler, application, image
        // loader and app manager are set after it returns, so the constructor must not use them.
        DataRankListPagePresenter presenter = new DataRankListPagePresenter(modelProvider.b(), viewProvider.b());
        DataRankListPagePresenterInjector.injectErrorHandler(presenter, errorHandlerProvider.b());
        DataRankListPagePresenterInjector.injectApplication(presenter, applicationProvider.b());
        DataRankListPagePresenterInjector.injectImageLoader(presenter, imageLoaderProvider.b());
        DataRankListPagePresenterInjector.injectAppManager(presenter, appManagerProvider.b());
        return presenter;
    }

    /**
     * Returns createPresenter() typed as Object. Nothing is cached, so each call makes a separate
     * presenter.
     */
    @Override
    public Object b() {
        return createPresenter();
    }
}
