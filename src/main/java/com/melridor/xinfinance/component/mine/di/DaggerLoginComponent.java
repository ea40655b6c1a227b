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
 * Wires a LoginPresenter into LoginActivity from a LoginModule and the shared appComponent.
 * Callers see it only as a LoginActivityInjector.
 */
public final class DaggerLoginComponent implements LoginActivityInjector {
  private javax.a.a_2<LoginModel> modelProvider;

  private ServiceProvider serviceProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  private javax.a.a_2<BindContract.Model> viewProvider;

  private javax.a.a_2<BindContract.View2> modelBinderProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private ImageLoaderProvider imageLoaderProvider;

  private RepositoryManagerProvider repositoryManagerProvider;

  private javax.a.a_2<LoginPresenter> presenterProvider;

  /**
   * Private, so Builder.build() is the only way in, and it has already rejected missing inputs.
   */
  private DaggerLoginComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each field must be assigned before it is passed to a factory, or the factory gets null. Here
   * the adapters come first, then modelProvider, viewProvider, modelBinderProvider and finally
   * presenterProvider.
   */
  private void initialize(final Builder builder) {
    this.serviceProvider = new ServiceProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    this.modelProvider =
        a.a.a_2.a(
            LoginModelFactory.create(serviceProvider, gsonProvider, applicationProvider));
    // viewProvider holds the BindContract.Model built from loginModule and modelProvider.
    // modelBinderProvider holds the View2, and both come from the same module.
    this.viewProvider =
        a.a.a_2.a(LoginContractFactory.create(builder.loginModule, modelProvider));
    this.modelBinderProvider = a.a.a_2.a(LoginViewFactory.create(builder.loginModule));
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    // The argument order follows LoginPresenterFactory.create. Every source it names is assigned
    // above.
    this.presenterProvider =
        a.a.a_2.a(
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
    injectLoginActivity(loginActivity);
  }

  /**
   * inject discards this return value, which the annotation allows.
   */
  @CanIgnoreReturnValue
  private LoginActivity injectLoginActivity(LoginActivity instance) {
    // This is the only place the activity's presenter is set.
    ActivityPresenterBinder.setPresenter(instance, presenterProvider.b());
    return instance;
  }

  /**
   * Each adapter reads one appComponent accessor on every b() call and keeps nothing. This one
   * uses g().
   */
  private static class GsonProvider implements javax.a.a_2<com.google.gson.e> {
    private final com.jess.arms.b.a.a_2 appComponent;

    GsonProvider(com.jess.arms.b.a.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.google.gson.e b() {
      return a.a.d.a(appComponent.g(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Uses c() and is consumed only by the model factory.
   */
  private static class ServiceProvider implements javax.a.a_2<com.jess.arms.c.j> {
    private final com.jess.arms.b.a.a_2 appComponent;

    ServiceProvider(com.jess.arms.b.a.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.c.j b() {
      return a.a.d.a(appComponent.c(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Uses a(). One instance serves both the model and the presenter.
   */
  private static class ApplicationProvider implements javax.a.a_2<Application> {
    private final com.jess.arms.b.a.a_2 appComponent;

    ApplicationProvider(com.jess.arms.b.a.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application b() {
      return a.a.d.a(appComponent.a(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Uses b() and is consumed only by the presenter.
   */
  private static class RepositoryManagerProvider implements javax.a.a_2<com.jess.arms.c.d> {
    private final com.jess.arms.b.a.a_2 appComponent;

    RepositoryManagerProvider(com.jess.arms.b.a.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.c.d b() {
      return a.a.d.a(appComponent.b(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Uses e() and is consumed only by the presenter.
   */
  private static class ImageLoaderProvider implements javax.a.a_2<com.jess.arms.http.imageloader.b_2> {
    private final com.jess.arms.b.a.a_2 appComponent;

    ImageLoaderProvider(com.jess.arms.b.a.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.http.imageloader.b_2 b() {
      return a.a.d.a(appComponent.e(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Uses d() and is consumed only by the presenter.
   */
  private static class RxErrorHandlerProvider implements javax.a.a_2<RxErrorHandler> {
    private final com.jess.arms.b.a.a_2 appComponent;

    RxErrorHandlerProvider(com.jess.arms.b.a.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler b() {
      return a.a.d.a(appComponent.d(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Both setters store their argument in a plain field. Repeated calls overwrite, and build()
   * rejects a field left unset.
   */
  public static final class Builder {
    private LoginModule loginModule;

    private com.jess.arms.b.a.a_2 appComponent;

    private Builder() {}

    /**
     * loginModule is checked first, so with both inputs missing the exception names LoginModule.
     */
    public LoginActivityInjector build() {
      if (loginModule == null) {
        throw new IllegalStateException(LoginModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(com.jess.arms.b.a.a_2.class.getCanonicalName() + " must be set");
      }
      return new DaggerLoginComponent(this);
    }

    public Builder loginModule(LoginModule loginModule) {
      this.loginModule = a.a.d.a(loginModule);
      return this;
    }

    public Builder appComponent(com.jess.arms.b.a.a_2 appComponent) {
      this.appComponent = a.a.d.a(appComponent);
      return this;
    }
  }
}
