/*
 * Component for the apply-card person list screen. A Builder takes an AppComponent and an
 * ApplyCardPersonListModule. The constructor chains memoized providers for the model, the contract
 * model, the view and the presenter, and inject hands the presenter to the activity. The module's
 * bindings are obtained through ApplyCardPersonListModuleProvideModelFactory and
 * ApplyCardPersonListModuleProvideViewFactory rather than by calling the module directly.
 */
package com.melridor.xinfinance.component.creditcard.di;

import com.jess.arms.di.component.AppComponent;
import com.melridor.xinfinance.commonsdk.base.ActivityPresenterBinder;
import com.melridor.xinfinance.component.creditcard.dagger.ApplyCardPersonListModule;
import com.melridor.xinfinance.component.creditcard.dagger.ApplyCardPersonListModuleProvideModelFactory;
import com.melridor.xinfinance.component.creditcard.dagger.ApplyCardPersonListModuleProvideViewFactory;
import com.melridor.xinfinance.component.creditcard.mvp.contract.ApplyCardContract;
import com.melridor.xinfinance.component.creditcard.mvp.model.ApplyCardPersonListModel;
import com.melridor.xinfinance.component.creditcard.mvp.model.ApplyCardPersonListModelFactory;
import com.melridor.xinfinance.component.creditcard.mvp.presenter.ApplyCardPersonListPresenter;
import com.melridor.xinfinance.component.creditcard.mvp.presenter.ApplyCardPersonListPresenterFactory;
import com.melridor.xinfinance.component.creditcard.mvp.ui.activity.ApplyCardPersonListActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds ApplyCardPersonListModel and ApplyCardPersonListPresenter from the app component and ApplyCardPersonListModule, and hands the
 * presenter to ApplyCardPersonListActivity on inject.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class ApplyCardPersonListComponent2 {
    private final Provider<ApplyCardPersonListPresenter> presenterProvider;

    private ApplyCardPersonListComponent2(Builder builder) {
        final AppComponent app = builder.appComponent;
        // The raw Provider casts let each factory's result be assigned to these typed Provider
        // variables, and the class-level SuppressWarnings silences the unchecked conversions.
        // Wrapping in DoubleCheck makes the model factory produce at most one model per component.
        Provider<ApplyCardPersonListModel> modelProvider = DoubleCheck.provider((Provider)
                ApplyCardPersonListModelFactory.create(app::repositoryManager, app::gson, app::application));
        // The module's model binding is handed the memoized model provider. Its own result is then
        // memoized again here, so the contract Model is fixed after the first request.
        Provider<ApplyCardContract.Model> contractModel = DoubleCheck.provider((Provider)
                ApplyCardPersonListModuleProvideModelFactory.create(builder.module, modelProvider));
        // Memoized as well, so the view factory's get runs at most once for this component.
        Provider<ApplyCardContract.View2> view = DoubleCheck.provider((Provider)
                ApplyCardPersonListModuleProvideViewFactory.create(builder.module));
        // App-level dependencies are method references on the AppComponent captured above. Each is
        // resolved only when the presenter factory calls it.
        ApplyCardPersonListPresenterFactory factory = ApplyCardPersonListPresenterFactory.create(contractModel, view,
                app::rxErrorHandler, app::application, app::imageLoader, app::appManager);
        // The presenter comes from factory.newInstance and is cached, so repeated inject calls
        // share one presenter.
        this.presenterProvider = DoubleCheck.provider(factory::newInstance);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public void inject(ApplyCardPersonListActivity activity) {
        ActivityPresenterBinder.setPresenter(activity, presenterProvider.get());
    }

    public static final class Builder {
        private AppComponent appComponent;
        private ApplyCardPersonListModule module;

        private Builder() {
        }

        public Builder initialize(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder applyCardPersonListModule(ApplyCardPersonListModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public ApplyCardPersonListComponent2 build() {
            // Here the module is checked before the AppComponent, so if neither is set, the
            // message names ApplyCardPersonListModule. Null arguments never reach this point
            // because the setters reject them.
            if (module == null) {
                throw new IllegalStateException(ApplyCardPersonListModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new ApplyCardPersonListComponent2(this);
        }
    }
}
