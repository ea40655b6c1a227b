package com.melridor.xinfinance.component.data.mvp.presenter;

import a.a.b_2;

import android.app.Application;

import com.melridor.xinfinance.component.data.mvp.contract.DataExtendCountContract;

import javax.a.a_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a DataListPresenter from DataExtendCountContract model and view providers, plus four
 * shared providers. A new presenter comes out on each call, and construction only stores the
 * providers.
 */
public final class DataListPresenterFactory implements b_2 {
    private final a_2<DataExtendCountContract.Model> modelProvider;

    private final a_2<DataExtendCountContract.View2> viewProvider;

    private final a_2<RxErrorHandler> errorHandlerProvider;

    private final a_2<Application> applicationProvider;

    private final a_2<com.jess.arms.http.imageloader.b_2> imageLoaderProvider;

    private final a_2<com.jess.arms.c.d> appManagerProvider;

    public DataListPresenterFactory(a_2<DataExtendCountContract.Model> modelProvider, a_2<DataExtendCountContract.View2> viewProvider, a_2<RxErrorHandler> errorHandlerProvider, a_2<Application> applicationProvider, a_2<com.jess.arms.http.imageloader.b_2> imageLoaderProvider, a_2<com.jess.arms.c.d> appManagerProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.appManagerProvider = appManagerProvider;
    }

    public static DataListPresenterFactory create(a_2<DataExtendCountContract.Model> modelProvider, a_2<DataExtendCountContract.View2> viewProvider, a_2<RxErrorHandler> errorHandlerProvider, a_2<Application> applicationProvider, a_2<com.jess.arms.http.imageloader.b_2> imageLoaderProvider, a_2<com.jess.arms.c.d> appManagerProvider) {
        return new DataListPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
    }

    public DataListPresenter createPresenter() {
        // Only the model and view are constructor arguments. The remaining four are assigned after
        // the constructor returns, so the constructor must not depend on the error handler,
        // application, image loader or app manager.
        DataListPresenter dataListPresenter = new DataListPresenter(modelProvider.b(), viewProvider.b());
        DataListPresenterInjector.injectErrorHandler(dataListPresenter, errorHandlerProvider.b());
        DataListPresenterInjector.injectApplication(dataListPresenter, applicationProvider.b());
        DataListPresenterInjector.injectImageLoader(dataListPresenter, imageLoaderProvider.b());
        DataListPresenterInjector.injectAppManager(dataListPresenter, appManagerProvider.b());
        return dataListPresenter;
    }

    /**
     * Returns createPresenter() typed as Object. Every call produces a separate new presenter.
     */
    @Override
    public Object b() {
        return createPresenter();
    }
}
