/*
 * Builds the promote screen's objects on demand. Builder collects a PromoteModule and an
 * AppComponent, and build() rejects the call if either is missing. The constructor then wires
 * every provider once in initialize(). The nested providers query the AppComponent on each call.
 * The model, model contract, view and presenter providers are wrapped in DoubleCheck, so inject()
 * creates them on the first call and reuses them afterwards. The presenter is then passed, with
 * the activity, to ActivityPresenterBinder.setPresenter.
 */
package com.melridor.xinfinance.component.mine.di;

import dagger.internal.DoubleCheck;
import android.app.Application;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.jess.arms.di.component.AppComponent;
import com.melridor.xinfinance.commonsdk.base.ActivityPresenterBinder;
import com.melridor.xinfinance.component.mine.di2.PromoteModelFactory;
import com.melridor.xinfinance.component.mine.di2.PromoteModule;
import com.melridor.xinfinance.component.mine.di2.PromoteViewFactory;
import com.melridor.xinfinance.component.mine.mvp.contract.PayListContract;
import com.melridor.xinfinance.component.mine.mvp.model.PromoteModel;
import com.melridor.xinfinance.component.mine.mvp.presenter.PromotePresenter;
import com.melridor.xinfinance.component.mine.mvp.presenter.PromotePresenterFactory;
import com.melridor.xinfinance.component.mine.mvp.ui.activity.PromoteActivity;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import static dagger.internal.Preconditions.checkNotNull;

/**
 * Builds the object graph for PromoteActivity from a PromoteModule and an AppComponent instance.
 * Each component holds its own cached model, view and presenter.
 */
public final class DaggerPromoteComponent implements PromoteActivityInjector {
    /**
     * Each get() returns appComponent.repositoryManager() typed as IRepositoryManager; only the
     * PromoteModel factory receives it.
     */
    private CacheProvider cacheProvider;

    /**
     * Used only by the PromoteModel factory.
     */
    private GsonProvider gsonProvider;

    /**
     * Shared by the PromoteModel factory and the presenter factory; it does not cache, so each
     * consumer calls appComponent.application() separately.
     */
    private ApplicationProvider applicationProvider;

    /**
     * Memoized by DoubleCheck, so every get() after the first returns the same PromoteModel.
     */
    private javax.inject.Provider<PromoteModel> promoteModelProvider;

    /**
     * Wraps the memoized concrete model through the module's identity binding; the presenter
     * depends on this contract type, not on PromoteModel directly.
     */
    private javax.inject.Provider<PayListContract.Model> promoteModelContractProvider;

    /**
     * Reads the view given to PromoteModule's constructor; a null view is not caught by build()
     * and only fails on this provider's first get().
     */
    private javax.inject.Provider<PayListContract.View2> promoteViewProvider;

    private RxErrorHandlerProvider rxErrorHandlerProvider;

    private ImageLoaderProvider imageLoaderProvider;

    /**
     * Each get() returns appComponent.appManager(); it is the last argument to the presenter
     * factory.
     */
    private RepositoryManagerProvider repositoryManagerProvider;

    /**
     * Memoized, so every inject() on one component instance receives the same presenter object.
     */
    private javax.inject.Provider<PromotePresenter> promotePresenterProvider;

    /**
     * Reachable only through Builder.build(), which has already confirmed both inputs are
     * non-null.
     */
    private DaggerPromoteComponent(Builder builder) {

        initialize(builder);
    }

    /**
     * The new Builder has both inputs unset, so build() throws until promoteModule() and
     * appComponent() have both been called.
     */
    public static Builder builder() {
        return new Builder();
    }


    /**
     * Providers are created in dependency order: each one must exist before a factory that takes
     * it. The presenter comes last because it needs the model contract, the view and four
     * AppComponent-backed providers.
     */
    private void initialize(final Builder builder) {

        this.cacheProvider = new CacheProvider(builder.appComponent);

        this.gsonProvider = new GsonProvider(builder.appComponent);

        this.applicationProvider = new ApplicationProvider(builder.appComponent);

        // Fully qualified because the imported di2 factory has the same simple name; this one is
        // from the model package and takes the three AppComponent-backed providers.
        this.promoteModelProvider = DoubleCheck.provider(com.melridor.xinfinance.component.mine.mvp.model.PromoteModelFactory.create(cacheProvider, gsonProvider, applicationProvider));

        // Takes the memoized PromoteModel, passes it unchanged through bindPromoteModel and
        // null-checks the result.
        this.promoteModelContractProvider = DoubleCheck.provider(PromoteModelFactory.create(builder.promoteModule, promoteModelProvider));

        this.promoteViewProvider = DoubleCheck.provider(PromoteViewFactory.create(builder.promoteModule));

        this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);

