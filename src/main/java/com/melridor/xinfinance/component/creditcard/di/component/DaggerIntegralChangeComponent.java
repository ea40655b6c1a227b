/*
 * Wires the points-change screen. The constructor builds a cached model provider from the
 * Builder's AppComponent and IntegralChangeModule, an uncached view provider from the module, and
 * a cached presenter from both plus app-wide services. Both Builder inputs must be set before
 * build(), and inject() passes the one presenter to the activity.
 */
package com.melridor.xinfinance.component.creditcard.di.component;

import com.jess.arms.di.component.AppComponent;
import com.melridor.xinfinance.commonsdk.base.ActivityPresenterBinder;
import com.melridor.xinfinance.component.creditcard.dagger.IntegralChangeModule;
import com.melridor.xinfinance.component.creditcard.mvp.contract.CardActionContract;
import com.melridor.xinfinance.component.creditcard.mvp.model.IntegralChangeModelFactory;
import com.melridor.xinfinance.component.creditcard.mvp.presenter.IntegralChangePresenter;
import com.melridor.xinfinance.component.creditcard.mvp.presenter.IntegralChangePresenterFactory;
import com.melridor.xinfinance.component.creditcard.mvp.ui.activity.IntegralChangeActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds IntegralChangeModel and IntegralChangePresenter from the app component and the IntegralChangeModule, and hands
 * the presenter to IntegralChangeActivity on inject.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerIntegralChangeComponent {
    private final Provider<IntegralChangePresenter> presenterProvider;

    private DaggerIntegralChangeComponent(Builder builder) {
        final AppComponent app = builder.appComponent;
        // On its first get() the lambda creates a model factory, builds one model and passes it to
        // the module's provideModel; DoubleCheck keeps that result. builder.module is read at that
        // moment, not at construction, so the lambda keeps the builder reachable from this
        // component.
        Provider<CardActionContract.Model> modelProvider = DoubleCheck.provider(() -> builder.module.provideModel(IntegralChangeModelFactory.create(app::repositoryManager, app::gson, app::application).get()));
        // Not wrapped in DoubleCheck, so each get() calls provideView again. The module reference
        // is bound here, when the method reference is evaluated.
        Provider<CardActionContract.View2> viewProvider = builder.module::provideView;
        IntegralChangePresenterFactory factory = IntegralChangePresenterFactory.create(modelProvider, viewProvider,
                app::rxErrorHandler, app::application, app::imageLoader, app::appManager);
        // DoubleCheck limits createPresenter to one call per component, so repeated inject() calls
        // share a presenter.
        this.presenterProvider = DoubleCheck.provider(factory::createPresenter);
    }

    public static Builder builder() {
        return new Builder();
    }

    public void inject(IntegralChangeActivity target) {
        // The first call here triggers the whole chain: presenter, then model and view.
        ActivityPresenterBinder.setPresenter(target, presenterProvider.get());
    }

    public static final class Builder {
        private AppComponent appComponent;
        private IntegralChangeModule module;

        private Builder() {
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder integralChangeModule(IntegralChangeModule module) {
            // A null module throws NullPointerException immediately; a second call replaces the
            // first module.
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public DaggerIntegralChangeComponent build() {
            // AppComponent is checked first, so when both are missing the message names it.
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            if (module == null) {
                throw new IllegalStateException(IntegralChangeModule.class.getCanonicalName() + " must be set");
            }
            return new DaggerIntegralChangeComponent(this);
        }
    }
}
