/*
 * Wires the credit card list screen. The constructor turns the Builder's AppComponent and
 * AllCreditCardListModule into a chain of providers: the model first, then the contract model and
 * view from the module, then a presenter built from those plus app-wide services. Both Builder
 * inputs must be set before build(). inject() is the only way out of the component and pulls the
 * single cached presenter for the activity.
 */
package com.melridor.xinfinance.component.creditcard.di.component;

import com.jess.arms.di.component.AppComponent;
import com.melridor.xinfinance.commonsdk.base.ActivityPresenterBinder;
import com.melridor.xinfinance.component.creditcard.dagger.AllCreditCardListModule;
import com.melridor.xinfinance.component.creditcard.dagger.AllCreditCardListModuleProvideModelFactory;
import com.melridor.xinfinance.component.creditcard.dagger.AllCreditCardListModuleProvideViewFactory;
import com.melridor.xinfinance.component.creditcard.mvp.contract.CreditCardListContract;
import com.melridor.xinfinance.component.creditcard.mvp.model.AllCreditCardListModel;
import com.melridor.xinfinance.component.creditcard.mvp.model.AllCreditCardListModelFactory;
import com.melridor.xinfinance.component.creditcard.mvp.presenter.AllCreditCardListPresenter;
import com.melridor.xinfinance.component.creditcard.mvp.presenter.AllCreditCardListPresenterFactory;
import com.melridor.xinfinance.component.creditcard.mvp.ui.activity.AllCreditCardListActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds AllCreditCardListModel and AllCreditCardListPresenter from the app component and
 * AllCreditCardListModule, and hands the presenter to AllCreditCardListActivity on inject.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerAllCreditCardListComponent {
    // DoubleCheck memoizes this provider, so every inject() on one component instance receives the
    // same presenter; a new component yields a new presenter.
    private final Provider<AllCreditCardListPresenter> presenterProvider;

    private DaggerAllCreditCardListComponent(Builder builder) {
        final AppComponent app = builder.appComponent;
        // Each app::x reference is a Provider that calls that AppComponent method on every get().
        // DoubleCheck keeps the first model built, so the contract model below wraps one shared
        // instance.
        Provider<AllCreditCardListModel> modelProvider = DoubleCheck.provider(
                AllCreditCardListModelFactory.create(app::repositoryManager, app::gson, app::application));
        // The raw Provider cast retypes the module factory as a provider of the contract
        // interface; erasure means nothing is checked at runtime at this point.
        Provider<CreditCardListContract.Model> contractModel = DoubleCheck.provider((Provider)
                AllCreditCardListModuleProvideModelFactory.create(builder.allCreditCardListModule, modelProvider));
        // The view is cached too, so the presenter and anything else on this chain see the one
        // view the module returns first.
        Provider<CreditCardListContract.View2> view = DoubleCheck.provider((Provider)
                AllCreditCardListModuleProvideViewFactory.create(builder.allCreditCardListModule));
        AllCreditCardListPresenterFactory factory = AllCreditCardListPresenterFactory.create(contractModel, view,
                app::rxErrorHandler, app::application, app::imageLoader, app::appManager);
        // Nothing is built until the first inject(). That first get() runs createPresenter, which
        // pulls the model and view chains above in turn.
        this.presenterProvider = DoubleCheck.provider(factory::createPresenter);
    }

    public static Builder builder() {
        return new Builder();
    }

    public void inject(AllCreditCardListActivity activity) {
        // The presenter is fetched here and given to ActivityPresenterBinder along with the
        // activity; later calls pass the same cached presenter again.
        ActivityPresenterBinder.setPresenter(activity, presenterProvider.get());
    }

    public static final class Builder {
        private AppComponent appComponent;
        private AllCreditCardListModule allCreditCardListModule;

        private Builder() {
        }

        public Builder initialize(AppComponent appComponent) {
            // checkNotNull throws NullPointerException at once, so a null argument fails here
            // rather than in build(); calling this twice keeps the last value.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder allCreditCardListModule(AllCreditCardListModule module) {
            this.allCreditCardListModule = Preconditions.checkNotNull(module);
            return this;
        }

        public DaggerAllCreditCardListComponent build() {
            // The module is checked before the AppComponent, so when both are missing the error
            // names the module.
            if (allCreditCardListModule == null) {
                throw new IllegalStateException(AllCreditCardListModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerAllCreditCardListComponent(this);
        }
    }
}
