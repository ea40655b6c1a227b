/*
 * Four static setters that write a collaborator straight into a DataListPresenter field. This
 * direct access requires the fields to stay non-private. A null argument is assigned as is.
 */
package com.melridor.xinfinance.component.data.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DataListPresenterInjector {
    public static void injectApplication(DataListPresenter instance, Application application) {
        instance.application = application;
    }

    public static void injectAppManager(DataListPresenter instance, com.jess.arms.integration.AppManager appManager) {
        instance.appManager = appManager;
    }

    public static void injectImageLoader(DataListPresenter instance, ImageLoader imageLoader) {
        instance.imageLoader = imageLoader;
    }

    public static void injectErrorHandler(DataListPresenter instance, RxErrorHandler errorHandler) {
        instance.errorHandler = errorHandler;
    }
}
