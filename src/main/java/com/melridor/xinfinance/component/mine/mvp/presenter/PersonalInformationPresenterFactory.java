/*
 * Builds PersonalInformationPresenter instances from six providers in final fields, with the model
 * and View2 view typed by ProfileContract. obtainPresenter creates the presenter with the model
 * and view, then calls PersonalInformationPresenterMembersInjector to set the error handler,
 * application, image loader and app manager fields, in that order. get is the Factory method and
 * only delegates to obtainPresenter, so each call constructs a new presenter and reads every
 * provider once.
 */
package com.melridor.xinfinance.component.mine.mvp.presenter;

import dagger.internal.Factory;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.melridor.xinfinance.component.mine.mvp.contract.ProfileContract;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PersonalInformationPresenterFactory implements Factory {
    /**
     * These providers are not read when the factory is built; obtainPresenter reads each one per
     * presenter, so the factory can be created before its dependencies are ready.
     */
    private final Provider<ProfileContract.Model> modelProvider;

    private final Provider<ProfileContract.View2> viewProvider;

    private final Provider<RxErrorHandler> errorHandlerProvider;

    private final Provider<Application> applicationProvider;

    private final Provider<ImageLoader> imageLoaderProvider;

    private final Provider<AppManager> appManagerProvider;

    public PersonalInformationPresenterFactory(Provider<ProfileContract.Model> modelProvider,
                                               Provider<ProfileContract.View2> viewProvider,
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
     * Static entry point equal to the constructor, same parameters in the same order; it produces
     * a new factory each time and shares no state between factories.
     */
    public static PersonalInformationPresenterFactory create(Provider<ProfileContract.Model> modelProvider,
                                                             Provider<ProfileContract.View2> viewProvider,
                                                             Provider<RxErrorHandler> errorHandlerProvider,
                                                             Provider<Application> applicationProvider,
                                                             Provider<ImageLoader> imageLoaderProvider,
                                                             Provider<AppManager> appManagerProvider) {
        return new PersonalInformationPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
    }

    public PersonalInformationPresenter obtainPresenter() {
        // Model and view are the only values present while the constructor runs; the four fields
        // set next are written afterwards, so logic placed in the constructor would find them not
        // yet assigned by this factory.
        PersonalInformationPresenter presenter = new PersonalInformationPresenter(modelProvider.get(), viewProvider.get());
        PersonalInformationPresenterMembersInjector.injectErrorHandler(presenter, errorHandlerProvider.get());
        PersonalInformationPresenterMembersInjector.injectApplication(presenter, applicationProvider.get());
        PersonalInformationPresenterMembersInjector.injectImageLoader(presenter, imageLoaderProvider.get());
        PersonalInformationPresenterMembersInjector.injectAppManager(presenter, appManagerProvider.get());
        return presenter;
    }

    @Override
    public Object get() {
        return obtainPresenter();
    }
}
