/*
 * Component for the home fragment. A Builder takes an AppComponent and a HomeModule, and the
 * constructor wires lazy providers from model to presenter. inject gives the fragment its
 * presenter. The model is built directly from the app's repository manager and routed through
 * HomeModule's static provideModel.
 */
package com.melridor.xinfinance.component.creditcard.di;

import com.jess.arms.di.component.AppComponent;
import com.melridor.xinfinance.commonsdk.base.FragmentPresenterBinder;
import com.melridor.xinfinance.component.creditcard.dagger.HomeModule;
import com.melridor.xinfinance.component.creditcard.mvp.contract.HomeContract;
import com.melridor.xinfinance.component.creditcard.mvp.model.HomeModel;
import com.melridor.xinfinance.component.creditcard.mvp.presenter.HomePresenter;
import com.melridor.xinfinance.component.creditcard.mvp.presenter.HomePresenterFactory;
import com.melridor.xinfinance.component.creditcard.mvp.ui.fragment.HomeFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds HomeModel and HomePresenter from the app component and HomeModule, and hands the
 * presenter to HomeFragment on inject.
 */
public final class DaggerHomeComponent {
    private final Provider<HomePresenter> homePresenterProvider;

    private DaggerHomeComponent(Builder builder) {
        final AppComponent app = builder.appComponent;
        // Both values are held in final locals, so the lambdas below capture these instances
        // rather than reading the builder later.
        final HomeModule module = builder.homeModule;
        // HomeModel is constructed here with only the repository manager. DoubleCheck makes that
        // happen at most once, on the first get.
        Provider<HomeContract.Model> modelProvider = DoubleCheck.provider(
                () -> HomeModule.provideModel(module, new HomeModel(app.repositoryManager())));
        // Left unmemoized because it only returns the view already stored in the module.
        Provider<HomeContract.View2> viewProvider = () -> HomeModule.provideView(module);
        HomePresenterFactory factory = HomePresenterFactory.create(modelProvider, viewProvider,
                app::rxErrorHandler, app::application, app::imageLoader, app::appManager);
        // Cached, so each inject on this component sees the same HomePresenter.
        this.homePresenterProvider = DoubleCheck.provider(factory::createPresenter);
    }

    public static Builder builder() {
        return new Builder();
    }

    public void inject(HomeFragment fragment) {
        // The fragment binder is used here because the target is a HomeFragment rather than an
        // activity.
        FragmentPresenterBinder.setPresenter(fragment, homePresenterProvider.get());
    }

    public static final class Builder {
        private AppComponent appComponent;
        private HomeModule homeModule;

        private Builder() {
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder homeModule(HomeModule homeModule) {
            this.homeModule = Preconditions.checkNotNull(homeModule);
            return this;
        }

        public DaggerHomeComponent build() {
            // The module is checked before the AppComponent. The setters already throw on null, so
            // this catches only a setter that was never called.
            if (homeModule == null) {
                throw new IllegalStateException(HomeModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerHomeComponent(this);
        }
    }
}
