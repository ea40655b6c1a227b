/*
 * Wires a DataListPagePresenter into a DataListPageFragment from a DataListPageModule and the
 * app's AppComponent. The entry point is performInjection, and the Builder's AppComponent setter
 * is named appComponent. Construction only links providers, and performInjection is the one place
 * the presenter is requested. DoubleCheck keeps one model, contract model, view and presenter per
 * component.
 */
package com.melridor.xinfinance.component.data.dagger;

import android.app.Application;
import com.jess.arms.di.component.AppComponent;
import com.melridor.xinfinance.commonsdk.base.FragmentPresenterBinder;
import com.melridor.xinfinance.component.data.factory.DataListPageModule;
import com.melridor.xinfinance.component.data.mvp.contract.DataListContract;
import com.melridor.xinfinance.component.data.mvp.model.DataListPageModel;
import com.melridor.xinfinance.component.data.mvp.presenter.DataListPagePresenter;
import com.melridor.xinfinance.component.data.mvp.presenter.DataListPagePresenterFactory;
import com.melridor.xinfinance.component.data.mvp.ui.fragment.DataListPageFragment;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds the DataListPageFragment chain by hand, as Dagger would: app-level providers, then the model,
 * the contract model and view from DataListPageModule, then the presenter, which DataListPageFragmentComponent hands to
 * the fragment on performInjection.
 */
public final class DataListPageFragmentComponent {

    /**
     * Memoized, so every performInjection on one component delivers the same
     * DataListPagePresenter.
     */
    private Provider<DataListPagePresenter> presenterProvider;

    private DataListPageFragmentComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(Builder builder) {
        // The one Application adapter, used by both the model factory and the presenter factory.
        Provider<Application> applicationProvider = AppComponentProviders.application(builder.appComponent);
        Provider<DataListPageModel> modelProvider = DoubleCheck.provider(com.melridor.xinfinance.component.data.mvp.model.DataListPageModel_Factory.create(
                AppComponentProviders.repositoryManager(builder.appComponent),
                AppComponentProviders.gson(builder.appComponent), applicationProvider));
        // Depends on modelProvider, so it is created after it. The module's factory turns
        // DataListPageModel into DataListContract.Model.
        Provider<DataListContract.Model> contractModelProvider = DoubleCheck.provider(com.melridor.xinfinance.component.data.factory.DataListPageModelFactory.create(builder.module, modelProvider));
        // Depends only on the module.
        Provider<DataListContract.View> viewProvider = DoubleCheck.provider(com.melridor.xinfinance.component.data.factory.DataListPageViewFactory.create(builder.module));
        this.presenterProvider = DoubleCheck.provider(DataListPagePresenterFactory.create(contractModelProvider, viewProvider,
                AppComponentProviders.rxErrorHandler(builder.appComponent), applicationProvider,
                AppComponentProviders.imageLoader(builder.appComponent),
                AppComponentProviders.appManager(builder.appComponent)));
    }

    /**
     * The first call builds the presenter through its chain; later calls return the same instance.
     */
    public void performInjection(DataListPageFragment target) {
        FragmentPresenterBinder.setPresenter(target, presenterProvider.get());
    }

    public static final class Builder {
        private DataListPageModule module;

        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Both inputs are checked so that initialize never reads a missing one.
         */
        public DataListPageFragmentComponent build() {
            // Both checks run before the constructor, because initialize dereferences
            // builder.appComponent and passes builder.module on without checking either.
            if (module == null) {
                throw new IllegalStateException(DataListPageModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DataListPageFragmentComponent(this);
        }

        /**
         * Throws NullPointerException on null, so an IllegalStateException from build() means this
         * setter was never called.
         */
        public Builder dataListPageModule(DataListPageModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        /**
         * Only stores the value for build(); it plays the part that initialize plays in the other
         * builders.
         */
        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
