/*
 * Builds PersonInvitePresenter instances from six providers in final fields, with the model and
 * View2 view typed by HelpListContract. obtainPresenter passes model and view to the constructor,
 * then PersonInvitePresenterMembersInjector sets the error handler, application, image loader and
 * app manager fields in that order. get fulfils the Factory contract by calling obtainPresenter,
 * so every request gives a new presenter and one read of each provider.
 */
package com.melridor.xinfinance.component.mine.mvp.presenter;

import dagger.internal.Factory;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.melridor.xinfinance.component.mine.mvp.contract.HelpListContract;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PersonInvitePresenterFactory implements Factory {
    /**
     * The constructor stores these providers without calling them; each is read once per
     * obtainPresenter call, so any sharing of instances comes from the providers themselves.
     */
    private final Provider<HelpListContract.Model> modelProvider;

    private final Provider<HelpListContract.View2> viewProvider;

    private final Provider<RxErrorHandler> errorHandlerProvider;

    private final Provider<Application> applicationProvider;

    private final Provider<ImageLoader> imageLoaderProvider;

    private final Provider<AppManager> appManagerProvider;

    public PersonInvitePresenterFactory(Provider<HelpListContract.Model> modelProvider,
                                        Provider<HelpListContract.View2> viewProvider,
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
     * Static creator that forwards its arguments to the constructor in the same order and returns
     * a new factory on each call.
     */
    public static PersonInvitePresenterFactory create(Provider<HelpListContract.Model> modelProvider,
                                                      Provider<HelpListContract.View2> viewProvider,
                                                      Provider<RxErrorHandler> errorHandlerProvider,
                                                      Provider<Application> applicationProvider,
                                                      Provider<ImageLoader> imageLoaderProvider,
                                                      Provider<AppManager> appManagerProvider) {
        return new PersonInvitePresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
    }

    public PersonInvitePresenter obtainPresenter() {
        // The presenter's constructor sees only the model and view; the error handler,
        // application, image loader and app manager are assigned after it finishes, so constructor
        // code cannot rely on them.
        PersonInvitePresenter presenter = new PersonInvitePresenter(modelProvider.get(), viewProvider.get());
        PersonInvitePresenterMembersInjector.injectErrorHandler(presenter, errorHandlerProvider.get());
        PersonInvitePresenterMembersInjector.injectApplication(presenter, applicationProvider.get());
        PersonInvitePresenterMembersInjector.injectImageLoader(presenter, imageLoaderProvider.get());
        PersonInvitePresenterMembersInjector.injectAppManager(presenter, appManagerProvider.get());
        return presenter;
    }

    @Override
    public Object get() {
        return obtainPresenter();
    }
}
