/*
 * Supplies LockListPresenter instances for a Dagger component. It keeps one Provider for each of
 * six dependencies and passes the model and view to the presenter's constructor. The remaining
 * four go to LockListPresenterMembersInjector, which writes them into the presenter's fields.
 * create and the constructor only store the providers, and no provider is queried until get() or
 * newLockListPresenter() runs.
 */
package com.melridor.xinfinance.component.data.mvp.presenter;

import android.app.Application;

import javax.inject.Provider;

import com.jess.arms.integration.AppManager;
import com.jess.arms.http.imageloader.ImageLoader;
import com.melridor.xinfinance.component.data.mvp.contract.LockListContract;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a new LockListPresenter on every request and caches nothing, so each call to get() returns
 * a separate instance.
 */
public final class LockListPresenterFactory implements dagger.internal.Factory {
    /**
     * Providers are kept instead of values, so each dependency is looked up anew every time a
     * presenter is built.
     */
    private final Provider<LockListContract.Model> model;
    private final Provider<LockListContract.View> rootView;
    private final Provider<RxErrorHandler> rxErrorHandler;
    private final Provider<Application> application;
    private final Provider<ImageLoader> imageLoader;
    private final Provider<AppManager> appManager;

    public LockListPresenterFactory(Provider<LockListContract.Model> model, Provider<LockListContract.View> rootView, Provider<RxErrorHandler> rxErrorHandler, Provider<Application> application, Provider<ImageLoader> imageLoader, Provider<AppManager> appManager) {
        this.model = model;
        this.rootView = rootView;
        this.rxErrorHandler = rxErrorHandler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    public static LockListPresenterFactory create(Provider<LockListContract.Model> model, Provider<LockListContract.View> rootView, Provider<RxErrorHandler> rxErrorHandler, Provider<Application> application, Provider<ImageLoader> imageLoader, Provider<AppManager> appManager) {
        return new LockListPresenterFactory(model, rootView, rxErrorHandler, application, imageLoader, appManager);
    }

    /**
     * Constructor injection comes first and field injection second, so this factory has not yet
     * set these four fields while the presenter's constructor runs.
     */
    public LockListPresenter newLockListPresenter() {
        LockListPresenter presenter = new LockListPresenter(model.get(), rootView.get());
        LockListPresenterMembersInjector.injectRxErrorHandler(presenter, rxErrorHandler.get());
        LockListPresenterMembersInjector.injectApplication(presenter, application.get());
        LockListPresenterMembersInjector.injectImageLoader(presenter, imageLoader.get());
        LockListPresenterMembersInjector.injectAppManager(presenter, appManager.get());
        return presenter;
    }

    /**
     * The Factory is raw, so get() returns Object; it simply forwards to newLockListPresenter.
     */
    @Override
    public Object get() {
        return newLockListPresenter();
    }
}
