package com.melridor.xinfinance.component.mine.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Package-level static setters that copy a single dependency into a named
 * AddAndChangeBankPresenter field each, which requires those fields to be visible from this
 * package. AddAndChangeBankPresenterFactory invokes all four after building the presenter; passing
 * a null instance throws NullPointerException, and a null value is simply stored.
 */
public final class AddAndChangeBankPresenterMembersInjector {
    public static void injectApplication(AddAndChangeBankPresenter instance, Application application) {
        instance.mApplication = application;
    }

    public static void injectAppManager(AddAndChangeBankPresenter instance, AppManager appManager) {
        instance.mAppManager = appManager;
    }

    public static void injectImageLoader(AddAndChangeBankPresenter instance, ImageLoader imageLoader) {
        instance.mImageLoader = imageLoader;
    }

    public static void injectErrorHandler(AddAndChangeBankPresenter instance, RxErrorHandler errorHandler) {
        instance.mErrorHandler = errorHandler;
    }
}
