/*
 * Static setters used by ChangePhoneNumberPresenterFactory to copy each of four dependencies
 * straight into a ChangePhoneNumberPresenter field after construction. They rely on those fields
 * being visible from this package. A null instance throws NullPointerException, while a null
 * dependency is stored without any check.
 */
package com.melridor.xinfinance.component.mine.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ChangePhoneNumberPresenterMembersInjector {
    public static void injectApplication(ChangePhoneNumberPresenter instance, Application application) {
        instance.mApplication = application;
    }

    public static void injectAppManager(ChangePhoneNumberPresenter instance, AppManager appManager) {
        instance.mAppManager = appManager;
    }

    public static void injectImageLoader(ChangePhoneNumberPresenter instance, ImageLoader imageLoader) {
        instance.mImageLoader = imageLoader;
    }

    public static void injectErrorHandler(ChangePhoneNumberPresenter instance, RxErrorHandler errorHandler) {
        instance.mErrorHandler = errorHandler;
    }
}
