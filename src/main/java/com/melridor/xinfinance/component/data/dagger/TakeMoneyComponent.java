/*
 * Builds the TakeMoneyPresenter for a TakeMoneyActivity from a TakeMoneyModule and the app's
 * AppComponent, and exposes it through the TakeMoneyActivityInjector interface. newBuilder()
 * starts the chain and the two setters fill it. build() checks both inputs and returns the
 * injector type. The presenter is requested only in injectTakeMoneyActivity, and DoubleCheck then
 * keeps one of each object per component.
 */
package com.melridor.xinfinance.component.data.dagger;

import android.app.Application;
import com.jess.arms.di.component.AppComponent;
import com.melridor.xinfinance.commonsdk.base.ActivityPresenterBinder;
import com.melridor.xinfinance.component.data.factory.TakeMoneyModule;
import com.melridor.xinfinance.component.data.mvp.contract.TakeMoneyInitContract;
import com.melridor.xinfinance.component.data.mvp.model.TakeMoneyModel;
import com.melridor.xinfinance.component.data.mvp.presenter.TakeMoneyPresenter;
import com.melridor.xinfinance.component.data.mvp.presenter.TakeMoneyPresenterFactory;
import com.melridor.xinfinance.component.data.mvp.ui.activity.TakeMoneyActivity;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds the TakeMoneyActivity chain by hand, as Dagger would: app-level providers, then the model,
 * the contract model and view from TakeMoneyModule, then the presenter, which TakeMoneyComponent hands to
 * the activity on injectTakeMoneyActivity.
 */
public final class TakeMoneyComponent implements TakeMoneyActivityInjector {

    /**
     * Filled once by initialize and shared by every injectTakeMoneyActivity call.
     */
    private Provider<TakeMoneyPresenter> presenterProvider;

    private TakeMoneyComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(Builder builder) {
        Provider<Application> applicationProvider = AppComponentProviders.application(builder.appComponent);
        // First in the chain: the contract model below adapts this TakeMoneyModel through the
        // module.
        Provider<TakeMoneyModel> modelProvider = DoubleCheck.provider(com.melridor.xinfinance.component.data.mvp.model.TakeMoneyModel_Factory.create(
                AppComponentProviders.repositoryManager(builder.appComponent),
                AppComponentProviders.gson(builder.appComponent), applicationProvider));
        Provider<TakeMoneyInitContract.Model> contractModelProvider = DoubleCheck.provider(com.melridor.xinfinance.component.data.factory.TakeMoneyModelFactory.create(builder.module, modelProvider));
        // The module's view factory yields TakeMoneyInitContract.View2, the view type the
        // presenter factory takes.
        Provider<TakeMoneyInitContract.View2> viewProvider = DoubleCheck.provider(com.melridor.xinfinance.component.data.factory.TakeMoneyViewFactory.create(builder.module));
        // Receives the same applicationProvider as the model, plus fresh adapters for the error
        // handler, image loader and app manager.
        this.presenterProvider = DoubleCheck.provider(TakeMoneyPresenterFactory.create(contractModelProvider, viewProvider,
                AppComponentProviders.rxErrorHandler(builder.appComponent), applicationProvider,
                AppComponentProviders.imageLoader(builder.appComponent),
                AppComponentProviders.appManager(builder.appComponent)));
    }

    @Override
    public void injectTakeMoneyActivity(TakeMoneyActivity target) {
        // Repeated calls, whether on one activity or several, return the presenter built the first
        // time.
        ActivityPresenterBinder.setPresenter(target, presenterProvider.get());
    }

    public static final class Builder {
        private TakeMoneyModule module;

        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Both inputs are checked so that initialize never reads a missing one.
         */
        public TakeMoneyActivityInjector build() {
            if (module == null) {
                throw new IllegalStateException(TakeMoneyModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            // The declared return type is TakeMoneyActivityInjector, so without a cast callers
            // reach only injectTakeMoneyActivity.
            return new TakeMoneyComponent(this);
        }

        public Builder takeMoneyModule(TakeMoneyModule module) {
            // A null argument throws NullPointerException here. The IllegalStateException in
            // build() covers the case where this setter is never called.
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder initialize(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
