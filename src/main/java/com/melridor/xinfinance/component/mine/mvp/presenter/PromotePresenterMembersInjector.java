package com.melridor.xinfinance.component.mine.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Static setters that PromotePresenterFactory calls after building a PromotePresenter, each
 * copying one dependency straight into a field visible from this package. A null instance throws
 * NullPointerException; a null dependency is simply stored.
 */
public final class PromotePresenterMembersInjector {
    public static void injectApplication(PromotePresenter instance, Application application) {
        instance.mApplication = application;
    }

    public static void injectAppManager(PromotePresenter instance, AppManager appManager) {
        instance.mAppManager = appManager;
    }

    public static void injectImageLoader(PromotePresenter instance, ImageLoader imageLoader) {
        instance.mImageLoader = imageLoader;
    }

    public static void injectErrorHandler(PromotePresenter instance, RxErrorHandler errorHandler) {
        instance.mErrorHandler = errorHandler;
    }
}
