/*
 * Static setters write each dependency straight into a field of LockListPresenter, which they can
 * reach because both classes sit in the same package. LockListPresenterFactory calls all four
 * right after constructing the presenter, and each one overwrites its field with the value given.
 */
package com.melridor.xinfinance.component.data.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class LockListPresenterMembersInjector {
    public static void injectApplication(LockListPresenter presenter, Application application) {
        presenter.application = application;
    }

    public static void injectAppManager(LockListPresenter presenter, AppManager appManager) {
        presenter.appManager = appManager;
    }

    public static void injectImageLoader(LockListPresenter presenter, ImageLoader imageLoader) {
        presenter.imageLoader = imageLoader;
    }

    public static void injectRxErrorHandler(LockListPresenter presenter, RxErrorHandler errorHandler) {
        presenter.errorHandler = errorHandler;
    }
}
