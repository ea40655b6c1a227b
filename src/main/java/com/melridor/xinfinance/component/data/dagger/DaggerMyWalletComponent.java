/*
 * Produces the MyWalletPresenter for a MyWalletActivity from a MyWalletModule and the app-wide
 * AppComponent. Calls go builder(), then myWalletModule and initialize in either order, then
 * build(), then inject. The presenter provider is asked for a value only in inject. DoubleCheck
 * keeps one model, contract model, view and presenter for the component's life.
 */
package com.melridor.xinfinance.component.data.dagger;

import android.app.Application;
import com.jess.arms.di.component.AppComponent;
import com.melridor.xinfinance.commonsdk.base.ActivityPresenterBinder;
import com.melridor.xinfinance.component.data.factory.MyWalletModule;
import com.melridor.xinfinance.component.data.mvp.contract.WalletInitContract;
import com.melridor.xinfinance.component.data.mvp.model.MyWalletModel;
import com.melridor.xinfinance.component.data.mvp.presenter.MyWalletPresenter;
import com.melridor.xinfinance.component.data.mvp.presenter.MyWalletPresenterFactory;
import com.melridor.xinfinance.component.data.mvp.ui.activity.MyWalletActivity;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds the MyWalletActivity chain by hand, as Dagger would: app-level providers, then the model,
 * the contract model and view from MyWalletModule, then the presenter, which DaggerMyWalletComponent hands to
 * the activity on inject.
 */
public final class DaggerMyWalletComponent {

    /**
     * Holds the single presenter this component hands out once it is built.
     */
    private Provider<MyWalletPresenter> presenterProvider;

    private DaggerMyWalletComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(Builder builder) {
        // One adapter for the Application, passed to both the model factory and the presenter
        // factory.
        Provider<Application> applicationProvider = AppComponentProviders.application(builder.appComponent);
        Provider<MyWalletModel> modelProvider = DoubleCheck.provider(com.melridor.xinfinance.component.data.mvp.model.MyWalletModel_Factory.create(
                AppComponentProviders.repositoryManager(builder.appComponent),
                AppComponentProviders.gson(builder.appComponent), applicationProvider));
        // The contract is WalletInitContract. The module adapts MyWalletModel to its Model type,
        // so modelProvider must exist first.
        Provider<WalletInitContract.Model> contractModelProvider = DoubleCheck.provider(com.melridor.xinfinance.component.data.factory.MyWalletModelFactory.create(builder.module, modelProvider));
        // The view type here is WalletInitContract.View2, as produced by the module's view factory
        // and taken by the presenter factory.
        Provider<WalletInitContract.View2> viewProvider = DoubleCheck.provider(com.melridor.xinfinance.component.data.factory.MyWalletViewFactory.create(builder.module));
        this.presenterProvider = DoubleCheck.provider(MyWalletPresenterFactory.create(contractModelProvider, viewProvider,
                AppComponentProviders.rxErrorHandler(builder.appComponent), applicationProvider,
                AppComponentProviders.imageLoader(builder.appComponent),
                AppComponentProviders.appManager(builder.appComponent)));
    }

    public void inject(MyWalletActivity target) {
        // DoubleCheck guards the first build with a lock, so two racing calls still share one
        // presenter.
        ActivityPresenterBinder.setPresenter(target, presenterProvider.get());
    }

    public static final class Builder {
        private MyWalletModule module;

        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Both inputs are checked so that initialize never reads a missing one.
         */
        public DaggerMyWalletComponent build() {
            // The module is checked first, so when both inputs are missing the message names the
            // module.
            if (module == null) {
                throw new IllegalStateException(MyWalletModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerMyWalletComponent(this);
        }

        public Builder myWalletModule(MyWalletModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        /**
         * Stores the AppComponent; every app-level provider in initialize reads from this one
         * instance.
         */
        public Builder initialize(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
