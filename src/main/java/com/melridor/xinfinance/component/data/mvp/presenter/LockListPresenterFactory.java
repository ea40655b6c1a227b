package com.melridor.xinfinance.component.data.mvp.presenter;

import android.app.Application;

import javax.a.a_2;

import com.jess.arms.c.d;
import com.jess.arms.http.imageloader.b_2;
import com.melridor.xinfinance.component.data.mvp.contract.LockListContract;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a new LockListPresenter on every request and caches nothing, so each call to b() returns
 * a separate instance.
 */
public final class LockListPresenterFactory implements a.a.b_2 {
    private final a_2<LockListContract.Model> model;
    private final a_2<LockListContract.View2> rootView;
    private final a_2<RxErrorHandler> rxErrorHandler;
    private final a_2<Application> application;
    private final a_2<b_2> imageLoader;
    private final a_2<d> appManager;

    public LockListPresenterFactory(a_2<LockListContract.Model> model, a_2<LockListContract.View2> rootView, a_2<RxErrorHandler> rxErrorHandler, a_2<Application> application, a_2<b_2> imageLoader, a_2<d> appManager) {
        this.model = model;
        this.rootView = rootView;
        this.rxErrorHandler = rxErrorHandler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    public static LockListPresenterFactory create(a_2<LockListContract.Model> model, a_2<LockListContract.View2> rootView, a_2<RxErrorHandler> rxErrorHandler, a_2<Application> application, a_2<b_2> imageLoader, a_2<d> appManager) {
        return new LockListPresenterFactory(model, rootView, rxErrorHandler, application, imageLoader, appManager);
    }

    public LockListPresenter newLockListPresenter() {
        // Model and view go through the constructor. The other four dependencies are assigned
        // afterwards, so they are still null while the constructor runs.
        LockListPresenter presenter = new LockListPresenter(model.b(), rootView.b());
        LockListPresenterMembersInjector.injectRxErrorHandler(presenter, rxErrorHandler.b());
        LockListPresenterMembersInjector.injectApplication(presenter, application.b());
        LockListPresenterMembersInjector.injectImageLoader(presenter, imageLoader.b());
        LockListPresenterMembersInjector.injectAppManager(presenter, appManager.b());
        return presenter;
    }

    @Override
    public Object b() {
        return newLockListPresenter();
    }
}
