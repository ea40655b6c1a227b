/*
 * Four static setters that write collaborators directly into TeamBonusListPresenter fields.
 * injectErrorHandler targets a field named rxErrorHandler instead of errorHandler, unlike the
 * other injectors here. The fields must stay non-private for this access, and null arguments are
 * stored unchanged.
 */
package com.melridor.xinfinance.component.data.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class TeamBonusListPresenterInjector {
    public static void injectApplication(TeamBonusListPresenter instance, Application application) {
        instance.application = application;
    }

    public static void injectAppManager(TeamBonusListPresenter instance, com.jess.arms.integration.AppManager appManager) {
        instance.appManager = appManager;
    }

    public static void injectImageLoader(TeamBonusListPresenter instance, ImageLoader imageLoader) {
        instance.imageLoader = imageLoader;
    }

    public static void injectErrorHandler(TeamBonusListPresenter instance, RxErrorHandler errorHandler) {
        instance.rxErrorHandler = errorHandler;
    }
}
