/*
 * Builds PromotePresenter instances from six providers held in final fields, with the model and
 * View2 view typed by PayListContract. obtainPresenter passes model and view to the constructor,
 * then PromotePresenterMembersInjector assigns the error handler, application, image loader and
 * app manager in that order. get implements Factory by delegating to obtainPresenter, so no
 * presenter is reused and each provider is read once per call.
 */
package com.melridor.xinfinance.component.mine.mvp.presenter;

import dagger.internal.Factory;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.melridor.xinfinance.component.mine.mvp.contract.PayListContract;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PromotePresenterFactory implements Factory {
    /**
     * The constructor only keeps these providers; the values are fetched inside obtainPresenter,
     * once each per presenter built.
     */
    private final Provider<PayListContract.Model> modelProvider;

    private final Provider<PayListContract.View2> viewProvider;

    private final Provider<RxErrorHandler> errorHandlerProvider;

    private final Provider<Application> applicationProvider;

    private final Provider<ImageLoader> imageLoaderProvider;

    private final Provider<AppManager> appManagerProvider;

    public PromotePresenterFactory(Provider<PayListContract.Model> modelProvider,
                                   Provider<PayListContract.View2> viewProvider,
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
     * Static creator forwarding its six providers to the constructor unchanged; each call gives a
     * separate factory.
     */
    public static PromotePresenterFactory create(Provider<PayListContract.Model> modelProvider,
                                                 Provider<PayListContract.View2> viewProvider,
                                                 Provider<RxErrorHandler> errorHandlerProvider,
                                                 Provider<Application> applicationProvider,
                                                 Provider<ImageLoader> imageLoaderProvider,
                                                 Provider<AppManager> appManagerProvider) {
        return new PromotePresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
    }

    public PromotePresenter obtainPresenter() {
        // Only the model and view reach the constructor; the remaining four dependencies are set
        // on the finished object below, so they are not yet assigned by this factory while the
        // constructor runs.
        PromotePresenter presenter = new PromotePresenter(modelProvider.get(), viewProvider.get());
        PromotePresenterMembersInjector.injectErrorHandler(presenter, errorHandlerProvider.get());
        PromotePresenterMembersInjector.injectApplication(presenter, applicationProvider.get());
        PromotePresenterMembersInjector.injectImageLoader(presenter, imageLoaderProvider.get());
        PromotePresenterMembersInjector.injectAppManager(presenter, appManagerProvider.get());
        return presenter;
    }

    @Override
    public Object get() {
        return obtainPresenter();
    }
}
