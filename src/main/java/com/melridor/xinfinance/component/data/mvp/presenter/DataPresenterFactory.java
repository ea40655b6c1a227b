package com.melridor.xinfinance.component.data.mvp.presenter;

import a.a.b_2;

import android.app.Application;

import com.melridor.xinfinance.component.data.mvp.contract.MyDataContract;

import javax.a.a_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a new DataPresenter from MyDataContract model and view providers plus four shared ones.
 * The providers are stored untouched until createPresenter runs.
 */
public final class DataPresenterFactory implements b_2 {
    private final a_2<MyDataContract.Model> modelProvider;

    private final a_2<MyDataContract.View2> viewProvider;

    private final a_2<RxErrorHandler> errorHandlerProvider;

    private final a_2<Application> applicationProvider;

    private final a_2<com.jess.arms.http.imageloader.b_2> imageLoaderProvider;

    private final a_2<com.jess.arms.c.d> appManagerProvider;

    public DataPresenterFactory(a_2<MyDataContract.Model> modelProvider, a_2<MyDataContract.View2> viewProvider, a_2<RxErrorHandler> errorHandlerProvider, a_2<Application> applicationProvider, a_2<com.jess.arms.http.imageloader.b_2> imageLoaderProvider, a_2<com.jess.arms.c.d> appManagerProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.appManagerProvider = appManagerProvider;
    }

    public static DataPresenterFactory create(a_2<MyDataContract.Model> modelProvider, a_2<MyDataContract.View2> viewProvider, a_2<RxErrorHandler> errorHandlerProvider, a_2<Application> applicationProvider, a_2<com.jess.arms.http.imageloader.b_2> imageLoaderProvider, a_2<com.jess.arms.c.d> appManagerProvider) {
        return new DataPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
    }

    public DataPresenter createPresenter() {
        // The model and view go to the constructor. The other four are injected afterwards, so the
        // constructor runs before the error handler, application, image loader and app manager are
        // set here.
        DataPresenter dataPresenter = new DataPresenter(modelProvider.b(), viewProvider.b());
        DataPresenterInjector.injectErrorHandler(dataPresenter, errorHandlerProvider.b());
        DataPresenterInjector.injectApplication(dataPresenter, applicationProvider.b());
        DataPresenterInjector.injectImageLoader(dataPresenter, imageLoaderProvider.b());
        DataPresenterInjector.injectAppManager(dataPresenter, appManagerProvider.b());
        return dataPresenter;
    }

    /**
     * Returns createPresenter() as Object. Each call creates a new presenter rather than reusing
     * one.
     */
    @Override
    public Object b() {
        return createPresenter();
    }
}
