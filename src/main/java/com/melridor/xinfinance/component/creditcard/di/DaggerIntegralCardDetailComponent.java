/*
 * Component for the integral card detail screen. A Builder collects an AppComponent through
 * customComponent and an IntegralCardDetailModule, and the constructor chains lazy providers from
 * model to presenter. inject passes the presenter to the activity. DoubleCheck keeps both the
 * model and the presenter to a single instance per component.
 */
package com.melridor.xinfinance.component.creditcard.di;

import com.jess.arms.di.component.AppComponent;
import com.melridor.xinfinance.commonsdk.base.ActivityPresenterBinder;
import com.melridor.xinfinance.component.creditcard.dagger.IntegralCardDetailModule;
import com.melridor.xinfinance.component.creditcard.mvp.contract.IntegralCardDetailContract;
import com.melridor.xinfinance.component.creditcard.mvp.model.IntegralCardDetailModelFactory;
import com.melridor.xinfinance.component.creditcard.mvp.presenter.IntegralCardDetailPresenter;
import com.melridor.xinfinance.component.creditcard.mvp.presenter.IntegralCardDetailPresenterFactory;
import com.melridor.xinfinance.component.creditcard.mvp.ui.activity.IntegralCardDetailActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds IntegralCardDetailModel and IntegralCardDetailPresenter from the app component and the IntegralCardDetailModule, and hands
 * the presenter to IntegralCardDetailActivity on inject.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerIntegralCardDetailComponent {
    private final Provider<IntegralCardDetailPresenter> presenterProvider;

    private DaggerIntegralCardDetailComponent(Builder builder) {
        final AppComponent app = builder.appComponent;
        // Memoized: the model factory is created and queried only on the first get. builder.module
        // is looked up at that time rather than now.
        Provider<IntegralCardDetailContract.Model> modelProvider = DoubleCheck.provider(() -> builder.module.provideModel(IntegralCardDetailModelFactory.create(app::repositoryManager, app::gson, app::application).get()));
        // This method reference fixes the module now. Each get hands back the view stored in it.
        Provider<IntegralCardDetailContract.View2> viewProvider = builder.module::provideView;
        // The app-level dependencies are method references on the captured AppComponent, each
        // evaluated only when the presenter factory calls it.
        IntegralCardDetailPresenterFactory factory = IntegralCardDetailPresenterFactory.create(modelProvider, viewProvider,
                app::rxErrorHandler, app::application, app::imageLoader, app::appManager);
        // Cached, so every inject on this component receives the same presenter.
        this.presenterProvider = DoubleCheck.provider(factory::createPresenter);
    }

    public static Builder builder() {
        return new Builder();
    }

    public void inject(IntegralCardDetailActivity target) {
        ActivityPresenterBinder.setPresenter(target, presenterProvider.get());
    }

    public static final class Builder {
        private AppComponent appComponent;
        private IntegralCardDetailModule module;

        private Builder() {
        }

        /**
         * A null argument fails here with NullPointerException. A repeated call overwrites the
         * previous component.
         */
        public Builder customComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder integralCardDetailModule(IntegralCardDetailModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public DaggerIntegralCardDetailComponent build() {
            // With neither value set, the AppComponent message is thrown first. Null values were
            // already refused by the setters, so only a missing call ends up here.
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            if (module == null) {
                throw new IllegalStateException(IntegralCardDetailModule.class.getCanonicalName() + " must be set");
            }
            return new DaggerIntegralCardDetailComponent(this);
        }
    }
}
