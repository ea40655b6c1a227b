/*
 * Wires the order-detail screen directly in the constructor. The app component's getters become
 * method-reference providers, and a memoized model built from the repository manager, Gson and
 * application feeds a module-backed, memoized contract model. The module also gives a memoized
 * view, and all of these reach a memoized presenter provider. inject passes that presenter to
 * OrderDetailActivity via ActivityPresenterBinder. Build needs both the app component and the
 * module, and returns only the injector interface.
 */
package com.melridor.xinfinance.component.mine.di;

import android.app.Application;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.melridor.xinfinance.commonsdk.base.ActivityPresenterBinder;
import com.melridor.xinfinance.component.mine.di2.OrderDetailModule;
import com.melridor.xinfinance.component.mine.di2.OrderDetailViewFactory;
import com.melridor.xinfinance.component.mine.mvp.contract.BaseMineContract;
import com.melridor.xinfinance.component.mine.mvp.model.OrderDetailModel;
import com.melridor.xinfinance.component.mine.mvp.presenter.OrderDetailPresenter;
import com.melridor.xinfinance.component.mine.mvp.presenter.OrderDetailPresenterFactory;
import com.melridor.xinfinance.component.mine.mvp.ui.activity.OrderDetailActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds the OrderDetail model and presenter from the app component and OrderDetailModule, and hands the
 * presenter to OrderDetailActivity on inject.
 */
public final class DaggerOrderDetailComponent implements OrderDetailActivityInjector {
    /**
     * Final and set once in the constructor. DoubleCheck returns the same presenter to every
     * inject call on this component.
     */
    private final Provider<OrderDetailPresenter> presenterProvider;

    private DaggerOrderDetailComponent(Builder builder) {
        // The builder is read only during construction. The method references below capture this
        // app component, not the builder.
        final AppComponent app = builder.appComponent;
        // Method references are not cached, so each get() calls the app component's getter again.
        Provider<Application> applicationProvider = app::application;
        Provider<RxErrorHandler> rxErrorHandlerProvider = app::rxErrorHandler;
        Provider<ImageLoader> imageLoaderProvider = app::imageLoader;
        Provider<AppManager> appManagerProvider = app::appManager;
        // DoubleCheck defers the model factory until the first get() and keeps that model, so the
        // contract-model factory below always receives one instance.
        Provider<OrderDetailModel> modelProvider = DoubleCheck.provider(
                com.melridor.xinfinance.component.mine.mvp.model.OrderDetailModelFactory.create(app::repositoryManager, app::gson, applicationProvider));
        // Takes the module and the memoized model provider, and is memoized so one contract model
        // exists per component.
        Provider<BaseMineContract.Model> contractModelProvider = DoubleCheck.provider(
                com.melridor.xinfinance.component.mine.di2.OrderDetailModelFactory.create(builder.module, modelProvider));
        // The view is obtained from the module only and memoized as well.
        Provider<BaseMineContract.View2> viewProvider = DoubleCheck.provider(OrderDetailViewFactory.create(builder.module));
        // The same applicationProvider instance goes to both the model factory and the presenter
        // factory.
        this.presenterProvider = DoubleCheck.provider(OrderDetailPresenterFactory.create(contractModelProvider,
                viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(OrderDetailActivity activity) {
        // Calling get() here rather than in the constructor delays creating the presenter until
        // the first injection.
        ActivityPresenterBinder.setPresenter(activity, presenterProvider.get());
    }

    public static final class Builder {
        private OrderDetailModule module;

        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Despite its name, this only stores the app component. Null throws NullPointerException
         * immediately, and a repeat call replaces the stored value.
         */
        public Builder initialize(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        /**
         * Null throws at once. The last module passed before build is the one used.
         */
        public Builder orderDetailModule(OrderDetailModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public OrderDetailActivityInjector build() {
            // The module is checked before the app component, so with neither set the message
            // names OrderDetailModule. The setters' own null checks mean these fire only when a
            // setter was never called.
            if (module == null) {
                throw new IllegalStateException(OrderDetailModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerOrderDetailComponent(this);
        }
    }
}
