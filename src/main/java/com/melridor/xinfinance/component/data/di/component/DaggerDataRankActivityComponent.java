/*
 * Wires the data-rank screen from the app component's services and a DataRankModule. The chain
 * runs from a memoized model to a contract model and view obtained through the module, then to a
 * memoized presenter. performInjection hands that presenter to DataRankActivity via
 * ActivityPresenterBinder. initialize builds each provider only from those created above it, so
 * its order is required. Build checks that both inputs were given, and nothing memoized is created
 * until its first get().
 */
package com.melridor.xinfinance.component.data.di.component;

import android.app.Application;
import com.jess.arms.di.component.AppComponent;
import com.melridor.xinfinance.commonsdk.base.ActivityPresenterBinder;
import com.melridor.xinfinance.component.data.dagger.AppComponentProviders;
import com.melridor.xinfinance.component.data.factory.DataRankModule;
import com.melridor.xinfinance.component.data.mvp.contract.EmptyContract;
import com.melridor.xinfinance.component.data.mvp.model.DataRankModel;
import com.melridor.xinfinance.component.data.mvp.presenter.DataRankPresenter;
import com.melridor.xinfinance.component.data.mvp.presenter.DataRankPresenterFactory;
import com.melridor.xinfinance.component.data.mvp.ui.activity.DataRankActivity;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds the DataRankActivity chain by hand, as Dagger would: app-level providers, then the model,
 * the contract model and view from DataRankModule, then the presenter, which DaggerDataRankActivityComponent hands to
 * the activity on performInjection.
 */
public final class DaggerDataRankActivityComponent {

    /**
     * Set once in initialize. DoubleCheck returns the same presenter to every performInjection on
     * this component, while another component makes its own.
     */
    private Provider<DataRankPresenter> presenterProvider;

    private DaggerDataRankActivityComponent(Builder builder) {
        // The builder is consulted only here, so values set on it after build do not reach this
        // component.
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(Builder builder) {
        Provider<Application> applicationProvider = AppComponentProviders.application(builder.appComponent);
        // DoubleCheck defers the model factory until the first get() and then keeps that model, so
        // the contract-model factory below always receives one instance.
        Provider<DataRankModel> modelProvider = DoubleCheck.provider(com.melridor.xinfinance.component.data.mvp.model.DataRankModel_Factory.create(
                AppComponentProviders.repositoryManager(builder.appComponent),
                AppComponentProviders.gson(builder.appComponent), applicationProvider));
        // Takes the module and the memoized model provider, and is memoized so that one
        // EmptyContract model exists per component.
        Provider<EmptyContract.Model> contractModelProvider = DoubleCheck.provider(com.melridor.xinfinance.component.data.factory.DataRankModelFactory.create(builder.module, modelProvider));
        // The view is obtained from the module only and is memoized as well.
        Provider<EmptyContract.View> viewProvider = DoubleCheck.provider(com.melridor.xinfinance.component.data.factory.DataRankViewFactory.create(builder.module));
        // The same applicationProvider instance goes to both the model factory and this presenter
        // factory.
        this.presenterProvider = DoubleCheck.provider(DataRankPresenterFactory.create(contractModelProvider, viewProvider,
                AppComponentProviders.rxErrorHandler(builder.appComponent), applicationProvider,
                AppComponentProviders.imageLoader(builder.appComponent),
                AppComponentProviders.appManager(builder.appComponent)));
    }

    /**
     * This is a plain public method, not an interface override. Calling get() here delays
     * presenter creation to the first injection.
     */
    public void performInjection(DataRankActivity target) {
        ActivityPresenterBinder.setPresenter(target, presenterProvider.get());
    }

    public static final class Builder {
        private DataRankModule module;

        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Both inputs are checked so that initialize never reads a missing one.
         */
        public DaggerDataRankActivityComponent build() {
            // The module is checked before the app component, so with nothing set the message
            // names DataRankModule. The setters' own null checks mean these fire only when a
            // setter was never called.
            if (module == null) {
                throw new IllegalStateException(DataRankModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerDataRankActivityComponent(this);
        }

        /**
         * Null throws NullPointerException immediately. Calling this again replaces the stored
         * module, so the last value before build is used.
         */
        public Builder dataRankModule(DataRankModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        /**
         * Follows the same rule as the module setter: null throws at once and the last call wins.
         */
        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
