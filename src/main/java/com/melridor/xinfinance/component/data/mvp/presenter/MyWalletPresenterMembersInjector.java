/*
 * Static setters that write MyWalletPresenter's package-private dependency fields. They only
 * compile from this package, and each call overwrites the field with the value given.
 */
package com.melridor.xinfinance.component.data.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MyWalletPresenterMembersInjector{
    public static void setRxErrorHandler(
            MyWalletPresenter instance,
            RxErrorHandler rxErrorHandler) {
        // getWalletInit reads this field when it subscribes, so it must be set before that call;
        // the setters can run in any order among themselves.
        instance.rxErrorHandler = rxErrorHandler;
    }

    public static void setApplication(MyWalletPresenter instance, Application application) {
        instance.application = application;
    }

    public static void setImageLoader(MyWalletPresenter instance, ImageLoader imageLoader) {
        instance.imageLoader = imageLoader;
    }

    public static void setAppManager(MyWalletPresenter instance, AppManager appManager) {
        instance.appManager = appManager;
    }
}
