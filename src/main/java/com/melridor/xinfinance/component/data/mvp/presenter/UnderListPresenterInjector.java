/*
 * Static setters assigning each collaborator directly to an UnderListPresenter field. The error
 * handler goes to a field named rxErrorHandler. All four fields must be non-private for this
 * access, and null arguments are assigned as is.
 */
package com.melridor.xinfinance.component.data.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class UnderListPresenterInjector {
    public static void injectApplication(UnderListPresenter instance, Application application) {
        instance.application = application;
    }

    public static void injectAppManager(UnderListPresenter instance, com.jess.arms.integration.AppManager appManager) {
        instance.appManager = appManager;
    }

    public static void injectImageLoader(UnderListPresenter instance, ImageLoader imageLoader) {
        instance.imageLoader = imageLoader;
    }

    public static void injectErrorHandler(UnderListPresenter instance, RxErrorHandler errorHandler) {
        instance.rxErrorHandler = errorHandler;
    }
}
