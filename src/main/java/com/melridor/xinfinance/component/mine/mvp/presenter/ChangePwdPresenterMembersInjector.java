/*
 * Static setters that ChangePwdPresenterFactory calls after construction to write each dependency
 * into a ChangePwdPresenter field, here named application, appManager, imageLoader and
 * errorHandler without a prefix. The fields must be visible from this package. A null instance
 * throws NullPointerException; null values are stored unchecked.
 */
package com.melridor.xinfinance.component.mine.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ChangePwdPresenterMembersInjector {
    public static void injectApplication(ChangePwdPresenter instance, Application application) {
        instance.application = application;
    }

    public static void injectAppManager(ChangePwdPresenter instance, AppManager appManager) {
        instance.appManager = appManager;
    }

    public static void injectImageLoader(ChangePwdPresenter instance, ImageLoader imageLoader) {
        instance.imageLoader = imageLoader;
    }

    public static void injectErrorHandler(ChangePwdPresenter instance, RxErrorHandler errorHandler) {
        instance.errorHandler = errorHandler;
    }
}
