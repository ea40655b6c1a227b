/*
 * Wires a DataRankListPagePresenter for a DataRankListPageFragment out of a DataRankListPageModule
 * and the app's AppComponent. The Builder collects both inputs, and build() refuses to run without
 * either. The component calls get() on its presenter provider only in inject. Every link past the
 * app-level providers is wrapped in DoubleCheck, so one component yields at most one model,
 * contract model, view and presenter.
 */
package com.melridor.xinfinance.component.data.dagger;

import android.app.Application;
import com.jess.arms.di.component.AppComponent;
import com.melridor.xinfinance.commonsdk.base.FragmentPresenterBinder;
import com.melridor.xinfinance.component.data.factory.DataRankListPageModule;
import com.melridor.xinfinance.component.data.mvp.contract.DataRankContract;
import com.melridor.xinfinance.component.data.mvp.model.DataRankListPageModel;
import com.melridor.xinfinance.component.data.mvp.presenter.DataRankListPagePresenter;
import com.melridor.xinfinance.component.data.mvp.presenter.DataRankListPagePresenterFactory;
import com.melridor.xinfinance.component.data.mvp.ui.fragment.DataRankListPageFragment;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds the DataRankListPageFragment chain by hand, as Dagger would: app-level providers, then the model,
 * the contract model and view from DataRankListPageModule, then the presenter, which DaggerDataRankListPageComponent hands to
 * the fragment on inject.
 */
public final class DaggerDataRankListPageComponent {

    /**
     * Assigned once in initialize. It is memoized, so each inject call on the same component hands
     * over the same presenter.
     */
    private Provider<DataRankListPagePresenter> presenterProvider;

    /**
     * Private, so build() with its two checks is the only way to get an instance.
     */
    private DaggerDataRankListPageComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(Builder builder) {
        Provider<Application> applicationProvider = AppComponentProviders.application(builder.appComponent);
        // Built first because the module's model factory takes it and turns the concrete model
        // into the DataRankContract.Model the presenter asks for.
        Provider<DataRankListPageModel> modelProvider = DoubleCheck.provider(com.melridor.xinfinance.component.data.mvp.model.DataRankListPageModel_Factory.create(
                AppComponentProviders.repositoryManager(builder.appComponent),
                AppComponentProviders.gson(builder.appComponent), applicationProvider));
        Provider<DataRankContract.Model> contractModelProvider = DoubleCheck.provider(com.melridor.xinfinance.component.data.factory.DataRankListPageModelFactory.create(builder.module, modelProvider));
        Provider<DataRankContract.View> viewProvider = DoubleCheck.provider(com.melridor.xinfinance.component.data.factory.DataRankListPageViewFactory.create(builder.module));
        // applicationProvider is shared by the model and the presenter. The other app-level
        // providers here are fresh adapters that ask the AppComponent again on every get().
        this.presenterProvider = DoubleCheck.provider(DataRankListPagePresenterFactory.create(contractModelProvider, viewProvider,
                AppComponentProviders.rxErrorHandler(builder.appComponent), applicationProvider,
                AppComponentProviders.imageLoader(builder.appComponent),
                AppComponentProviders.appManager(builder.appComponent)));
    }

    public void inject(DataRankListPageFragment target) {
        // The first call builds the presenter; calls after that reuse it.
        FragmentPresenterBinder.setPresenter(target, presenterProvider.get());
    }

    public static final class Builder {
        private DataRankListPageModule module;

        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Both inputs are checked so that initialize never reads a missing one.
         */
        public DaggerDataRankListPageComponent build() {
            // The setters already throw on null, so these checks catch only a setter that was
            // never called.
            if (module == null) {
                throw new IllegalStateException(DataRankListPageModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerDataRankListPageComponent(this);
        }

        public Builder dataRankListPageModule(DataRankListPageModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        /**
         * Only stores the app component for build(); the wiring itself runs in the component's
         * private initialize.
         */
        public Builder initialize(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
