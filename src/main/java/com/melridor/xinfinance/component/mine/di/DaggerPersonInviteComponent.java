/*
 * Wires the person-invite screen in the constructor. Method-reference providers over the app
 * component's getters feed a memoized model, which the PersonInviteModule turns into a memoized
 * HelpListContract model. The module also supplies a memoized view, and these go into a memoized
 * presenter provider. inject passes that presenter to PersonInviteActivity via
 * ActivityPresenterBinder. Both the app component and the module are required before build, which
 * returns only the injector interface.
 */
package com.melridor.xinfinance.component.mine.di;

import android.app.Application;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.melridor.xinfinance.commonsdk.base.ActivityPresenterBinder;
import com.melridor.xinfinance.component.mine.di2.PersonInviteModule;
import com.melridor.xinfinance.component.mine.di2.PersonInviteViewFactory;
import com.melridor.xinfinance.component.mine.mvp.contract.HelpListContract;
import com.melridor.xinfinance.component.mine.mvp.model.PersonInviteModel;
import com.melridor.xinfinance.component.mine.mvp.presenter.PersonInvitePresenter;
import com.melridor.xinfinance.component.mine.mvp.presenter.PersonInvitePresenterFactory;
import com.melridor.xinfinance.component.mine.mvp.ui.activity.PersonInviteActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds the PersonInvite model and presenter from the app component and PersonInviteModule, and hands the
 * presenter to PersonInviteActivity on inject.
 */
public final class DaggerPersonInviteComponent implements PersonInviteActivityInjector {
    /**
     * Set once in the constructor. DoubleCheck gives every inject call on this component the same
     * presenter.
     */
    private final Provider<PersonInvitePresenter> presenterProvider;

    private DaggerPersonInviteComponent(Builder builder) {
        // The builder is read only while constructing, so the lambdas capture this app component
        // rather than the builder.
        final AppComponent app = builder.appComponent;
        // A method-reference provider has no cache: every get() calls the getter again.
        Provider<Application> applicationProvider = app::application;
        Provider<RxErrorHandler> rxErrorHandlerProvider = app::rxErrorHandler;
        Provider<ImageLoader> imageLoaderProvider = app::imageLoader;
        Provider<AppManager> appManagerProvider = app::appManager;
        // The model factory runs only on the first get() of this DoubleCheck, and later calls
        // return that same model.
        Provider<PersonInviteModel> modelProvider = DoubleCheck.provider(
                com.melridor.xinfinance.component.mine.mvp.model.PersonInviteModelFactory.create(app::repositoryManager, app::gson, applicationProvider));
        // Uses the module and the memoized model provider, and is memoized so one contract model
        // exists per component.
        Provider<HelpListContract.Model> contractModelProvider = DoubleCheck.provider(
                com.melridor.xinfinance.component.mine.di2.PersonInviteModelFactory.create(builder.module, modelProvider));
        // The view is created from the module only and memoized as well.
        Provider<HelpListContract.View2> viewProvider = DoubleCheck.provider(PersonInviteViewFactory.create(builder.module));
        // applicationProvider is passed to both the model factory and this presenter factory, so
        // both draw from one provider.
        this.presenterProvider = DoubleCheck.provider(PersonInvitePresenterFactory.create(contractModelProvider,
                viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(PersonInviteActivity activity) {
        // get() is called here, not in the constructor, so the presenter is first built at
        // injection.
        ActivityPresenterBinder.setPresenter(activity, presenterProvider.get());
    }

    public static final class Builder {
        private PersonInviteModule module;

        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Only stores the app component. Null throws NullPointerException right away, and a repeat
         * call replaces it.
         */
        public Builder initialize(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder personInviteModule(PersonInviteModule module) {
            // Null throws at once. The last module passed before build is the one used.
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public PersonInviteActivityInjector build() {
            // The module is checked first, so with nothing set the message names
            // PersonInviteModule. The setters' null checks mean these catch only a setter that was
            // never called.
            if (module == null) {
                throw new IllegalStateException(PersonInviteModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerPersonInviteComponent(this);
        }
    }
}
