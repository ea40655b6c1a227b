/*
 * Builds a WalletBillListPresenter on request, using WalletBillListContract's model and its View2
 * view type. createPresenter passes model and view to the constructor.
 * WalletBillListPresenterInjector then writes the error handler, application, image loader and app
 * manager into the presenter's fields. get delegates, so each call returns a fresh presenter and
 * calls every provider again.
 */
package com.melridor.xinfinance.component.data.mvp.presenter;

import dagger.internal.Factory;

import android.app.Application;

import com.melridor.xinfinance.component.data.mvp.contract.WalletBillListContract;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Uses the raw Factory type, so get returns Object that callers cast to WalletBillListPresenter.
 */
public final class WalletBillListPresenterFactory implements Factory {
    private final Provider<WalletBillListContract.Model> modelProvider;

    /**
     * Provides WalletBillListContract.View2. The presenter constructor's view parameter has to
     * accept this type.
     */
    private final Provider<WalletBillListContract.View2> viewProvider;

    private final Provider<RxErrorHandler> errorHandlerProvider;

    private final Provider<Application> applicationProvider;

    private final Provider<com.jess.arms.http.imageloader.ImageLoader> imageLoaderProvider;

    private final Provider<com.jess.arms.integration.AppManager> appManagerProvider;

    /**
     * No null check is made on the providers. A null one fails with a NullPointerException only
     * inside createPresenter.
     */
    public WalletBillListPresenterFactory(Provider<WalletBillListContract.Model> modelProvider, Provider<WalletBillListContract.View2> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<com.jess.arms.http.imageloader.ImageLoader> imageLoaderProvider, Provider<com.jess.arms.integration.AppManager> appManagerProvider) {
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
    public static WalletBillListPresenterFactory create(Provider<WalletBillListContract.Model> modelProvider, Provider<WalletBillListContract.View2> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<com.jess.arms.http.imageloader.ImageLoader> imageLoaderProvider, Provider<com.jess.arms.integration.AppManager> appManagerProvider) {
        return new WalletBillListPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
    }

    public WalletBillListPresenter createPresenter() {
        WalletBillListPresenter walletBillListPresenter = new WalletBillListPresenter(modelProvider.get(), viewProvider.get());
        // Injection writes into the presenter constructed above, so it must follow construction.
        // Until these four calls finish, the fields hold constructor-time values.
        WalletBillListPresenterInjector.injectErrorHandler(walletBillListPresenter, errorHandlerProvider.get());
        WalletBillListPresenterInjector.injectApplication(walletBillListPresenter, applicationProvider.get());
        WalletBillListPresenterInjector.injectImageLoader(walletBillListPresenter, imageLoaderProvider.get());
        WalletBillListPresenterInjector.injectAppManager(walletBillListPresenter, appManagerProvider.get());
        return walletBillListPresenter;
    }

    @Override
    public Object get() {
        return createPresenter();
    }
}
