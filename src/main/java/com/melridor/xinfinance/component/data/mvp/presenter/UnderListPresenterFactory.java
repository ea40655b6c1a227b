/*
 * Produces an UnderListPresenter on each request, using UnderListContract's model and its View2
 * view type rather than a plain View. createPresenter passes those to the constructor.
 * UnderListPresenterInjector then fills the error handler, application, image loader and app
 * manager fields. get delegates, so presenters are never reused, and all six providers are called
 * once per presenter.
 */
package com.melridor.xinfinance.component.data.mvp.presenter;

import dagger.internal.Factory;

import android.app.Application;

import com.melridor.xinfinance.component.data.mvp.contract.UnderListContract;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Raw Factory implementation, so get is typed as Object and must be cast to UnderListPresenter.
 */
public final class UnderListPresenterFactory implements Factory {
    private final Provider<UnderListContract.Model> modelProvider;

    /**
     * Supplies UnderListContract.View2. The presenter constructor must keep accepting that type
     * for this factory to compile.
     */
    private final Provider<UnderListContract.View2> viewProvider;

    private final Provider<RxErrorHandler> errorHandlerProvider;

    private final Provider<Application> applicationProvider;

    private final Provider<com.jess.arms.http.imageloader.ImageLoader> imageLoaderProvider;

    private final Provider<com.jess.arms.integration.AppManager> appManagerProvider;

    /**
     * Providers are stored unchecked. A null provider surfaces as a NullPointerException only when
     * createPresenter uses it.
     */
    public UnderListPresenterFactory(Provider<UnderListContract.Model> modelProvider, Provider<UnderListContract.View2> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<com.jess.arms.http.imageloader.ImageLoader> imageLoaderProvider, Provider<com.jess.arms.integration.AppManager> appManagerProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.appManagerProvider = appManagerProvider;
    }

    /**
     * Static form of the constructor with the same argument order.
     */
    public static UnderListPresenterFactory create(Provider<UnderListContract.Model> modelProvider, Provider<UnderListContract.View2> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<com.jess.arms.http.imageloader.ImageLoader> imageLoaderProvider, Provider<com.jess.arms.integration.AppManager> appManagerProvider) {
        return new UnderListPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
    }

    public UnderListPresenter createPresenter() {
        UnderListPresenter underListPresenter = new UnderListPresenter(modelProvider.get(), viewProvider.get());
        // These writes need the instance built above, so they must come after construction. Until
        // then, the four fields keep constructor-time values.
        UnderListPresenterInjector.injectErrorHandler(underListPresenter, errorHandlerProvider.get());
        UnderListPresenterInjector.injectApplication(underListPresenter, applicationProvider.get());
        UnderListPresenterInjector.injectImageLoader(underListPresenter, imageLoaderProvider.get());
        UnderListPresenterInjector.injectAppManager(underListPresenter, appManagerProvider.get());
        return underListPresenter;
    }

    @Override
    public Object get() {
        return createPresenter();
    }
}
