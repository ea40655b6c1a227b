package com.melridor.xinfinance.component.mine.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Static setters that PersonalInformationPresenterFactory calls after construction, each writing
 * one dependency directly into a PersonalInformationPresenter field. They require those fields to
 * be visible from this package. A null instance throws NullPointerException, and a null dependency
 * is stored without any check.
 */
public final class PersonalInformationPresenterMembersInjector {
    public static void injectApplication(PersonalInformationPresenter instance, Application application) {
        instance.mApplication = application;
    }

    public static void injectAppManager(PersonalInformationPresenter instance, AppManager appManager) {
        instance.mAppManager = appManager;
    }

    public static void injectImageLoader(PersonalInformationPresenter instance, ImageLoader imageLoader) {
        instance.mImageLoader = imageLoader;
    }

    public static void injectErrorHandler(PersonalInformationPresenter instance, RxErrorHandler errorHandler) {
        instance.mErrorHandler = errorHandler;
    }
}
