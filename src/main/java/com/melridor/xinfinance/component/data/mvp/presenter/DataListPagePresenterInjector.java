/*
 * Four static setters, each assigning one collaborator directly to a DataListPagePresenter field.
 * Because they touch the fields rather than call methods, those fields must not be private. A null
 * argument is stored unchanged.
 */
package com.melridor.xinfinance.component.data.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DataListPagePresenterInjector {
    public static void injectApplication(DataListPagePresenter instance, Application application) {
        instance.application = application;
    }

    public static void injectAppManager(DataListPagePresenter instance, com.jess.arms.integration.AppManager appManager) {
        instance.appManager = appManager;
    }

    public static void injectImageLoader(DataListPagePresenter instance, ImageLoader imageLoader) {
        instance.imageLoader = imageLoader;
    }

    public static void injectErrorHandler(DataListPagePresenter instance, RxErrorHandler errorHandler) {
        instance.errorHandler = errorHandler;
    }
}
