package com.melridor.xinfinance.component.data.mvp.presenter;

import a.a.b_2;

import android.app.Application;

import com.melridor.xinfinance.component.data.mvp.contract.UnderListContract;

import javax.a.a_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Holds six providers and builds a new UnderListPresenter from them on each call. The constructor
 * and create() only store the providers and never read them.
 */
public final class UnderListPresenterFactory implements b_2 {
    private final a_2<UnderListContract.Model> modelProvider;

    private final a_2<UnderListContract.View2> viewProvider;

    private final a_2<RxErrorHandler> errorHandlerProvider;

    private final a_2<Application> applicationProvider;

    private final a_2<com.jess.arms.http.imageloader.b_2> imageLoaderProvider;

    private final a_2<com.jess.arms.c.d> appManagerProvider;

    public UnderListPresenterFactory(a_2<UnderListContract.Model> modelProvider, a_2<UnderListContract.View2> viewProvider, a_2<RxErrorHandler> errorHandlerProvider, a_2<Application> applicationProvider, a_2<com.jess.arms.http.imageloader.b_2> imageLoaderProvider, a_2<com.jess.arms.c.d> appManagerProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.appManagerProvider = appManagerProvider;
    }

    public static UnderListPresenterFactory create(a_2<UnderListContract.Model> modelProvider, a_2<UnderListContract.View2> viewProvider, a_2<RxErrorHandler> errorHandlerProvider, a_2<Application> applicationProvider, a_2<com.jess.arms.http.imageloader.b_2> imageLoaderProvider, a_2<com.jess.arms.c.d> appManagerProvider) {
        return new UnderListPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
    }

    /**
     * The model and view are passed to the constructor. The other four values are set only after
     * it returns, so the presenter's constructor must not use the error handler, application,
     * image loader or app manager.
     */
    public UnderListPresenter createPresenter() {
        UnderListPresenter underListPresenter = new UnderListPresenter(modelProvider.b(), viewProvider.b());
        UnderListPresenterInjector.injectErrorHandler(underListPresenter, errorHandlerProvider.b());
        UnderListPresenterInjector.injectApplication(underListPresenter, applicationProvider.b());
        UnderListPresenterInjector.injectImageLoader(underListPresenter, imageLoaderProvider.b());
        UnderListPresenterInjector.injectAppManager(underListPresenter, appManagerProvider.b());
        return underListPresenter;
    }

    /**
     * Returns the same thing as createPresenter(), typed as Object, so every call yields a
     * separate new presenter.
     */
    @Override
    public Object b() {
        return createPresenter();
    }
}
