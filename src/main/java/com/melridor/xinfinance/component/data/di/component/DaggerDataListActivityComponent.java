/*
 * Wires the data-list screen from the app component's services and a DataListModule. The chain
 * runs from a memoized model to a contract model and view obtained through the module, then to a
 * memoized presenter. performInjection passes that presenter to DataListActivity through
 * ActivityPresenterBinder. Each local provider in initialize takes only providers made before it,
 * so their order must hold. Build requires both inputs, and DoubleCheck delays each creation until
 * its first get().
 */
package com.melridor.xinfinance.component.data.di.component;

import android.app.Application;
import com.jess.arms.di.component.AppComponent;
import com.melridor.xinfinance.commonsdk.base.ActivityPresenterBinder;
import com.melridor.xinfinance.component.data.dagger.AppComponentProviders;
import com.melridor.xinfinance.component.data.factory.DataListModule;
import com.melridor.xinfinance.component.data.mvp.contract.DataExtendCountContract;
import com.melridor.xinfinance.component.data.mvp.model.DataListModel;
import com.melridor.xinfinance.component.data.mvp.presenter.DataListPresenter;
import com.melridor.xinfinance.component.data.mvp.presenter.DataListPresenterFactory;
import com.melridor.xinfinance.component.data.mvp.ui.activity.DataListActivity;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds the DataListActivity chain by hand, as Dagger would: app-level providers, then the model,
 * the contract model and view from DataListModule, then the presenter, which DaggerDataListActivityComponent hands to
 * the activity on performInjection.
 */
public final class DaggerDataListActivityComponent {

    /**
     * Assigned once in initialize. DoubleCheck keeps the first presenter it makes, so repeated
     * performInjection calls on one component share it.
     */
    private Provider<DataListPresenter> presenterProvider;

    private DaggerDataListActivityComponent(Builder builder) {
        // The module and app component are read from the builder at this point, so later changes
        // to the builder have no effect on this component.
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(Builder builder) {
        Provider<Application> applicationProvider = AppComponentProviders.application(builder.appComponent);
        // Memoized so that the contract-model factory below always draws the same model object.
        Provider<DataListModel> modelProvider = DoubleCheck.provider(com.melridor.xinfinance.component.data.mvp.model.DataListModel_Factory.create(
                AppComponentProviders.repositoryManager(builder.appComponent),
                AppComponentProviders.gson(builder.appComponent), applicationProvider));
        // The module-backed factory receives the model provider, and the DoubleCheck wrapper keeps
        // one contract model per component.
        Provider<DataExtendCountContract.Model> contractModelProvider = DoubleCheck.provider(com.melridor.xinfinance.component.data.factory.DataListModelFactory.create(builder.module, modelProvider));
        // The view comes from the module alone and is memoized too, so the presenter always sees
        // one view object.
        Provider<DataExtendCountContract.View> viewProvider = DoubleCheck.provider(com.melridor.xinfinance.component.data.factory.DataListViewFactory.create(builder.module));
        this.presenterProvider = DoubleCheck.provider(DataListPresenterFactory.create(contractModelProvider, viewProvider,
                AppComponentProviders.rxErrorHandler(builder.appComponent), applicationProvider,
                AppComponentProviders.imageLoader(builder.appComponent),
                AppComponentProviders.appManager(builder.appComponent)));
    }

    /**
     * This is not an interface override, so callers need the concrete component type. Calling
     * get() here delays building the presenter until the first injection.
     */
    public void performInjection(DataListActivity target) {
        ActivityPresenterBinder.setPresenter(target, presenterProvider.get());
    }

    public static final class Builder {
        private DataListModule module;

        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Both inputs are checked so that initialize never reads a missing one.
         */
        public DaggerDataListActivityComponent build() {
            // The module is checked first, so with neither input set the message names
            // DataListModule. The setters already reject null, so these checks fire only for a
            // setter that was never called.
            if (module == null) {
                throw new IllegalStateException(DataListModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerDataListActivityComponent(this);
        }

        /**
         * Null throws NullPointerException at once. A repeat call replaces the earlier module, so
         * the last one before build wins.
         */
        public Builder dataListModule(DataListModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        /**
         * Follows the same rule as the module setter: null throws immediately and a repeat call
         * replaces the value.
         */
        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
