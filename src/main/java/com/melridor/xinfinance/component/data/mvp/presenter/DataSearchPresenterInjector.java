/*
 * Static setters that each assign one collaborator straight into a DataSearchPresenter field.
 * Direct writes require those fields to be non-private. Null arguments are stored unchanged.
 */
package com.melridor.xinfinance.component.data.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DataSearchPresenterInjector {
    public static void injectApplication(DataSearchPresenter instance, Application application) {
        instance.application = application;
    }

    public static void injectAppManager(DataSearchPresenter instance, com.jess.arms.integration.AppManager appManager) {
        instance.appManager = appManager;
    }

    public static void injectImageLoader(DataSearchPresenter instance, ImageLoader imageLoader) {
        instance.imageLoader = imageLoader;
    }

    public static void injectErrorHandler(DataSearchPresenter instance, RxErrorHandler errorHandler) {
        instance.errorHandler = errorHandler;
    }
}
