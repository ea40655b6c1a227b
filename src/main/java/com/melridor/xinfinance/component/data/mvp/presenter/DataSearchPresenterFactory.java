package com.melridor.xinfinance.component.data.mvp.presenter;

import a.a.b_2;

import android.app.Application;

import com.melridor.xinfinance.component.data.mvp.contract.DataListByTypeContract;

import javax.a.a_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a DataSearchPresenter from DataListByTypeContract model and view providers and four
 * shared providers. Each call makes a new presenter, and construction only stores the providers.
 */
public final class DataSearchPresenterFactory implements b_2 {
    private final a_2<DataListByTypeContract.Model> modelProvider;

    private final a_2<DataListByTypeContract.View2> viewProvider;

    private final a_2<RxErrorHandler> errorHandlerProvider;

    private final a_2<Application> applicationProvider;

    private final a_2<com.jess.arms.http.imageloader.b_2> imageLoaderProvider;

    private final a_2<com.jess.arms.c.d> appManagerProvider;

    public DataSearchPresenterFactory(a_2<DataListByTypeContract.Model> modelProvider, a_2<DataListByTypeContract.View2> viewProvider, a_2<RxErrorHandler> errorHandlerProvider, a_2<Application> applicationProvider, a_2<com.jess.arms.http.imageloader.b_2> imageLoaderProvider, a_2<com.jess.arms.c.d> appManagerProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.appManagerProvider = appManagerProvider;
    }

    public static DataSearchPresenterFactory create(a_2<DataListByTypeContract.Model> modelProvider, a_2<DataListByTypeContract.View2> viewProvider, a_2<RxErrorHandler> errorHandlerProvider, a_2<Application> applicationProvider, a_2<com.jess.arms.http.imageloader.b_2> imageLoaderProvider, a_2<com.jess.arms.c.d> appManagerProvider) {
        return new DataSearchPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
    }

    public DataSearchPresenter createPresenter() {
        // Each provider is read once per presenter, in the order model, view, error handler,
        // application, image loader, app manager. Only the first two are available to the
        // constructor.
        DataSearchPresenter dataSearchPresenter = new DataSearchPresenter(modelProvider.b(), viewProvider.b());
        DataSearchPresenterInjector.injectErrorHandler(dataSearchPresenter, errorHandlerProvider.b());
        DataSearchPresenterInjector.injectApplication(dataSearchPresenter, applicationProvider.b());
        DataSearchPresenterInjector.injectImageLoader(dataSearchPresenter, imageLoaderProvider.b());
        DataSearchPresenterInjector.injectAppManager(dataSearchPresenter, appManagerProvider.b());
        return dataSearchPresenter;
    }

    /**
     * Returns createPresenter() typed as Object. No instance is kept, so every call yields a
     * separate presenter.
     */
    @Override
    public Object b() {
        return createPresenter();
    }
}
