/*
 * Builds AboutPresenter instances for the dependency graph from six providers held in final
 * fields. obtainPresenter first passes the UpdateContract model and View2 view to the presenter's
 * constructor. It then hands the new object to AboutPresenterMembersInjector, which sets the error
 * handler, application, image loader and app manager fields in that order. get, the Factory entry
 * point, only delegates to obtainPresenter, so every call builds a fresh presenter and asks each
 * provider for its value once.
 */
package com.melridor.xinfinance.component.mine.mvp.presenter;

import dagger.internal.Factory;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.melridor.xinfinance.component.mine.mvp.contract.UpdateContract;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class AboutPresenterFactory implements Factory {
    /**
     * The constructor only stores the providers and calls none of them, so nothing is resolved
     * until a presenter is actually requested.
     */
    private final Provider<UpdateContract.Model> modelProvider;

    private final Provider<UpdateContract.View2> viewProvider;

    private final Provider<RxErrorHandler> errorHandlerProvider;

    private final Provider<Application> applicationProvider;

    private final Provider<ImageLoader> imageLoaderProvider;

    private final Provider<AppManager> appManagerProvider;

    public AboutPresenterFactory(Provider<UpdateContract.Model> modelProvider,
                                 Provider<UpdateContract.View2> viewProvider,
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
     * Static shortcut taking the same six providers in the same order as the constructor; it
     * caches nothing, so each call yields a separate factory.
     */
    public static AboutPresenterFactory create(Provider<UpdateContract.Model> modelProvider,
                                               Provider<UpdateContract.View2> viewProvider,
                                               Provider<RxErrorHandler> errorHandlerProvider,
                                               Provider<Application> applicationProvider,
                                               Provider<ImageLoader> imageLoaderProvider,
                                               Provider<AppManager> appManagerProvider) {
        return new AboutPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
    }

    public AboutPresenter obtainPresenter() {
        // Model and view go in through the constructor, so they are present while it runs; the
        // four fields set below are assigned only after it returns and cannot be relied on inside
        // the constructor.
        AboutPresenter presenter = new AboutPresenter(modelProvider.get(), viewProvider.get());
        AboutPresenterMembersInjector.injectErrorHandler(presenter, errorHandlerProvider.get());
        AboutPresenterMembersInjector.injectApplication(presenter, applicationProvider.get());
        AboutPresenterMembersInjector.injectImageLoader(presenter, imageLoaderProvider.get());
        AboutPresenterMembersInjector.injectAppManager(presenter, appManagerProvider.get());
        return presenter;
    }

    @Override
    public Object get() {
        return obtainPresenter();
    }
}
