/*
 * Turns the app component's services into providers, then memoizes a model and exposes that same
 * object as the contract model. It wraps the builder's view and feeds all of these into one
 * memoized presenter provider, which injectUnderListActivity passes to the activity through
 * ActivityPresenterBinder. Each local provider in initialize is built from those made before it,
 * so their order matters. The builder needs both the view and the app component before build, and
 * callers see only the injector interface it returns.
 */
package com.melridor.xinfinance.component.data.dagger;

import android.app.Application;
import com.jess.arms.di.component.AppComponent;
import com.melridor.xinfinance.commonsdk.base.ActivityPresenterBinder;
import com.melridor.xinfinance.component.data.mvp.contract.UnderListContract;
import com.melridor.xinfinance.component.data.mvp.model.UnderListModel;
import com.melridor.xinfinance.component.data.mvp.presenter.UnderListPresenter;
import com.melridor.xinfinance.component.data.mvp.presenter.UnderListPresenterFactory;
import com.melridor.xinfinance.component.data.mvp.ui.activity.UnderListActivity;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds the UnderListActivity chain by hand, as Dagger would: app-level providers, then the model,
 * the contract model and view from the view given to the builder, then the presenter, which UnderListComponent hands to
 * the activity on injectUnderListActivity.
 */
public final class UnderListComponent implements UnderListActivityInjector {

    /**
     * Memoized by DoubleCheck, so every inject call on one component gets the same presenter. A
     * component made from a new builder makes its own presenter.
     */
    private Provider<UnderListPresenter> presenterProvider;

    private UnderListComponent(Builder builder) {
        // The builder's values are read here, during construction, so setting them on the builder
        // afterwards does not reach this component.
        initialize(builder);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(Builder builder) {
        Provider<Application> applicationProvider = AppComponentProviders.application(builder.appComponent);
        // DoubleCheck defers the factory until the first get() and returns that same model
        // afterwards, which the cast below relies on.
        Provider<UnderListModel> modelProvider = DoubleCheck.provider(com.melridor.xinfinance.component.data.mvp.model.UnderListModelFactory.newInstance(
                AppComponentProviders.repositoryManager(builder.appComponent),
                AppComponentProviders.gson(builder.appComponent), applicationProvider));
        // The raw cast reuses the memoized provider itself, so the contract model and the model
        // are one object. The unchecked warning from this cast is what the annotation above
        // silences.
        Provider<UnderListContract.Model> contractModelProvider = (Provider) modelProvider;
        // InstanceFactory hands back the builder's view on every get(). Build has already rejected
        // a view that was never set.
        Provider<UnderListContract.View2> viewProvider = InstanceFactory.create(builder.view);
        this.presenterProvider = DoubleCheck.provider(UnderListPresenterFactory.create(contractModelProvider, viewProvider,
                AppComponentProviders.rxErrorHandler(builder.appComponent), applicationProvider,
                AppComponentProviders.imageLoader(builder.appComponent),
                AppComponentProviders.appManager(builder.appComponent)));
    }

    @Override
    public void injectUnderListActivity(UnderListActivity target) {
        // Calling get() here rather than in initialize delays creating the presenter until the
        // first injection.
        ActivityPresenterBinder.setPresenter(target, presenterProvider.get());
    }

    public static final class Builder {
        private UnderListContract.View2 view;

        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Both inputs are checked so that initialize never reads a missing one.
         */
        public UnderListActivityInjector build() {
            // The view is checked before the app component, so with nothing set the message names
            // View2. Both setters throw NullPointerException on null, so these checks fire only
            // when a setter was never called.
            if (view == null) {
                throw new IllegalStateException(UnderListContract.View2.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new UnderListComponent(this);
        }

        /**
         * A later call replaces the earlier view, and the last one before build wins.
         */
        public Builder underListModule(UnderListContract.View2 view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        /**
         * Only stores the app component and is unrelated to the component's private initialize,
         * which runs later in the constructor. A null argument throws NullPointerException at
         * once.
         */
        public Builder initialize(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
