package com.melridor.xinfinance.app.app.main.di;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.melridor.xinfinance.app.app.di.module.MainModule;
import com.melridor.xinfinance.app.app.di.module.ProvideModelFactory;
import com.melridor.xinfinance.app.app.di.module.ProvideViewFactory;
import com.melridor.xinfinance.app.app.mvp.contract.MainContract;
import com.melridor.xinfinance.app.app.mvp.model.MainModel;
import com.melridor.xinfinance.app.app.mvp.model.MainModelFactory;
import com.melridor.xinfinance.app.app.mvp.presenter.MainPresenter;
import com.melridor.xinfinance.app.app.mvp.presenter.MainPresenterFactory;
import com.melridor.xinfinance.app.app.mvp.ui.activity.MainActivity;
import com.melridor.xinfinance.commonsdk.base.ActivityPresenterBinder;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds MainModel and MainPresenter from the app component and MainModule, and hands the
 * presenter to MainActivity on inject.
 */
public final class MainComponentImpl {
    private final Provider<MainPresenter> mainPresenterProvider;

    private MainComponentImpl(Builder builder) {
        final AppComponent app = builder.appComponent;
        Provider<Application> applicationProvider = app::application;
        Provider<IRepositoryManager> repositoryManagerProvider = app::repositoryManager;
        Provider<Gson> gsonProvider = app::gson;
        Provider<RxErrorHandler> rxErrorHandlerProvider = app::rxErrorHandler;
        Provider<ImageLoader> imageLoaderProvider = app::imageLoader;
        Provider<AppManager> appManagerProvider = app::appManager;
        Provider<MainModel> mainModelProvider = DoubleCheck.provider(
                MainModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
        Provider<MainContract.Model> modelProvider = DoubleCheck.provider(
                ProvideModelFactory.create(builder.mainModule, mainModelProvider));
        Provider<MainContract.View2> viewProvider = DoubleCheck.provider(
                ProvideViewFactory.create(builder.mainModule));
        this.mainPresenterProvider = DoubleCheck.provider(MainPresenterFactory.create(modelProvider,
                viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider,
                appManagerProvider));
    }

    public static Builder builder() {
        return new Builder();
    }

    public void inject(MainActivity activity) {
        ActivityPresenterBinder.setPresenter(activity, mainPresenterProvider.get());
    }

    public static final class Builder {
        private MainModule mainModule;

        private AppComponent appComponent;

        private Builder() {
        }

        public Builder initialize(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder mainModule(MainModule mainModule) {
            this.mainModule = Preconditions.checkNotNull(mainModule);
            return this;
        }

        public MainComponentImpl build() {
            if (mainModule == null) {
                throw new IllegalStateException(MainModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new MainComponentImpl(this);
        }
    }
}
