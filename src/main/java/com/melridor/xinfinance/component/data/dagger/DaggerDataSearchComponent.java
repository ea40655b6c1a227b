/*
 * Links a DataSearchPresenter to a DataSearchActivity, with a DataSearchModule and the app's
 * AppComponent as its only inputs. The Builder must receive both before build(). The component
 * asks its presenter provider for a value only inside inject. DoubleCheck wrapping keeps one
 * model, contract model, view and presenter per component.
 */
package com.melridor.xinfinance.component.data.dagger;

import android.app.Application;
import com.jess.arms.di.component.AppComponent;
import com.melridor.xinfinance.commonsdk.base.ActivityPresenterBinder;
import com.melridor.xinfinance.component.data.factory.DataSearchModule;
import com.melridor.xinfinance.component.data.mvp.contract.DataListByTypeContract;
import com.melridor.xinfinance.component.data.mvp.model.DataSearchModel;
import com.melridor.xinfinance.component.data.mvp.presenter.DataSearchPresenter;
import com.melridor.xinfinance.component.data.mvp.presenter.DataSearchPresenterFactory;
import com.melridor.xinfinance.component.data.mvp.ui.activity.DataSearchActivity;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds the DataSearchActivity chain by hand, as Dagger would: app-level providers, then the model,
 * the contract model and view from DataSearchModule, then the presenter, which DaggerDataSearchComponent hands to
 * the activity on inject.
 */
public final class DaggerDataSearchComponent {

    /**
     * Memoized presenter source filled by initialize. Injecting two activities with one component
     * gives both the same presenter.
     */
    private Provider<DataSearchPresenter> presenterProvider;

    private DaggerDataSearchComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(Builder builder) {
        Provider<Application> applicationProvider = AppComponentProviders.application(builder.appComponent);
        Provider<DataSearchModel> modelProvider = DoubleCheck.provider(com.melridor.xinfinance.component.data.mvp.model.DataSearchModel_Factory.create(
                AppComponentProviders.repositoryManager(builder.appComponent),
                AppComponentProviders.gson(builder.appComponent), applicationProvider));
        // The contract side uses DataListByTypeContract. The module's factory adapts the
        // DataSearchModel from modelProvider to that Model type, so it has to come after
        // modelProvider.
        Provider<DataListByTypeContract.Model> contractModelProvider = DoubleCheck.provider(com.melridor.xinfinance.component.data.factory.DataSearchModelFactory.create(builder.module, modelProvider));
        // The view depends on the module alone, unlike the model, which also needs the repository
        // manager, Gson and application.
        Provider<DataListByTypeContract.View> viewProvider = DoubleCheck.provider(com.melridor.xinfinance.component.data.factory.DataSearchViewFactory.create(builder.module));
        // Argument order follows DataSearchPresenterFactory.create: contract model, view, then
        // error handler, application, image loader and app manager.
        this.presenterProvider = DoubleCheck.provider(DataSearchPresenterFactory.create(contractModelProvider, viewProvider,
                AppComponentProviders.rxErrorHandler(builder.appComponent), applicationProvider,
                AppComponentProviders.imageLoader(builder.appComponent),
                AppComponentProviders.appManager(builder.appComponent)));
    }

    public void inject(DataSearchActivity target) {
        // Activities receive their presenter through ActivityPresenterBinder. The first call
        // builds it and later calls reuse it.
        ActivityPresenterBinder.setPresenter(target, presenterProvider.get());
    }

    public static final class Builder {
        private DataSearchModule module;

        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Both inputs are checked so that initialize never reads a missing one.
         */
        public DaggerDataSearchComponent build() {
            // Checked before the constructor runs, because initialize reads builder.module and
            // builder.appComponent without checks of its own.
            if (module == null) {
                throw new IllegalStateException(DataSearchModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerDataSearchComponent(this);
        }

        public Builder dataSearchModule(DataSearchModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        /**
         * Preconditions.checkNotNull throws NullPointerException here on null, so a null value
         * never reaches build().
         */
        public Builder initialize(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
