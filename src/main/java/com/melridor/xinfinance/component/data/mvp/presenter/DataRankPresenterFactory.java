package com.melridor.xinfinance.component.data.mvp.presenter;

import a.a.b_2;

import android.app.Application;

import com.melridor.xinfinance.component.data.mvp.contract.EmptyContract;

import javax.a.a_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a new DataRankPresenter from EmptyContract model and view providers plus four shared
 * ones. The providers are only stored until createPresenter reads them.
 */
public final class DataRankPresenterFactory implements b_2 {
    private final a_2<EmptyContract.Model> modelProvider;

    private final a_2<EmptyContract.View2> viewProvider;

    private final a_2<RxErrorHandler> errorHandlerProvider;

    private final a_2<Application> applicationProvider;

    private final a_2<com.jess.arms.http.imageloader.b_2> imageLoaderProvider;

    private final a_2<com.jess.arms.c.d> appManagerProvider;

    public DataRankPresenterFactory(a_2<EmptyContract.Model> modelProvider, a_2<EmptyContract.View2> viewProvider, a_2<RxErrorHandler> errorHandlerProvider, a_2<Application> applicationProvider, a_2<com.jess.arms.http.imageloader.b_2> imageLoaderProvider, a_2<com.jess.arms.c.d> appManagerProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.appManagerProvider = appManagerProvider;
    }

    public static DataRankPresenterFactory create(a_2<EmptyContract.Model> modelProvider, a_2<EmptyContract.View2> viewProvider, a_2<RxErrorHandler> errorHandlerProvider, a_2<Application> applicationProvider, a_2<com.jess.arms.http.imageloader.b_2> imageLoaderProvider, a_2<com.jess.arms.c.d> appManagerProvider) {
        return new DataRankPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
    }

    public DataRankPresenter createPresenter() {
        // The model and view go to the constructor. The other four are injected in sequence
        // afterwards, so the presenter's constructor cannot rely on them being set by this
        // factory.
        DataRankPresenter presenter = new DataRankPresenter(modelProvider.b(), viewProvider.b());
        DataRankPresenterInjector.injectErrorHandler(presenter, errorHandlerProvider.b());
        DataRankPresenterInjector.injectApplication(presenter, applicationProvider.b());
        DataRankPresenterInjector.injectImageLoader(presenter, imageLoaderProvider.b());
        DataRankPresenterInjector.injectAppManager(presenter, appManagerProvider.b());
        return presenter;
    }

    /**
     * Returns createPresenter() as Object. A new presenter is built on each call.
     */
    @Override
    public Object b() {
        return createPresenter();
    }
}
