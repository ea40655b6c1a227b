package com.melridor.xinfinance.component.mine.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Static setters that PersonInvitePresenterFactory uses to write four dependencies directly into
 * PersonInvitePresenter fields once the presenter exists. Direct field access requires those
 * fields to be visible from this package. A null instance throws NullPointerException, and a null
 * value is stored as is.
 */
public final class PersonInvitePresenterMembersInjector {
    public static void injectApplication(PersonInvitePresenter instance, Application application) {
        instance.mApplication = application;
    }

    public static void injectAppManager(PersonInvitePresenter instance, AppManager appManager) {
        instance.mAppManager = appManager;
    }

    public static void injectImageLoader(PersonInvitePresenter instance, ImageLoader imageLoader) {
        instance.mImageLoader = imageLoader;
    }

    public static void injectErrorHandler(PersonInvitePresenter instance, RxErrorHandler errorHandler) {
        instance.mErrorHandler = errorHandler;
    }
}
