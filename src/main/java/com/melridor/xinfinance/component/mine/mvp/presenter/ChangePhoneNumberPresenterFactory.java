/*
 * Builds ChangePhoneNumberPresenter instances from six providers held in final fields, with the
 * model and View2 view typed by PasswordContract. obtainPresenter constructs the presenter from
 * the model and view, then uses ChangePhoneNumberPresenterMembersInjector to set its error
 * handler, application, image loader and app manager fields in that order. get is the Factory hook
 * and just calls obtainPresenter, so no presenter is reused between calls and every provider is
 * queried once per call.
 */
package com.melridor.xinfinance.component.mine.mvp.presenter;

import dagger.internal.Factory;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.melridor.xinfinance.component.mine.mvp.contract.PasswordContract;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ChangePhoneNumberPresenterFactory implements Factory {
    /**
     * The six providers are stored untouched; resolving them is deferred to obtainPresenter, so
     * the factory can exist before any of the supplied objects do.
     */
    private final Provider<PasswordContract.Model> modelProvider;

    private final Provider<PasswordContract.View2> viewProvider;

    private final Provider<RxErrorHandler> errorHandlerProvider;

    private final Provider<Application> applicationProvider;

    private final Provider<ImageLoader> imageLoaderProvider;

    private final Provider<AppManager> appManagerProvider;

    public ChangePhoneNumberPresenterFactory(Provider<PasswordContract.Model> modelProvider,
                                             Provider<PasswordContract.View2> viewProvider,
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
     * Static creator with parameters in exactly the constructor's order; swapping two providers of
     * the same type, such as two with different generic types, is caught by the compiler, but each
     * call still makes a new factory.
     */
    public static ChangePhoneNumberPresenterFactory create(Provider<PasswordContract.Model> modelProvider,
                                                           Provider<PasswordContract.View2> viewProvider,
                                                           Provider<RxErrorHandler> errorHandlerProvider,
                                                           Provider<Application> applicationProvider,
                                                           Provider<ImageLoader> imageLoaderProvider,
                                                           Provider<AppManager> appManagerProvider) {
        return new ChangePhoneNumberPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
    }

    public ChangePhoneNumberPresenter obtainPresenter() {
        // The constructor receives only the model and view; error handler, application, image
        // loader and app manager arrive through the injector afterwards and are not yet set by
        // this factory while the constructor body runs.
        ChangePhoneNumberPresenter presenter = new ChangePhoneNumberPresenter(modelProvider.get(), viewProvider.get());
        ChangePhoneNumberPresenterMembersInjector.injectErrorHandler(presenter, errorHandlerProvider.get());
        ChangePhoneNumberPresenterMembersInjector.injectApplication(presenter, applicationProvider.get());
        ChangePhoneNumberPresenterMembersInjector.injectImageLoader(presenter, imageLoaderProvider.get());
        ChangePhoneNumberPresenterMembersInjector.injectAppManager(presenter, appManagerProvider.get());
        return presenter;
    }

    @Override
    public Object get() {
        return obtainPresenter();
    }
}
