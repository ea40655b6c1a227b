/*
 * Builds MyWalletPresenter instances for dependency injection. The six providers are stored once,
 * and every get() call builds a new presenter. The model and view are passed through the
 * constructor, and the other four dependencies are then set through
 * MyWalletPresenterMembersInjector. Nothing is cached here, so two calls give two separate
 * presenters with their own subscriptions.
 */
package com.melridor.xinfinance.component.data.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.jess.arms.http.imageloader.ImageLoader;
import com.melridor.xinfinance.component.data.mvp.contract.WalletInitContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MyWalletPresenterFactory implements Factory<MyWalletPresenter> {
    /**
     * Providers are read each time a presenter is built, not when the factory is made, so each
     * presenter gets whatever its provider returns at that moment.
     */
    private final Provider<WalletInitContract.Model> modelProvider;
    private final Provider<WalletInitContract.View2> viewProvider;
    private final Provider<RxErrorHandler> rxErrorHandlerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<ImageLoader> imageLoaderProvider;
    private final Provider<AppManager> appManagerProvider;

    public MyWalletPresenterFactory(Provider<WalletInitContract.Model> modelProvider,
                                    Provider<WalletInitContract.View2> viewProvider,
                                    Provider<RxErrorHandler> rxErrorHandlerProvider,
                                    Provider<Application> applicationProvider,
                                    Provider<ImageLoader> imageLoaderProvider,
                                    Provider<AppManager> appManagerProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.rxErrorHandlerProvider = rxErrorHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.appManagerProvider = appManagerProvider;
    }

    /**
     * Static entry point that matches the constructor; it only stores the providers and does no
     * work with them.
     */
    public static MyWalletPresenterFactory create(Provider<WalletInitContract.Model> modelProvider,
                                                  Provider<WalletInitContract.View2> viewProvider,
                                                  Provider<RxErrorHandler> rxErrorHandlerProvider,
                                                  Provider<Application> applicationProvider,
                                                  Provider<ImageLoader> imageLoaderProvider,
                                                  Provider<AppManager> appManagerProvider) {
        return new MyWalletPresenterFactory(modelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
    }

    public MyWalletPresenter newMyWalletPresenter() {
        // The model and view go through the constructor, so BasePresenter holds them before any
        // field is set.
        MyWalletPresenter instance = new MyWalletPresenter(modelProvider.get(), viewProvider.get());
        // Field injection happens after construction. Until these four setters have run, the
        // presenter's handler, application, image loader and app manager are null.
        MyWalletPresenterMembersInjector.setRxErrorHandler(instance, rxErrorHandlerProvider.get());
        MyWalletPresenterMembersInjector.setApplication(instance, applicationProvider.get());
        MyWalletPresenterMembersInjector.setImageLoader(instance, imageLoaderProvider.get());
        MyWalletPresenterMembersInjector.setAppManager(instance, appManagerProvider.get());
        return instance;
    }

    @Override
    public MyWalletPresenter get() {
        // Delegates to newMyWalletPresenter, so each lookup through the Factory interface builds a
        // new presenter.
        return newMyWalletPresenter();
    }
}
