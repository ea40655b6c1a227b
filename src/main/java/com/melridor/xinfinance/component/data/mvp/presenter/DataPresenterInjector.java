/*
 * Static setters that each assign one collaborator to a DataPresenter field by direct access. That
 * access needs the four fields to be non-private. Null arguments are stored without checks.
 */
package com.melridor.xinfinance.component.data.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DataPresenterInjector {
    public static void injectApplication(DataPresenter instance, Application application) {
        instance.application = application;
    }

    public static void injectAppManager(DataPresenter instance, com.jess.arms.integration.AppManager appManager) {
        instance.appManager = appManager;
    }

    public static void injectImageLoader(DataPresenter instance, ImageLoader imageLoader) {
        instance.imageLoader = imageLoader;
    }

    public static void injectErrorHandler(DataPresenter instance, RxErrorHandler errorHandler) {
        instance.errorHandler = errorHandler;
    }
}
