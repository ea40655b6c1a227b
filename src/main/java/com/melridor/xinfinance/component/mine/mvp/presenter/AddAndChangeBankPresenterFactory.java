/*
 * Builds AddAndChangeBankPresenter instances from six providers kept in final fields, with the
 * model and View2 view typed by ChangeBankContract. obtainPresenter calls the constructor with the
 * model and view first. Then AddAndChangeBankPresenterMembersInjector fills the error handler,
 * application, image loader and app manager fields, in that order. get satisfies the Factory
 * interface by delegating to obtainPresenter, so each request produces a new presenter and pulls
 * one value from every provider.
 */
package com.melridor.xinfinance.component.mine.mvp.presenter;

import dagger.internal.Factory;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.melridor.xinfinance.component.mine.mvp.contract.ChangeBankContract;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class AddAndChangeBankPresenterFactory implements Factory {
    /**
     * None of these providers is read at construction time; each is read once per obtainPresenter
     * call, so whether the presenter shares instances depends entirely on what the providers
     * return.
     */
    private final Provider<ChangeBankContract.Model> modelProvider;

    private final Provider<ChangeBankContract.View2> viewProvider;

    private final Provider<RxErrorHandler> errorHandlerProvider;

    private final Provider<Application> applicationProvider;

    private final Provider<ImageLoader> imageLoaderProvider;

    private final Provider<AppManager> appManagerProvider;

    public AddAndChangeBankPresenterFactory(Provider<ChangeBankContract.Model> modelProvider,
                                            Provider<ChangeBankContract.View2> viewProvider,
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
     * Convenience creator equivalent to calling the constructor with the same arguments in the
     * same order; it returns a new factory every time.
     */
    public static AddAndChangeBankPresenterFactory create(Provider<ChangeBankContract.Model> modelProvider,
                                                          Provider<ChangeBankContract.View2> viewProvider,
                                                          Provider<RxErrorHandler> errorHandlerProvider,
                                                          Provider<Application> applicationProvider,
                                                          Provider<ImageLoader> imageLoaderProvider,
                                                          Provider<AppManager> appManagerProvider) {
        return new AddAndChangeBankPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
    }

    public AddAndChangeBankPresenter obtainPresenter() {
        // Only the model and view exist when the presenter's constructor runs; the injector calls
        // that follow set the remaining four fields afterwards, so code in the constructor sees
        // them unassigned by this factory.
        AddAndChangeBankPresenter presenter = new AddAndChangeBankPresenter(modelProvider.get(), viewProvider.get());
        AddAndChangeBankPresenterMembersInjector.injectErrorHandler(presenter, errorHandlerProvider.get());
        AddAndChangeBankPresenterMembersInjector.injectApplication(presenter, applicationProvider.get());
        AddAndChangeBankPresenterMembersInjector.injectImageLoader(presenter, imageLoaderProvider.get());
        AddAndChangeBankPresenterMembersInjector.injectAppManager(presenter, appManagerProvider.get());
        return presenter;
    }

    @Override
    public Object get() {
        return obtainPresenter();
    }
}
