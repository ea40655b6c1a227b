/*
 * Four static setters, each assigning one collaborator directly to a DataRankPresenter field. This
 * requires the fields to be non-private, and a null argument is assigned without a check.
 */
package com.melridor.xinfinance.component.data.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DataRankPresenterInjector {
    public static void injectApplication(DataRankPresenter instance, Application application) {
        instance.application = application;
    }

    public static void injectAppManager(DataRankPresenter instance, com.jess.arms.integration.AppManager appManager) {
        instance.appManager = appManager;
    }

    public static void injectImageLoader(DataRankPresenter instance, ImageLoader imageLoader) {
        instance.imageLoader = imageLoader;
    }

    public static void injectErrorHandler(DataRankPresenter instance, RxErrorHandler errorHandler) {
        instance.errorHandler = errorHandler;
    }
}
