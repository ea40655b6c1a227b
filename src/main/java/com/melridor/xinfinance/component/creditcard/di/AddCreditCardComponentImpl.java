/*
 * Component for the add-credit-card screen, built by hand in Dagger style. A Builder collects an
 * AppComponent and an AddCreditCardModule, and the constructor chains lazy providers from model to
 * presenter. inject then passes the presenter to the activity. The presenter is not created until
 * the first inject, and the same one is reused for every later inject on this component.
 */
package com.melridor.xinfinance.component.creditcard.di;

import com.jess.arms.di.component.AppComponent;
import com.melridor.xinfinance.commonsdk.base.ActivityPresenterBinder;
import com.melridor.xinfinance.component.creditcard.dagger.AddCreditCardModule;
import com.melridor.xinfinance.component.creditcard.mvp.contract.ChangeBankContract;
import com.melridor.xinfinance.component.creditcard.mvp.model.AddCreditCardModelFactory;
import com.melridor.xinfinance.component.creditcard.mvp.presenter.AddCreditCardPresenter;
import com.melridor.xinfinance.component.creditcard.mvp.presenter.AddCreditCardPresenterFactory;
import com.melridor.xinfinance.component.creditcard.mvp.ui.activity.AddCreditCardActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds AddCreditCardModel and AddCreditCardPresenter from the app component and the AddCreditCardModule, and hands
 * the presenter to AddCreditCardActivity on inject.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class AddCreditCardComponentImpl {
    private final Provider<AddCreditCardPresenter> presenterProvider;

    private AddCreditCardComponentImpl(Builder builder) {
        final AppComponent app = builder.appComponent;
        // DoubleCheck memoizes this lambda, so the model factory is built and asked for a model at
        // most once. The lambda reads builder.module when it first runs, not now.
        Provider<ChangeBankContract.Model> modelProvider = DoubleCheck.provider(() -> builder.module.provideModel(AddCreditCardModelFactory.create(app::repositoryManager, app::gson, app::application).get()));
        // Not memoized: each get asks the module again, and the module returns the view it was
        // constructed with.
        Provider<ChangeBankContract.View2> viewProvider = builder.module::provideView;
        // App-level dependencies are passed as method references on the captured AppComponent.
        // Each is therefore fetched only when the presenter factory calls it.
        AddCreditCardPresenterFactory factory = AddCreditCardPresenterFactory.create(modelProvider, viewProvider,
                app::rxErrorHandler, app::application, app::imageLoader, app::appManager);
        // Memoized, so every inject on this component hands over the same presenter instance.
        this.presenterProvider = DoubleCheck.provider(factory::createPresenter);
    }

    public static Builder builder() {
        return new Builder();
    }

    public void inject(AddCreditCardActivity target) {
        ActivityPresenterBinder.setPresenter(target, presenterProvider.get());
    }

    public static final class Builder {
        private AppComponent appComponent;
        private AddCreditCardModule module;

        private Builder() {
        }

        public Builder initialize(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder addCreditCardModule(AddCreditCardModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public AddCreditCardComponentImpl build() {
            // The setters already reject null. These checks fire only when a setter was never
            // called, and the AppComponent is checked first.
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            if (module == null) {
                throw new IllegalStateException(AddCreditCardModule.class.getCanonicalName() + " must be set");
            }
            return new AddCreditCardComponentImpl(this);
        }
    }
}
