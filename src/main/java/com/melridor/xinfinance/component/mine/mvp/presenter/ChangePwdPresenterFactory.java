/*
 * Builds ChangePwdPresenter instances from six providers kept in final fields, with the model and
 * View2 view typed by WithdrawContract. obtainPresenter creates the presenter from the model and
 * view, then ChangePwdPresenterMembersInjector fills in the error handler, application, image
 * loader and app manager. get implements Factory by delegating to obtainPresenter, so each call
 * makes a new presenter and reads every provider once.
 */
package com.melridor.xinfinance.component.mine.mvp.presenter;

import dagger.internal.Factory;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.melridor.xinfinance.component.mine.mvp.contract.WithdrawContract;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ChangePwdPresenterFactory implements Factory {
    /**
     * Providers are only held here and first read inside obtainPresenter, once each per presenter
     * built.
     */
    private final Provider<WithdrawContract.Model> modelProvider;

    private final Provider<WithdrawContract.View2> viewProvider;

    private final Provider<RxErrorHandler> errorHandlerProvider;

    private final Provider<Application> applicationProvider;

    private final Provider<ImageLoader> imageLoaderProvider;

    private final Provider<AppManager> appManagerProvider;

    public ChangePwdPresenterFactory(Provider<WithdrawContract.Model> modelProvider,
                                     Provider<WithdrawContract.View2> viewProvider,
                                     Provider<RxErrorHandler> errorHandlerProvider,
                                     Provider<Application> applicationProvider,
                                     Provider<ImageLoader> imageLoaderProvider,
                                     Provider<AppManager> appManagerProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.appManagerProvider = appManagerProvider;
    }

    /**
     * Static creator mirroring the constructor's parameter order; nothing is cached, so each call
     * returns a distinct factory.
     */
    public static ChangePwdPresenterFactory create(Provider<WithdrawContract.Model> modelProvider,
                                                   Provider<WithdrawContract.View2> viewProvider,
                                                   Provider<RxErrorHandler> errorHandlerProvider,
                                                   Provider<Application> applicationProvider,
                                                   Provider<ImageLoader> imageLoaderProvider,
                                                   Provider<AppManager> appManagerProvider) {
        return new ChangePwdPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
    }

    public ChangePwdPresenter obtainPresenter() {
        // The two constructor arguments are the only dependencies available while
        // ChangePwdPresenter's constructor runs; the four below are written into its fields only
        // after it has returned.
        ChangePwdPresenter presenter = new ChangePwdPresenter(modelProvider.get(), viewProvider.get());
        ChangePwdPresenterMembersInjector.injectErrorHandler(presenter, errorHandlerProvider.get());
        ChangePwdPresenterMembersInjector.injectApplication(presenter, applicationProvider.get());
        ChangePwdPresenterMembersInjector.injectImageLoader(presenter, imageLoaderProvider.get());
        ChangePwdPresenterMembersInjector.injectAppManager(presenter, appManagerProvider.get());
        return presenter;
    }

    @Override
    public Object get() {
        return obtainPresenter();
    }
}
