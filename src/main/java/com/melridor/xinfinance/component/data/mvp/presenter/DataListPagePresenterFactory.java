package com.melridor.xinfinance.component.data.mvp.presenter;

import a.a.b_2;

import android.app.Application;

import com.melridor.xinfinance.component.data.mvp.contract.DataListContract;

import javax.a.a_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a new DataListPagePresenter per call from six stored providers. The providers are only
 * kept here until createPresenter reads them.
 */
public final class DataListPagePresenterFactory implements b_2 {
    private final a_2<DataListContract.Model> modelProvider;

    private final a_2<DataListContract.View2> viewProvider;

    private final a_2<RxErrorHandler> errorHandlerProvider;

    private final a_2<Application> applicationProvider;

    private final a_2<com.jess.arms.http.imageloader.b_2> imageLoaderProvider;

    private final a_2<com.jess.arms.c.d> appManagerProvider;

    public DataListPagePresenterFactory(a_2<DataListContract.Model> modelProvider, a_2<DataListContract.View2> viewProvider, a_2<RxErrorHandler> errorHandlerProvider, a_2<Application> applicationProvider, a_2<com.jess.arms.http.imageloader.b_2> imageLoaderProvider, a_2<com.jess.arms.c.d> appManagerProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.appManagerProvider = appManagerProvider;
    }

    public static DataListPagePresenterFactory create(a_2<DataListContract.Model> modelProvider, a_2<DataListContract.View2> viewProvider, a_2<RxErrorHandler> errorHandlerProvider, a_2<Application> applicationProvider, a_2<com.jess.arms.http.imageloader.b_2> imageLoaderProvider, a_2<com.jess.arms.c.d> appManagerProvider) {
        return new DataListPagePresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
    }

    public DataListPagePresenter createPresenter() {
        // The model and view reach the constructor. The error handler, application, image loader
        // and app manager are injected afterwards, so they are not yet set by this factory while
        // the constructor runs.
        DataListPagePresenter presenter = new DataListPagePresenter(modelProvider.b(), viewProvider.b());
        DataListPagePresenterInjector.injectErrorHandler(presenter, errorHandlerProvider.b());
        DataListPagePresenterInjector.injectApplication(presenter, applicationProvider.b());
        DataListPagePresenterInjector.injectImageLoader(presenter, imageLoaderProvider.b());
        DataListPagePresenterInjector.injectAppManager(presenter, appManagerProvider.b());
        return presenter;
    }

    /**
     * Returns createPresenter() as Object. Nothing is cached, so each call creates a new
     * presenter.
     */
    @Override
    public Object b() {
        return createPresenter();
    }
}
