/*
 * Static setters that each write one dependency straight into an AboutPresenter field, which only
 * compiles because those fields are reachable from this package. AboutPresenterFactory calls all
 * four right after construction; a null instance throws NullPointerException, while a null value
 * is stored as is.
 */
package com.melridor.xinfinance.component.mine.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class AboutPresenterMembersInjector {
    public static void injectApplication(AboutPresenter instance, Application application) {
        instance.mApplication = application;
    }

    public static void injectAppManager(AboutPresenter instance, AppManager appManager) {
        instance.mAppManager = appManager;
    }

    public static void injectImageLoader(AboutPresenter instance, ImageLoader imageLoader) {
        instance.mImageLoader = imageLoader;
    }

    public static void injectErrorHandler(AboutPresenter instance, RxErrorHandler errorHandler) {
        instance.mErrorHandler = errorHandler;
    }
}
