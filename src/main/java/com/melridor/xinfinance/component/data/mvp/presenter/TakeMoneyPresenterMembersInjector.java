/*
 * Static setters that fill TakeMoneyPresenter's package-private dependency fields. They are usable
 * only from this package, and each one overwrites the current value.
 */
package com.melridor.xinfinance.component.data.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class TakeMoneyPresenterMembersInjector {

    public static void setRxErrorHandler(
            TakeMoneyPresenter instance,
            RxErrorHandler rxErrorHandler) {
        // All three request methods read this field when they subscribe, so it must be set before
        // any of them is called.
        instance.rxErrorHandler = rxErrorHandler;
    }

    public static void setApplication(TakeMoneyPresenter instance, Application application) {
        instance.application = application;
    }

    public static void setImageLoader(TakeMoneyPresenter instance, ImageLoader imageLoader) {
        instance.imageLoader = imageLoader;
    }

    public static void setAppManager(TakeMoneyPresenter instance, AppManager appManager) {
        instance.appManager = appManager;
    }
}
