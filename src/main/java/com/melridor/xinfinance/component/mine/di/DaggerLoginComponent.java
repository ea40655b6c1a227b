/*
 * Builds the dependencies of LoginActivity and gives the activity a LoginPresenter. Builder
 * gathers a LoginModule and an AppComponent, build() checks both, and the constructor wires all
 * providers once in initialize(). AppComponent adapters feed the model. The model feeds
 * viewProvider, and the presenter is made from viewProvider, modelBinderProvider and further
 * adapters. inject() takes the cached presenter and binds it to the activity through
 * ActivityPresenterBinder. Because the model, viewProvider, modelBinderProvider and presenter are
 * wrapped in DoubleCheck, each is created at most once per component instance.
 */
package com.melridor.xinfinance.component.mine.di;

import android.app.Application;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.melridor.xinfinance.commonsdk.base.ActivityPresenterBinder;
import com.melridor.xinfinance.component.mine.di2.LoginContractFactory;
import com.melridor.xinfinance.component.mine.di2.LoginModule;
import com.melridor.xinfinance.component.mine.di2.LoginViewFactory;
import com.melridor.xinfinance.component.mine.mvp.contract.BindContract;
import com.melridor.xinfinance.component.mine.mvp.model.LoginModel;
import com.melridor.xinfinance.component.mine.mvp.model.LoginModelFactory;
import com.melridor.xinfinance.component.mine.mvp.presenter.LoginPresenter;
import com.melridor.xinfinance.component.mine.mvp.presenter.LoginPresenterFactory;
import com.melridor.xinfinance.component.mine.mvp.ui.activity.LoginActivity;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Callers see it as a LoginActivityInjector, since build() returns that type rather than the
 * concrete class.
 */
public final class DaggerLoginComponent implements LoginActivityInjector {
  /**
   * Holds the cached LoginModel, created on the first request.
   */
  private javax.inject.Provider<LoginModel> modelProvider;

  private ServiceProvider serviceProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  /**
   * Though named view, it yields BindContract.Model, made from the module plus modelProvider.
   */
  private javax.inject.Provider<BindContract.Model> viewProvider;

  /**
   * Yields BindContract.View2 from the module alone.
   */
  private javax.inject.Provider<BindContract.View2> modelBinderProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private ImageLoaderProvider imageLoaderProvider;

  private RepositoryManagerProvider repositoryManagerProvider;

  /**
   * Holds the single cached LoginPresenter for this component.
   */
  private javax.inject.Provider<LoginPresenter> presenterProvider;

  /**
   * The constructor is private, so the only way in is Builder.build(), which has already rejected
   * missing parts.
   */
  private DaggerLoginComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each adapter and provider must be assigned before any factory receives it. A factory given a
   * field not yet assigned would hold null.
   */
  private void initialize(final Builder builder) {
    this.serviceProvider = new ServiceProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // The model gets the repositoryManager(), gson() and application() adapters, and DoubleCheck
    // defers creation to the first get().
    this.modelProvider =
        dagger.internal.DoubleCheck.provider(
            LoginModelFactory.create(serviceProvider, gsonProvider, applicationProvider));
    // Depends on modelProvider, so it must follow the assignment above.
    this.viewProvider =
        dagger.internal.DoubleCheck.provider(LoginContractFactory.create(builder.loginModule, modelProvider));
    // Needs only the module.
    this.modelBinderProvider = dagger.internal.DoubleCheck.provider(LoginViewFactory.create(builder.loginModule));
    // These adapters are presenter-only and look up AppComponent on every get().
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    // The argument order matches the presenter factory: view, model binder, error handler,
    // application, image loader, then the appManager() adapter.
    this.presenterProvider =
        dagger.internal.DoubleCheck.provider(
            LoginPresenterFactory.create(
                viewProvider,
                modelBinderProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                repositoryManagerProvider));
  }

  @Override
  public void inject(LoginActivity loginActivity) {
    // Forwards to the helper and drops its returned instance.
    injectLoginActivity(loginActivity);
  }

  @CanIgnoreReturnValue
  private LoginActivity injectLoginActivity(LoginActivity instance) {
    // Calling get() here builds the presenter on first use. A second LoginActivity injected by the
    // same component receives that same presenter.
    ActivityPresenterBinder.setPresenter(instance, presenterProvider.get());
    return instance;
  }

  /**
   * Each adapter reads one appComponent accessor on every get() call and keeps nothing. This one
   * uses gson().
   */
  private static class GsonProvider implements javax.inject.Provider<com.google.gson.Gson> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    GsonProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.google.gson.Gson get() {
      return dagger.internal.Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Uses repositoryManager() and is consumed only by the model factory.
   */
  private static class ServiceProvider implements javax.inject.Provider<com.jess.arms.integration.IRepositoryManager> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    ServiceProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.integration.IRepositoryManager get() {
      // A null from repositoryManager() fails here with a NullPointerException rather than
      // reaching the model.
      return dagger.internal.Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Uses application(). One instance serves both the model and the presenter.
   */
  private static class ApplicationProvider implements javax.inject.Provider<Application> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    ApplicationProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      // application() must not return null; checkNotNull throws with this message if it does.
      return dagger.internal.Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Uses appManager() and is consumed only by the presenter.
   */
  private static class RepositoryManagerProvider implements javax.inject.Provider<com.jess.arms.integration.AppManager> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    RepositoryManagerProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.integration.AppManager get() {
      return dagger.internal.Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Uses imageLoader() and is consumed only by the presenter.
   */
  private static class ImageLoaderProvider implements javax.inject.Provider<com.jess.arms.http.imageloader.ImageLoader> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    ImageLoaderProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.http.imageloader.ImageLoader get() {
      return dagger.internal.Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Uses rxErrorHandler() and is consumed only by the presenter.
   */
  private static class RxErrorHandlerProvider implements javax.inject.Provider<RxErrorHandler> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    RxErrorHandlerProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return dagger.internal.Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Holds the module and AppComponent until build(); both setters can be called in either order.
   */
  public static final class Builder {
    private LoginModule loginModule;

    private com.jess.arms.di.component.AppComponent appComponent;

    private Builder() {}

    /**
     * Missing parts are checked module first. Example: a builder with only appComponent set throws
     * IllegalStateException naming LoginModule.
     */
    public LoginActivityInjector build() {
      if (loginModule == null) {
        throw new IllegalStateException(LoginModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
      }
      // The new component reads this builder only inside its constructor, so later changes to the
      // builder do not affect it.
      return new DaggerLoginComponent(this);
    }

    public Builder loginModule(LoginModule loginModule) {
      // Null is rejected at once with NullPointerException, so build() sees null only if this
      // setter was skipped.
      this.loginModule = dagger.internal.Preconditions.checkNotNull(loginModule);
      return this;
    }

    public Builder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
      // Setting it again replaces the earlier AppComponent, and the last value wins at build().
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
