/*
 * Component for the information list screen. A Builder takes an AppComponent through
 * customComponent and an InformationListModule, and the constructor chains lazy providers from
 * model to presenter. inject hands the presenter to the activity. The model and presenter are each
 * produced at most once per component, so every inject on the same component shares them.
 */
package com.melridor.xinfinance.component.creditcard.di;

import com.jess.arms.di.component.AppComponent;
import com.melridor.xinfinance.commonsdk.base.ActivityPresenterBinder;
import com.melridor.xinfinance.component.creditcard.dagger.InformationListModule;
import com.melridor.xinfinance.component.creditcard.mvp.contract.InformationListContract;
import com.melridor.xinfinance.component.creditcard.mvp.model.InformationListModelFactory;
import com.melridor.xinfinance.component.creditcard.mvp.presenter.InformationListPresenter;
import com.melridor.xinfinance.component.creditcard.mvp.presenter.InformationListPresenterFactory;
import com.melridor.xinfinance.component.creditcard.mvp.ui.activity.InformationListActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds InformationListModel and InformationListPresenter from the app component and the InformationListModule, and hands
 * the presenter to InformationListActivity on inject.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerInformationListComponent {
    private final Provider<InformationListPresenter> presenterProvider;

    private DaggerInformationListComponent(Builder builder) {
        final AppComponent app = builder.appComponent;
        // The model factory is created and asked for a model only when this memoized provider is
        // first used. builder.module is read at that moment, not during construction.
        Provider<InformationListContract.Model> modelProvider = DoubleCheck.provider(() -> builder.module.provideModel(InformationListModelFactory.create(app::repositoryManager, app::gson, app::application).get()));
        // This method reference binds the module now. Every get returns the view that module was
        // given at construction.
        Provider<InformationListContract.View2> viewProvider = builder.module::provideView;
        // The AppComponent dependencies are method references, so each is fetched only when the
        // presenter factory asks for it.
        InformationListPresenterFactory factory = InformationListPresenterFactory.create(modelProvider, viewProvider,
                app::rxErrorHandler, app::application, app::imageLoader, app::appManager);
        // DoubleCheck caches the presenter, so later inject calls reuse it.
        this.presenterProvider = DoubleCheck.provider(factory::createPresenter);
    }

    public static Builder builder() {
        return new Builder();
    }

    public void inject(InformationListActivity target) {
        ActivityPresenterBinder.setPresenter(target, presenterProvider.get());
    }

    public static final class Builder {
        private AppComponent appComponent;
        private InformationListModule module;

        private Builder() {
        }

        /**
         * Rejects null at once with NullPointerException, and calling it again replaces the
         * earlier value.
         */
        public Builder customComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder informationListModule(InformationListModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public DaggerInformationListComponent build() {
            // The AppComponent is checked first. Because the setters refuse null, these exceptions
            // mean a setter was skipped.
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            if (module == null) {
                throw new IllegalStateException(InformationListModule.class.getCanonicalName() + " must be set");
            }
            return new DaggerInformationListComponent(this);
        }
    }
}
