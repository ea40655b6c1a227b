package com.melridor.xinfinance.component.data.mvp.presenter;

import a.a.b_2;

import android.app.Application;

import com.melridor.xinfinance.component.data.mvp.contract.WalletBillListContract;

import javax.a.a_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Holds six providers and turns them into a new WalletBillListPresenter on each call. Construction
 * only stores the providers and does not read them.
 */
public final class WalletBillListPresenterFactory implements b_2 {
    private final a_2<WalletBillListContract.Model> modelProvider;

    private final a_2<WalletBillListContract.View2> viewProvider;

    private final a_2<RxErrorHandler> errorHandlerProvider;

    private final a_2<Application> applicationProvider;

    private final a_2<com.jess.arms.http.imageloader.b_2> imageLoaderProvider;

    private final a_2<com.jess.arms.c.d> appManagerProvider;

    public WalletBillListPresenterFactory(a_2<WalletBillListContract.Model> modelProvider, a_2<WalletBillListContract.View2> viewProvider, a_2<RxErrorHandler> errorHandlerProvider, a_2<Application> applicationProvider, a_2<com.jess.arms.http.imageloader.b_2> imageLoaderProvider, a_2<com.jess.arms.c.d> appManagerProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.appManagerProvider = appManagerProvider;
    }

    public static WalletBillListPresenterFactory create(a_2<WalletBillListContract.Model> modelProvider, a_2<WalletBillListContract.View2> viewProvider, a_2<RxErrorHandler> errorHandlerProvider, a_2<Application> applicationProvider, a_2<com.jess.arms.http.imageloader.b_2> imageLoaderProvider, a_2<com.jess.arms.c.d> appManagerProvider) {
        return new WalletBillListPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
    }

    public WalletBillListPresenter createPresenter() {
        // Each provider is read once per presenter, in this order: model, view, error handler,
        // application, image loader, app manager. The last four are assigned after construction,
        // so the constructor must not rely on them.
        WalletBillListPresenter walletBillListPresenter = new WalletBillListPresenter(modelProvider.b(), viewProvider.b());
        WalletBillListPresenterInjector.injectErrorHandler(walletBillListPresenter, errorHandlerProvider.b());
        WalletBillListPresenterInjector.injectApplication(walletBillListPresenter, applicationProvider.b());
        WalletBillListPresenterInjector.injectImageLoader(walletBillListPresenter, imageLoaderProvider.b());
        WalletBillListPresenterInjector.injectAppManager(walletBillListPresenter, appManagerProvider.b());
        return walletBillListPresenter;
    }

    /**
     * Returns createPresenter() typed as Object. No instance is cached, so two calls give two
     * presenters.
     */
    @Override
    public Object b() {
        return createPresenter();
    }
}
