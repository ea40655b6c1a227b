/*
 * Assembles the TeamBonusListPresenter for a TeamBonusListActivity from a TeamBonusListModule and
 * the app's AppComponent, and offers it to callers as a TeamBonusListActivityInjector.
 * newBuilder(), both setters and build() must come before injectTeamBonusListActivity. The
 * presenter is requested only in that method. DoubleCheck keeps the model, contract model, view
 * and presenter each single for the component.
 */
package com.melridor.xinfinance.component.data.dagger;

import android.app.Application;
import com.jess.arms.di.component.AppComponent;
import com.melridor.xinfinance.commonsdk.base.ActivityPresenterBinder;
import com.melridor.xinfinance.component.data.factory.TeamBonusListModule;
import com.melridor.xinfinance.component.data.mvp.contract.TeamBonusContract;
import com.melridor.xinfinance.component.data.mvp.model.TeamBonusListModel;
import com.melridor.xinfinance.component.data.mvp.presenter.TeamBonusListPresenter;
import com.melridor.xinfinance.component.data.mvp.presenter.TeamBonusListPresenterFactory;
import com.melridor.xinfinance.component.data.mvp.ui.activity.TeamBonusListActivity;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds the TeamBonusListActivity chain by hand, as Dagger would: app-level providers, then the model,
 * the contract model and view from TeamBonusListModule, then the presenter, which TeamBonusListComponent hands to
 * the activity on injectTeamBonusListActivity.
 */
public final class TeamBonusListComponent implements TeamBonusListActivityInjector {

    /**
     * Memoized by DoubleCheck, so every activity injected through this component shares one
     * presenter.
     */
    private Provider<TeamBonusListPresenter> presenterProvider;

    private TeamBonusListComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(Builder builder) {
        Provider<Application> applicationProvider = AppComponentProviders.application(builder.appComponent);
        // Two classes named TeamBonusListModelFactory meet here. This one, from the mvp.model
        // package, is called through newInstance; the one from the factory package three lines
        // below is called through create. Both are written fully qualified, so their names do not
        // clash.
        Provider<TeamBonusListModel> modelProvider = DoubleCheck.provider(com.melridor.xinfinance.component.data.mvp.model.TeamBonusListModelFactory.newInstance(
                AppComponentProviders.repositoryManager(builder.appComponent),
                AppComponentProviders.gson(builder.appComponent), applicationProvider));
        // Wraps modelProvider through the module to give TeamBonusContract.Model.
        Provider<TeamBonusContract.Model> contractModelProvider = DoubleCheck.provider(com.melridor.xinfinance.component.data.factory.TeamBonusListModelFactory.create(builder.module, modelProvider));
        // The view type is TeamBonusContract.View2, produced from the module alone.
        Provider<TeamBonusContract.View2> viewProvider = DoubleCheck.provider(com.melridor.xinfinance.component.data.factory.TeamBonusListViewFactory.create(builder.module));
        // Argument order follows TeamBonusListPresenterFactory.create: contract model, view, error
        // handler, application, image loader, app manager.
        this.presenterProvider = DoubleCheck.provider(TeamBonusListPresenterFactory.create(contractModelProvider, viewProvider,
                AppComponentProviders.rxErrorHandler(builder.appComponent), applicationProvider,
                AppComponentProviders.imageLoader(builder.appComponent),
                AppComponentProviders.appManager(builder.appComponent)));
    }

    @Override
    public void injectTeamBonusListActivity(TeamBonusListActivity target) {
        // The first call builds the presenter; later calls hand back the same instance.
        ActivityPresenterBinder.setPresenter(target, presenterProvider.get());
    }

    public static final class Builder {
        private TeamBonusListModule module;

        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Both inputs are checked so that initialize never reads a missing one.
         */
        public TeamBonusListActivityInjector build() {
            // The module is checked first, then the AppComponent, so when both are missing the
            // message names the module.
            if (module == null) {
                throw new IllegalStateException(TeamBonusListModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            // The declared return type is the injector interface, so callers see only
            // injectTeamBonusListActivity without a cast.
            return new TeamBonusListComponent(this);
        }

        public Builder teamBonusListModule(TeamBonusListModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        /**
         * Stores the AppComponent after a null check; initialize reads it for every app-level
         * provider.
         */
        public Builder initialize(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
