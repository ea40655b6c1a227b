/*
 * Assembles the presenter for LockListActivity out of a LockListModule and an AppComponent. Each
 * Builder setter rejects null at once, and build() rejects a setter left uncalled. The private
 * constructor only wires providers, and the presenter is first requested in inject. The model,
 * contract model, view and presenter are each wrapped in DoubleCheck, so each is made at most once
 * per component.
 */
package com.melridor.xinfinance.component.data.dagger;

import android.app.Application;
import com.jess.arms.di.component.AppComponent;
import com.melridor.xinfinance.commonsdk.base.ActivityPresenterBinder;
import com.melridor.xinfinance.component.data.factory.LockListModule;
import com.melridor.xinfinance.component.data.mvp.contract.LockListContract;
import com.melridor.xinfinance.component.data.mvp.model.LockListModel;
import com.melridor.xinfinance.component.data.mvp.presenter.LockListPresenter;
import com.melridor.xinfinance.component.data.mvp.presenter.LockListPresenterFactory;
import com.melridor.xinfinance.component.data.mvp.ui.activity.LockListActivity;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds the LockListActivity chain by hand, as Dagger would: app-level providers, then the model,
 * the contract model and view from LockListModule, then the presenter, which DaggerLockListComponent hands to
 * the activity on inject.
 */
public final class DaggerLockListComponent {

    /**
     * The component's only field. The module and AppComponent are read during initialize and are
     * not kept beyond the providers that capture them.
     */
    private Provider<LockListPresenter> presenterProvider;

    private DaggerLockListComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(Builder builder) {
        Provider<Application> applicationProvider = AppComponentProviders.application(builder.appComponent);
        // Providers are linked in dependency order: this one, then the contract model that wraps
        // it, then the presenter that takes both contract providers.
        Provider<LockListModel> modelProvider = DoubleCheck.provider(com.melridor.xinfinance.component.data.mvp.model.LockListModel_Factory.create(
                AppComponentProviders.repositoryManager(builder.appComponent),
                AppComponentProviders.gson(builder.appComponent), applicationProvider));
        Provider<LockListContract.Model> contractModelProvider = DoubleCheck.provider(com.melridor.xinfinance.component.data.factory.LockListModelFactory.create(builder.module, modelProvider));
        // Needs nothing but the module.
        Provider<LockListContract.View> viewProvider = DoubleCheck.provider(com.melridor.xinfinance.component.data.factory.LockListViewFactory.create(builder.module));
        // The application provider built first is reused here rather than made again.
        this.presenterProvider = DoubleCheck.provider(LockListPresenterFactory.create(contractModelProvider, viewProvider,
                AppComponentProviders.rxErrorHandler(builder.appComponent), applicationProvider,
                AppComponentProviders.imageLoader(builder.appComponent),
                AppComponentProviders.appManager(builder.appComponent)));
    }

    public void inject(LockListActivity target) {
        // Calling this again, even with a new activity, yields the presenter built by the first
        // call.
        ActivityPresenterBinder.setPresenter(target, presenterProvider.get());
    }

    public static final class Builder {
        /**
         * Set by lockListModule. It stays null until then, which build() reports as an
         * IllegalStateException.
         */
        private LockListModule module;

        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Both inputs are checked so that initialize never reads a missing one.
         */
        public DaggerLockListComponent build() {
            if (module == null) {
                throw new IllegalStateException(LockListModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            // Passing the builder itself lets initialize read both fields directly.
            return new DaggerLockListComponent(this);
        }

        public Builder lockListModule(LockListModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder initialize(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
