/*
 * Wires the order-list page fragment in the constructor. The app component's getters become
 * method-reference providers, and a memoized model feeds a contract model obtained through
 * OrderListPageModule. The module also supplies the view, and everything flows into a memoized
 * presenter provider. inject hands that presenter to OrderListPageFragment through
 * FragmentPresenterBinder. The builder must get both the app component and the module before
 * build, which exposes only OrderListPageFragmentInjector.
 */
package com.melridor.xinfinance.component.mine.di;

import android.app.Application;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.melridor.xinfinance.commonsdk.base.FragmentPresenterBinder;
import com.melridor.xinfinance.component.mine.di2.OrderListPageModule;
import com.melridor.xinfinance.component.mine.di2.OrderListPageViewFactory;
import com.melridor.xinfinance.component.mine.mvp.contract.OrderListContract;
import com.melridor.xinfinance.component.mine.mvp.model.OrderListPageModel;
import com.melridor.xinfinance.component.mine.mvp.presenter.OrderListPagePresenter;
import com.melridor.xinfinance.component.mine.mvp.presenter.OrderListPagePresenterFactory;
import com.melridor.xinfinance.component.mine.mvp.ui.fragment.OrderListPageFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds the OrderListPage model and presenter from the app component and OrderListPageModule, and hands the
 * presenter to OrderListPageFragment on inject.
 */
public final class DaggerOrderListPageComponent implements OrderListPageFragmentInjector {
    /**
     * Final, assigned once. Memoizing means repeated inject calls on one component share a single
     * presenter, and a new component makes a new one.
     */
    private final Provider<OrderListPagePresenter> presenterProvider;

    private DaggerOrderListPageComponent(Builder builder) {
        // The builder is consulted only here, so values set on it after build never reach this
        // component.
        final AppComponent app = builder.appComponent;
        // Each method reference calls the app component's getter anew on every get(), with no
        // caching of its own.
        Provider<Application> applicationProvider = app::application;
        Provider<RxErrorHandler> rxErrorHandlerProvider = app::rxErrorHandler;
        Provider<ImageLoader> imageLoaderProvider = app::imageLoader;
        Provider<AppManager> appManagerProvider = app::appManager;
        // DoubleCheck holds off on the model factory until the first get() and then returns the
        // same model, so the contract-model factory always receives one instance.
        Provider<OrderListPageModel> modelProvider = DoubleCheck.provider(
                com.melridor.xinfinance.component.mine.mvp.model.OrderListPageModelFactory.create(app::repositoryManager, app::gson, applicationProvider));
        // Built from the module and the memoized model provider, and memoized so a single contract
        // model exists per component.
        Provider<OrderListContract.Model> contractModelProvider = DoubleCheck.provider(
                com.melridor.xinfinance.component.mine.di2.OrderListPageModelFactory.create(builder.module, modelProvider));
        // The view depends on the module only and is memoized, so the presenter keeps one view
        // object.
        Provider<OrderListContract.View2> viewProvider = DoubleCheck.provider(OrderListPageViewFactory.create(builder.module));
        // applicationProvider is shared with the model factory above, so both ask the same
        // provider for the application.
        this.presenterProvider = DoubleCheck.provider(OrderListPagePresenterFactory.create(contractModelProvider,
                viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(OrderListPageFragment fragment) {
        // Uses the fragment binder because the target is a fragment. Calling get() here defers
        // presenter creation until the first injection.
        FragmentPresenterBinder.setPresenter(fragment, presenterProvider.get());
    }

    public static final class Builder {
        private OrderListPageModule module;

        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Only stores the app component, whatever its name suggests. Null throws
         * NullPointerException at once, and calling again replaces the value.
         */
        public Builder initialize(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder orderListPageModule(OrderListPageModule module) {
            // Null throws immediately. A repeat call replaces the stored module, so the last one
            // before build wins.
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public OrderListPageFragmentInjector build() {
            // The module check comes first, so with nothing set the error names
            // OrderListPageModule. Since the setters reject null, these checks fire only when a
            // setter was never called.
            if (module == null) {
                throw new IllegalStateException(OrderListPageModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerOrderListPageComponent(this);
        }
    }
}
