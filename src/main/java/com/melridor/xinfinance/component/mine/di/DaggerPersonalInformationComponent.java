/*
 * Wires the personal-information screen in the constructor. The app component's getters are
 * adapted into method-reference providers, and a memoized model built from the repository manager,
 * Gson and application goes through PersonalInformationModule to become a memoized ProfileContract
 * model. The module also yields a memoized view, and all of these feed a memoized presenter
 * provider. inject passes that presenter to PersonalInformationActivity through
 * ActivityPresenterBinder. The builder must receive both inputs before build, which returns only
 * the injector interface.
 */
package com.melridor.xinfinance.component.mine.di;

import android.app.Application;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.melridor.xinfinance.commonsdk.base.ActivityPresenterBinder;
import com.melridor.xinfinance.component.mine.di2.PersonalInformationModule;
import com.melridor.xinfinance.component.mine.di2.PersonalInformationViewFactory;
import com.melridor.xinfinance.component.mine.mvp.contract.ProfileContract;
import com.melridor.xinfinance.component.mine.mvp.model.PersonalInformationModel;
import com.melridor.xinfinance.component.mine.mvp.presenter.PersonalInformationPresenter;
import com.melridor.xinfinance.component.mine.mvp.presenter.PersonalInformationPresenterFactory;
import com.melridor.xinfinance.component.mine.mvp.ui.activity.PersonalInformationActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds the PersonalInformation model and presenter from the app component and PersonalInformationModule, and hands the
 * presenter to PersonalInformationActivity on inject.
 */
public final class DaggerPersonalInformationComponent implements PersonalInformationActivityInjector {
    /**
     * Final, assigned once. DoubleCheck hands the same presenter to every inject call on this
     * component, while another component makes its own.
     */
    private final Provider<PersonalInformationPresenter> presenterProvider;

    private DaggerPersonalInformationComponent(Builder builder) {
        // The builder's fields are read during construction only, so later builder changes do not
        // reach this component.
        final AppComponent app = builder.appComponent;
        // Method references do no caching: each get() calls the app component's getter again.
        Provider<Application> applicationProvider = app::application;
        Provider<RxErrorHandler> rxErrorHandlerProvider = app::rxErrorHandler;
        Provider<ImageLoader> imageLoaderProvider = app::imageLoader;
        Provider<AppManager> appManagerProvider = app::appManager;
        // DoubleCheck delays the model factory until the first get() and then keeps that model, so
        // the contract-model factory below always receives one instance.
        Provider<PersonalInformationModel> modelProvider = DoubleCheck.provider(
                com.melridor.xinfinance.component.mine.mvp.model.PersonalInformationModelFactory.create(app::repositoryManager, app::gson, applicationProvider));
        // Receives the module and the memoized model provider, and is memoized so one
        // ProfileContract model exists per component.
        Provider<ProfileContract.Model> contractModelProvider = DoubleCheck.provider(
                com.melridor.xinfinance.component.mine.di2.PersonalInformationModelFactory.create(builder.module, modelProvider));
        // The view comes from the module only and is memoized too.
        Provider<ProfileContract.View2> viewProvider = DoubleCheck.provider(PersonalInformationViewFactory.create(builder.module));
        // The same applicationProvider instance reaches both the model factory and the presenter
        // factory.
        this.presenterProvider = DoubleCheck.provider(PersonalInformationPresenterFactory.create(contractModelProvider,
                viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(PersonalInformationActivity activity) {
        // Calling get() here rather than in the constructor delays building the presenter until
        // the first injection.
        ActivityPresenterBinder.setPresenter(activity, presenterProvider.get());
    }

    public static final class Builder {
        private PersonalInformationModule module;

        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Despite the name, this only stores the app component. Null throws NullPointerException
         * immediately, and calling again replaces the value.
         */
        public Builder initialize(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder personalInformationModule(PersonalInformationModule module) {
            // Null throws at once. A repeat call replaces the earlier module, so the last one
            // before build wins.
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public PersonalInformationActivityInjector build() {
            // The module is checked ahead of the app component, so with neither set the message
            // names PersonalInformationModule. Because the setters reject null, these checks fire
            // only for a setter never called.
            if (module == null) {
                throw new IllegalStateException(PersonalInformationModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerPersonalInformationComponent(this);
        }
    }
}
