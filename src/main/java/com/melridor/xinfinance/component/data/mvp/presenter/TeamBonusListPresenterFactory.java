/*
 * Builds TeamBonusListPresenter instances for dependency injection. It holds one provider for each
 * of the six dependencies, and each get() call constructs a new presenter. The model and view are
 * passed through the constructor, and the error handler, application, image loader and app manager
 * are then written through TeamBonusListPresenterInjector's inject methods. No presenter is cached
 * here, so repeated lookups give separate instances with separate subscriptions.
 */
package com.melridor.xinfinance.component.data.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.jess.arms.http.imageloader.ImageLoader;
import com.melridor.xinfinance.component.data.mvp.contract.TeamBonusContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class TeamBonusListPresenterFactory implements Factory<TeamBonusListPresenter> {
    /**
     * The providers are queried only when a presenter is built, once per dependency per instance.
     */
    private final Provider<TeamBonusContract.Model> modelProvider;
    private final Provider<TeamBonusContract.View2> viewProvider;
    private final Provider<RxErrorHandler> rxErrorHandlerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<ImageLoader> imageLoaderProvider;
    private final Provider<AppManager> appManagerProvider;

    public TeamBonusListPresenterFactory(Provider<TeamBonusContract.Model> modelProvider,
                                         Provider<TeamBonusContract.View2> viewProvider,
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
     * Static shortcut that matches the constructor and only stores the providers.
     */
    public static TeamBonusListPresenterFactory create(Provider<TeamBonusContract.Model> modelProvider,
                                                       Provider<TeamBonusContract.View2> viewProvider,
                                                       Provider<RxErrorHandler> rxErrorHandlerProvider,
                                                       Provider<Application> applicationProvider,
                                                       Provider<ImageLoader> imageLoaderProvider,
                                                       Provider<AppManager> appManagerProvider) {
        return new TeamBonusListPresenterFactory(modelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
    }

    public TeamBonusListPresenter newTeamBonusListPresenter() {
        // The constructor receives the model and view first, so BasePresenter holds them before
        // field injection starts.
        TeamBonusListPresenter instance = new TeamBonusListPresenter(modelProvider.get(), viewProvider.get());
        // The error handler is injected here. Both request methods pass it to
        // ErrorHandleSubscriber, so it must be set before either of them runs.
        TeamBonusListPresenterInjector.injectErrorHandler(instance, rxErrorHandlerProvider.get());
        TeamBonusListPresenterInjector.injectApplication(instance, applicationProvider.get());
        TeamBonusListPresenterInjector.injectImageLoader(instance, imageLoaderProvider.get());
        TeamBonusListPresenterInjector.injectAppManager(instance, appManagerProvider.get());
        return instance;
    }

    @Override
    public TeamBonusListPresenter get() {
        // Delegates, so every lookup through the Factory interface returns a newly built
        // presenter.
        return newTeamBonusListPresenter();
    }
}
