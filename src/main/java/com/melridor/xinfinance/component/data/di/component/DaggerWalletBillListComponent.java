/*
 * Wires the wallet bill list fragment from the app component's services and a
 * WalletBillListModule. The chain runs from a memoized model to a contract model and view obtained
 * through the module, then to a memoized presenter. injectWalletBillListFragment passes that
 * presenter to the fragment through FragmentPresenterBinder, not the activity binder. initialize
 * builds each provider only from earlier ones, so the local order is required. Build needs both
 * inputs and returns only the WalletBillListFragmentInjector interface, so callers cannot reach
 * the concrete component.
 */
package com.melridor.xinfinance.component.data.di.component;

import android.app.Application;
import com.jess.arms.di.component.AppComponent;
import com.melridor.xinfinance.commonsdk.base.FragmentPresenterBinder;
import com.melridor.xinfinance.component.data.dagger.AppComponentProviders;
import com.melridor.xinfinance.component.data.dagger.WalletBillListFragmentInjector;
import com.melridor.xinfinance.component.data.factory.WalletBillListModule;
import com.melridor.xinfinance.component.data.mvp.contract.WalletBillListContract;
import com.melridor.xinfinance.component.data.mvp.model.WalletBillListModel;
import com.melridor.xinfinance.component.data.mvp.presenter.WalletBillListPresenter;
import com.melridor.xinfinance.component.data.mvp.presenter.WalletBillListPresenterFactory;
import com.melridor.xinfinance.component.data.mvp.ui.fragment.WalletBillListFragment;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds the WalletBillListFragment chain by hand, as Dagger would: app-level providers, then the model,
 * the contract model and view from WalletBillListModule, then the presenter, which DaggerWalletBillListComponent hands to
 * the fragment on injectWalletBillListFragment.
 */
public final class DaggerWalletBillListComponent implements WalletBillListFragmentInjector {

    /**
     * Written once in initialize and memoized, so every injection through one component yields the
     * same presenter. A new component yields a new presenter.
     */
    private Provider<WalletBillListPresenter> presenterProvider;

    private DaggerWalletBillListComponent(Builder builder) {
        // The builder's module and app component are read during this call only, so later builder
        // changes have no effect.
        initialize(builder);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(Builder builder) {
        Provider<Application> applicationProvider = AppComponentProviders.application(builder.appComponent);
        // The model comes from newInstance and is wrapped in DoubleCheck, which creates it on the
        // first get() and returns that same model afterwards.
        Provider<WalletBillListModel> modelProvider = DoubleCheck.provider(com.melridor.xinfinance.component.data.mvp.model.WalletBillListModelFactory.newInstance(
                AppComponentProviders.repositoryManager(builder.appComponent),
                AppComponentProviders.gson(builder.appComponent), applicationProvider));
        // The module-backed factory receives the memoized model provider, and the wrapper keeps a
        // single contract model per component.
        Provider<WalletBillListContract.Model> contractModelProvider = DoubleCheck.provider(com.melridor.xinfinance.component.data.factory.WalletBillListModelFactory.create(builder.module, modelProvider));
        // The view is drawn from the module alone and memoized, so the presenter holds one view
        // object.
        Provider<WalletBillListContract.View2> viewProvider = DoubleCheck.provider(com.melridor.xinfinance.component.data.factory.WalletBillListViewFactory.create(builder.module));
        // The presenter takes the contract model and view plus four app-level providers.
        // Application is the same provider given to the model factory.
        this.presenterProvider = DoubleCheck.provider(WalletBillListPresenterFactory.create(contractModelProvider, viewProvider,
                AppComponentProviders.rxErrorHandler(builder.appComponent), applicationProvider,
                AppComponentProviders.imageLoader(builder.appComponent),
                AppComponentProviders.appManager(builder.appComponent)));
    }

    @Override
    public void injectWalletBillListFragment(WalletBillListFragment target) {
        // Uses the fragment binder because the target is a fragment. Calling get() here delays
        // building the presenter until the first injection.
        FragmentPresenterBinder.setPresenter(target, presenterProvider.get());
    }

    public static final class Builder {
        private WalletBillListModule module;

        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Both inputs are checked so that initialize never reads a missing one.
         */
        public WalletBillListFragmentInjector build() {
            // The module is checked first, so with neither input set the message names
            // WalletBillListModule. Because the setters throw on null, these checks only catch a
            // setter that was never called.
            if (module == null) {
                throw new IllegalStateException(WalletBillListModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerWalletBillListComponent(this);
        }

        /**
         * Null throws NullPointerException at once. A second call replaces the earlier module, so
         * the last value before build is used.
         */
        public Builder module(WalletBillListModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        /**
         * Follows the same rule as module: null throws immediately and a repeat call replaces the
         * value.
         */
        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
