/*
 * Component for the add-credit-card list detail screen. A Builder takes an AppComponent and an
 * AddCreditCardListDetailModule, and the constructor chains lazy providers from model to
 * presenter. inject passes the presenter to the activity. The model is bound to
 * CreditCardDetailContract, and DoubleCheck limits both it and the presenter to one instance per
 * component, shared by all inject calls.
 */
package com.melridor.xinfinance.component.creditcard.di.component;

import com.jess.arms.di.component.AppComponent;
import com.melridor.xinfinance.commonsdk.base.ActivityPresenterBinder;
import com.melridor.xinfinance.component.creditcard.dagger.AddCreditCardListDetailModule;
import com.melridor.xinfinance.component.creditcard.mvp.contract.CreditCardDetailContract;
import com.melridor.xinfinance.component.creditcard.mvp.model.AddCreditCardListDetailModelFactory;
import com.melridor.xinfinance.component.creditcard.mvp.presenter.AddCreditCardListDetailPresenter;
import com.melridor.xinfinance.component.creditcard.mvp.presenter.AddCreditCardListDetailPresenterFactory;
import com.melridor.xinfinance.component.creditcard.mvp.ui.activity.AddCreditCardListDetailActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds AddCreditCardListDetailModel and AddCreditCardListDetailPresenter from the app component and the AddCreditCardListDetailModule, and hands
 * the presenter to AddCreditCardListDetailActivity on inject.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerAddCreditCardListDetailComponent {
    private final Provider<AddCreditCardListDetailPresenter> presenterProvider;

    private DaggerAddCreditCardListDetailComponent(Builder builder) {
        final AppComponent app = builder.appComponent;
        // Memoized: the model factory is created and queried only on the first get. builder.module
        // is looked up at that moment rather than during construction.
        Provider<CreditCardDetailContract.Model> modelProvider = DoubleCheck.provider(() -> builder.module.provideModel(AddCreditCardListDetailModelFactory.create(app::repositoryManager, app::gson, app::application).get()));
        // The method reference fixes the module now. Each get returns the view that module holds.
        Provider<CreditCardDetailContract.View2> viewProvider = builder.module::provideView;
        // App-level dependencies are method references on the captured AppComponent, each resolved
        // only when the presenter factory calls it.
        AddCreditCardListDetailPresenterFactory factory = AddCreditCardListDetailPresenterFactory.create(modelProvider, viewProvider,
                app::rxErrorHandler, app::application, app::imageLoader, app::appManager);
        // DoubleCheck caches the presenter, so every inject on this component hands over the same
        // one.
        this.presenterProvider = DoubleCheck.provider(factory::createPresenter);
    }

    public static Builder builder() {
        return new Builder();
    }

    public void inject(AddCreditCardListDetailActivity target) {
        ActivityPresenterBinder.setPresenter(target, presenterProvider.get());
    }

    public static final class Builder {
        private AppComponent appComponent;
        private AddCreditCardListDetailModule module;

        private Builder() {
        }

        /**
         * A null argument fails at once with NullPointerException. Calling it again overwrites the
         * stored component.
         */
        public Builder initialize(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder addCreditCardListDetailModule(AddCreditCardListDetailModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public DaggerAddCreditCardListDetailComponent build() {
            // If neither value was set, the AppComponent message comes first. The setters have
            // already refused null, so only a skipped setter call leads here.
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            if (module == null) {
                throw new IllegalStateException(AddCreditCardListDetailModule.class.getCanonicalName() + " must be set");
            }
            return new DaggerAddCreditCardListDetailComponent(this);
        }
    }
}
