/*
 * Component for the integral card list screen. A Builder gathers an AppComponent through
 * customComponent and an IntegralCardListModule, and the constructor chains lazy providers from
 * model to presenter. inject gives the presenter to the activity. The model and presenter are each
 * made once and then shared by every inject on this component.
 */
package com.melridor.xinfinance.component.creditcard.di;

import com.jess.arms.di.component.AppComponent;
import com.melridor.xinfinance.commonsdk.base.ActivityPresenterBinder;
import com.melridor.xinfinance.component.creditcard.dagger.IntegralCardListModule;
import com.melridor.xinfinance.component.creditcard.mvp.contract.IntegralCardListContract;
import com.melridor.xinfinance.component.creditcard.mvp.model.IntegralCardListModelFactory;
import com.melridor.xinfinance.component.creditcard.mvp.presenter.IntegralCardListPresenter;
import com.melridor.xinfinance.component.creditcard.mvp.presenter.IntegralCardListPresenterFactory;
import com.melridor.xinfinance.component.creditcard.mvp.ui.activity.IntegralCardListActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds IntegralCardListModel and IntegralCardListPresenter from the app component and the IntegralCardListModule, and hands
 * the presenter to IntegralCardListActivity on inject.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerIntegralCardListComponent {
    private final Provider<IntegralCardListPresenter> presenterProvider;

    private DaggerIntegralCardListComponent(Builder builder) {
        final AppComponent app = builder.appComponent;
        // The model factory is built and asked for a model only on this memoized provider's first
        // get. builder.module is read then, not during construction.
        Provider<IntegralCardListContract.Model> modelProvider = DoubleCheck.provider(() -> builder.module.provideModel(IntegralCardListModelFactory.create(app::repositoryManager, app::gson, app::application).get()));
        // This method reference binds the module now. Each get returns the view that module was
        // constructed with.
        Provider<IntegralCardListContract.View2> viewProvider = builder.module::provideView;
        // Dependencies from the AppComponent are method references, so each is obtained only when
        // the presenter factory requests it.
        IntegralCardListPresenterFactory factory = IntegralCardListPresenterFactory.create(modelProvider, viewProvider,
                app::rxErrorHandler, app::application, app::imageLoader, app::appManager);
        // Memoized, so repeated inject calls reuse one presenter.
        this.presenterProvider = DoubleCheck.provider(factory::createPresenter);
    }

    public static Builder builder() {
        return new Builder();
    }

    public void inject(IntegralCardListActivity target) {
        ActivityPresenterBinder.setPresenter(target, presenterProvider.get());
    }

    public static final class Builder {
        private AppComponent appComponent;
        private IntegralCardListModule module;

        private Builder() {
        }

        /**
         * Throws NullPointerException immediately for null. Calling it a second time replaces the
         * stored component.
         */
        public Builder customComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder integralCardListModule(IntegralCardListModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public DaggerIntegralCardListComponent build() {
            // The AppComponent is checked before the module. Since null was rejected by the
            // setters, an exception here means a setter was never called.
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            if (module == null) {
                throw new IllegalStateException(IntegralCardListModule.class.getCanonicalName() + " must be set");
            }
            return new DaggerIntegralCardListComponent(this);
        }
    }
}
