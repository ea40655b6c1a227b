/*
 * Four static setters writing collaborators directly into WalletBillListPresenter fields. The
 * error handler lands in a field named rxErrorHandler. These direct writes require non-private
 * fields, and null arguments are stored without a check.
 */
package com.melridor.xinfinance.component.data.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class WalletBillListPresenterInjector {
    public static void injectApplication(WalletBillListPresenter instance, Application application) {
        instance.application = application;
    }

    public static void injectAppManager(WalletBillListPresenter instance, com.jess.arms.integration.AppManager appManager) {
        instance.appManager = appManager;
    }

    public static void injectImageLoader(WalletBillListPresenter instance, ImageLoader imageLoader) {
        instance.imageLoader = imageLoader;
    }

    public static void injectErrorHandler(WalletBillListPresenter instance, RxErrorHandler errorHandler) {
        instance.rxErrorHandler = errorHandler;
    }
}
