/*
 * Builds TakeMoneyPresenter instances for dependency injection. It keeps one provider per
 * dependency, and each get() call creates a new presenter. The model and view are supplied through
 * the constructor, and the error handler, application, image loader and app manager are then
 * written through TakeMoneyPresenterMembersInjector. Because no instance is kept, whether a screen
 * shares a presenter depends on the scope of the caller, not on this class.
 */
package com.melridor.xinfinance.component.data.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.jess.arms.http.imageloader.ImageLoader;
import com.melridor.xinfinance.component.data.mvp.contract.TakeMoneyInitContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class TakeMoneyPresenterFactory implements Factory<TakeMoneyPresenter> {
    /**
     * Each provider is asked for its value once per presenter built, at build time.
     */
    private final Provider<TakeMoneyInitContract.Model> modelProvider;
    private final Provider<TakeMoneyInitContract.View2> viewProvider;
    private final Provider<RxErrorHandler> rxErrorHandlerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<ImageLoader> imageLoaderProvider;
    private final Provider<AppManager> appManagerProvider;

    public TakeMoneyPresenterFactory(Provider<TakeMoneyInitContract.Model> modelProvider,
                                     Provider<TakeMoneyInitContract.View2> viewProvider,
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
     * Static shortcut for the constructor; it only stores the providers and does no work with
     * them.
     */
    public static TakeMoneyPresenterFactory create(Provider<TakeMoneyInitContract.Model> modelProvider,
                                                   Provider<TakeMoneyInitContract.View2> viewProvider,
                                                   Provider<RxErrorHandler> rxErrorHandlerProvider,
                                                   Provider<Application> applicationProvider,
                                                   Provider<ImageLoader> imageLoaderProvider,
                                                   Provider<AppManager> appManagerProvider) {
        return new TakeMoneyPresenterFactory(modelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
    }

    public TakeMoneyPresenter newTakeMoneyPresenter() {
        // Constructor injection runs first, so BasePresenter has its model and view before the
        // fields below are set.
        TakeMoneyPresenter instance = new TakeMoneyPresenter(modelProvider.get(), viewProvider.get());
        // The four fields are still null until these setters run. takeMoney, getTakeMoneyInit and
        // getWithdrawalNotice all need rxErrorHandler, so the presenter must come out of this
        // method before any of them is called.
        TakeMoneyPresenterMembersInjector.setRxErrorHandler(instance, rxErrorHandlerProvider.get());
        TakeMoneyPresenterMembersInjector.setApplication(instance, applicationProvider.get());
        TakeMoneyPresenterMembersInjector.setImageLoader(instance, imageLoaderProvider.get());
        TakeMoneyPresenterMembersInjector.setAppManager(instance, appManagerProvider.get());
        return instance;
    }

    @Override
    public TakeMoneyPresenter get() {
        // Each Factory lookup delegates here and therefore gets a new presenter.
        return newTakeMoneyPresenter();
    }
}
