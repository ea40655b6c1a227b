/*
 * Sets up a DataPresenter for a DataFragment, fed by a DataModule and the app's AppComponent. The
 * Builder holds both inputs until build(), which refuses to go on without either. The private
 * constructor then links providers, and the component asks for the presenter only in inject.
 * DoubleCheck makes the presenter and its model, contract model and view single per component.
 */
package com.melridor.xinfinance.component.data.dagger;

import android.app.Application;
import com.jess.arms.di.component.AppComponent;
import com.melridor.xinfinance.commonsdk.base.FragmentPresenterBinder;
import com.melridor.xinfinance.component.data.factory.DataModule;
import com.melridor.xinfinance.component.data.mvp.contract.MyDataContract;
import com.melridor.xinfinance.component.data.mvp.model.DataModel;
import com.melridor.xinfinance.component.data.mvp.presenter.DataPresenter;
import com.melridor.xinfinance.component.data.mvp.presenter.DataPresenterFactory;
import com.melridor.xinfinance.component.data.mvp.ui.fragment.DataFragment;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds the DataFragment chain by hand, as Dagger would: app-level providers, then the model,
 * the contract model and view from DataModule, then the presenter, which DataFragmentComponent hands to
 * the fragment on inject.
 */
public final class DataFragmentComponent {

    /**
     * Written only in initialize, which the constructor calls once.
     */
    private Provider<DataPresenter> presenterProvider;

    private DataFragmentComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(Builder builder) {
        // Calls appComponent.application() on each get(). Unlike the providers below, it is not
        // wrapped in DoubleCheck.
        Provider<Application> applicationProvider = AppComponentProviders.application(builder.appComponent);
        Provider<DataModel> modelProvider = DoubleCheck.provider(com.melridor.xinfinance.component.data.mvp.model.DataModel_Factory.create(
                AppComponentProviders.repositoryManager(builder.appComponent),
                AppComponentProviders.gson(builder.appComponent), applicationProvider));
        // MyDataContract.Model comes from the module's factory. That factory receives the
        // DoubleCheck-wrapped DataModel provider, so it always sees one DataModel.
        Provider<MyDataContract.Model> contractModelProvider = DoubleCheck.provider(com.melridor.xinfinance.component.data.factory.DataModelFactory.create(builder.module, modelProvider));
        Provider<MyDataContract.View> viewProvider = DoubleCheck.provider(com.melridor.xinfinance.component.data.factory.DataViewFactory.create(builder.module));
        // The presenter factory receives the contract model and view providers plus four app-level
        // ones, in the order DataPresenterFactory.create declares.
        this.presenterProvider = DoubleCheck.provider(DataPresenterFactory.create(contractModelProvider, viewProvider,
                AppComponentProviders.rxErrorHandler(builder.appComponent), applicationProvider,
                AppComponentProviders.imageLoader(builder.appComponent),
                AppComponentProviders.appManager(builder.appComponent)));
    }

    public void inject(DataFragment target) {
        // Fragments get their presenter through FragmentPresenterBinder. The presenter is built on
        // the first call and reused after that.
        FragmentPresenterBinder.setPresenter(target, presenterProvider.get());
    }

    public static final class Builder {
        private DataModule module;

        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Both inputs are checked so that initialize never reads a missing one.
         */
        public DataFragmentComponent build() {
            // A missing module or AppComponent stops here with IllegalStateException rather than
            // reaching initialize as a null input.
            if (module == null) {
                throw new IllegalStateException(DataModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DataFragmentComponent(this);
        }

        public Builder dataModule(DataModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        /**
         * Same null rule as dataModule: a null argument throws NullPointerException at once.
         */
        public Builder initialize(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