        this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);

        this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);

        // The six providers are passed in the order PromotePresenterFactory.create declares them.
        // A mismatch between two providers of the same type would compile but pass the wrong
        // dependency.
        this.promotePresenterProvider = DoubleCheck.provider(PromotePresenterFactory.create(promoteModelContractProvider, promoteViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, repositoryManagerProvider));
    }

    @Override
    public void inject(PromoteActivity activity) {
        injectPromoteActivity(activity);
    }

    /**
     * inject() discards the returned activity, and the annotation allows that without a warning.
     */
    @CanIgnoreReturnValue
    private PromoteActivity injectPromoteActivity(PromoteActivity instance) {
        // The first call builds the presenter, model and view. It throws NullPointerException if
        // the module's view is null or any AppComponent method returns null.
        ActivityPresenterBinder.setPresenter(instance, promotePresenterProvider.get());
        return instance;
    }

    public static final class Builder {
        /**
         * Both inputs stay null until their setters run; only build() checks them.
         */
        private PromoteModule promoteModule;

        private AppComponent appComponent;

        private Builder() {
        }


        /**
         * The module is checked first, so with both inputs missing the message names
         * PromoteModule. For example, builder().appComponent(c).build() throws
         * IllegalStateException and constructs nothing.
         */
        public PromoteActivityInjector build() {
            if (promoteModule == null) {
                throw new IllegalStateException(PromoteModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerPromoteComponent(this);
        }


        /**
         * checkNotNull throws NullPointerException at once, so a null argument fails here rather
         * than in build(); a second call replaces the earlier module.
         */
        public Builder promoteModule(PromoteModule promoteModule) {
            this.promoteModule = checkNotNull(promoteModule);
            return this;
        }


        /**
         * Same rule as promoteModule(): null is rejected immediately and the last non-null value
         * wins.
         */
        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = checkNotNull(appComponent);
            return this;
        }
    }

    /**
     * None of these nested providers caches anything. Every get() calls the AppComponent method
     * again and throws NullPointerException if it returns null.
     */
    private static class RepositoryManagerProvider implements javax.inject.Provider<com.jess.arms.integration.AppManager> {
        private final AppComponent appComponent;

        RepositoryManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public com.jess.arms.integration.AppManager get() {
            return checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Consumed only by the presenter factory.
     */
    private static class ImageLoaderProvider implements javax.inject.Provider<com.jess.arms.http.imageloader.ImageLoader> {
        private final AppComponent appComponent;

        ImageLoaderProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public com.jess.arms.http.imageloader.ImageLoader get() {
            return checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Consumed only by the presenter factory.
     */
    private static class RxErrorHandlerProvider implements javax.inject.Provider<RxErrorHandler> {
        private final AppComponent appComponent;

        RxErrorHandlerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RxErrorHandler get() {
            return checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * The only nested provider passed to two factories: the model factory and the presenter
     * factory.
     */
    private static class ApplicationProvider implements javax.inject.Provider<Application> {
        private final AppComponent appComponent;

        ApplicationProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Application get() {
            return checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Consumed only by the PromoteModel factory.
     */
    private static class GsonProvider implements javax.inject.Provider<com.google.gson.Gson> {
        private final AppComponent appComponent;

        GsonProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public com.google.gson.Gson get() {
            return checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Declared as an IRepositoryManager provider and backed by repositoryManager(); read only
     * through the PromoteModel factory.
     */
    private static class CacheProvider implements javax.inject.Provider<com.jess.arms.integration.IRepositoryManager> {
        private final AppComponent appComponent;

        CacheProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public com.jess.arms.integration.IRepositoryManager get() {
            return checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
