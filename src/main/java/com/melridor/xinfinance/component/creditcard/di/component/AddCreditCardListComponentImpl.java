/*
 * Component for the add-credit-card list screen. A Builder from newBuilder takes an AppComponent
 * and an AddCreditCardListModule, and the constructor chains lazy providers from model to
 * presenter. inject hands the presenter to the activity. DoubleCheck holds the model and presenter
 * to one instance each, so every inject on this component shares them.
 */
package com.melridor.xinfinance.component.creditcard.di.component;

import com.jess.arms.di.component.AppComponent;
import com.melridor.xinfinance.commonsdk.base.ActivityPresenterBinder;
import com.melridor.xinfinance.component.creditcard.dagger.AddCreditCardListModule;
import com.melridor.xinfinance.component.creditcard.mvp.contract.MyCreditCardContract;
import com.melridor.xinfinance.component.creditcard.mvp.model.AddCreditCardListModelFactory;
import com.melridor.xinfinance.component.creditcard.mvp.presenter.AddCreditCardListPresenter;
import com.melridor.xinfinance.component.creditcard.mvp.presenter.AddCreditCardListPresenterFactory;
import com.melridor.xinfinance.component.creditcard.mvp.ui.activity.AddCreditCardListActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds AddCreditCardListModel and AddCreditCardListPresenter from the app component and the AddCreditCardListModule, and hands
 * the presenter to AddCreditCardListActivity on inject.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class AddCreditCardListComponentImpl {
    private final Provider<AddCreditCardListPresenter> presenterProvider;

    private AddCreditCardListComponentImpl(Builder builder) {
        final AppComponent app = builder.appComponent;
        // The model factory is created and asked for a model only when this memoized provider is
        // first used. builder.module is read at that point, not during construction.
        Provider<MyCreditCardContract.Model> modelProvider = DoubleCheck.provider(() -> builder.module.provideModel(AddCreditCardListModelFactory.create(app::repositoryManager, app::gson, app::application).get()));
        // This method reference binds the module now. Every get returns the view stored in that
        // module.
        Provider<MyCreditCardContract.View2> viewProvider = builder.module::provideView;
        // The AppComponent dependencies are passed as method references, each called only when the
        // presenter factory needs it.
        AddCreditCardListPresenterFactory factory = AddCreditCardListPresenterFactory.create(modelProvider, viewProvider,
                app::rxErrorHandler, app::application, app::imageLoader, app::appManager);
        // The presenter is cached, so later inject calls receive the same instance.
        this.presenterProvider = DoubleCheck.provider(factory::createPresenter);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public void inject(AddCreditCardListActivity target) {
        ActivityPresenterBinder.setPresenter(target, presenterProvider.get());
    }

    public static final class Builder {
        private AppComponent appComponent;
        private AddCreditCardListModule module;

        private Builder() {
        }

        /**
         * Rejects null immediately with NullPointerException. A second call replaces the earlier
         * AppComponent.
         */
        public Builder initialize(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder addCreditCardListModule(AddCreditCardListModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public AddCreditCardListComponentImpl build() {
            // The AppComponent is checked first. Because the setters refuse null, reaching either
            // exception means that setter was never called.
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            if (module == null) {
                throw new IllegalStateException(AddCreditCardListModule.class.getCanonicalName() + " must be set");
            }
            return new AddCreditCardListComponentImpl(this);
        }
    }
}
