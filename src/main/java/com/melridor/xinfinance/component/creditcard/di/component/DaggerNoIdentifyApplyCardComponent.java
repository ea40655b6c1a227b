/*
 * Wires the apply-card submission screen from an AppComponent and a view given straight to the
 * Builder, with no module in between. The model is built once and cached, and the view provider
 * returns the builder's stored view. The presenter created from both plus app-wide services is
 * cached and handed to the activity by inject().
 */
package com.melridor.xinfinance.component.creditcard.di.component;

import com.jess.arms.di.component.AppComponent;
import com.melridor.xinfinance.commonsdk.base.ActivityPresenterBinder;
import com.melridor.xinfinance.component.creditcard.mvp.contract.CardSubmitContract;
import com.melridor.xinfinance.component.creditcard.mvp.model.NoIdentifyApplyCardModelFactory;
import com.melridor.xinfinance.component.creditcard.mvp.presenter.NoIdentifyApplyCardPresenter;
import com.melridor.xinfinance.component.creditcard.mvp.presenter.NoIdentifyApplyCardPresenterFactory;
import com.melridor.xinfinance.component.creditcard.mvp.ui.activity.NoIdentifyApplyCardActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds NoIdentifyApplyCardModel and NoIdentifyApplyCardPresenter from the app component and the view, and hands
 * the presenter to NoIdentifyApplyCardActivity on inject.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerNoIdentifyApplyCardComponent {
    private final Provider<NoIdentifyApplyCardPresenter> presenterProvider;

    private DaggerNoIdentifyApplyCardComponent(Builder builder) {
        final AppComponent app = builder.appComponent;
        // The raw cast retypes the cached model provider as a provider of the contract's Model;
        // under erasure the real type is unchecked until the model is used.
        Provider<CardSubmitContract.Model> modelProvider = (Provider) DoubleCheck.provider(NoIdentifyApplyCardModelFactory.create(app::repositoryManager, app::gson, app::application));
        // Reads builder.view on every get(), so the component keeps the builder reachable; build()
        // has already rejected a null view.
        Provider<CardSubmitContract.View2> viewProvider = () -> builder.view;
        NoIdentifyApplyCardPresenterFactory factory = NoIdentifyApplyCardPresenterFactory.create(modelProvider, viewProvider,
                app::rxErrorHandler, app::application, app::imageLoader, app::appManager);
        // Cached, so createPresenter runs once, on the first inject(), and later injections reuse
        // that presenter.
        this.presenterProvider = DoubleCheck.provider(factory::createPresenter);
    }

    public static Builder builder() {
        return new Builder();
    }

    public void inject(NoIdentifyApplyCardActivity target) {
        ActivityPresenterBinder.setPresenter(target, presenterProvider.get());
    }

    public static final class Builder {
        private AppComponent appComponent;
        private CardSubmitContract.View2 view;

        private Builder() {
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder view(CardSubmitContract.View2 view) {
            // checkNotNull throws NullPointerException right away, so a null view fails here
            // rather than in build().
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        public DaggerNoIdentifyApplyCardComponent build() {
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            // Checked after AppComponent, so when both are missing only the AppComponent message
            // is thrown.
            if (view == null) {
                throw new IllegalStateException(CardSubmitContract.View2.class.getCanonicalName() + " must be set");
            }
            return new DaggerNoIdentifyApplyCardComponent(this);
        }
    }
}
