/*
 * Static helpers that write each collaborator straight into a DataRankListPagePresenter field.
 * Direct field writes require those fields to be non-private. A null argument is kept as is.
 */
package com.melridor.xinfinance.component.data.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DataRankListPagePresenterInjector {
    public static void injectApplication(DataRankListPagePresenter instance, Application application) {
        instance.application = application;
    }

    public static void injectAppManager(DataRankListPagePresenter instance, com.jess.arms.integration.AppManager appManager) {
        instance.appManager = appManager;
    }

    public static void injectImageLoader(DataRankListPagePresenter instance, ImageLoader imageLoader) {
        instance.imageLoader = imageLoader;
    }

    public static void injectErrorHandler(DataRankListPagePresenter instance, RxErrorHandler errorHandler) {
        instance.errorHandler = errorHandler;
    }
}
