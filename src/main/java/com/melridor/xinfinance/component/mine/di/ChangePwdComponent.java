/*
 * Builds the object graph that gives ChangePwdActivity its presenter. Services come from an
 * AppComponent, and the view is the WithdrawContract.View2 object passed to the Builder's view()
 * method, wrapped as-is with InstanceFactory. The Builder is private and reached only as a
 * ChangePwdActivityInjector.Builder from builder(); build() requires both the AppComponent and the
 * view. initialize wires the providers in dependency order, caching the model and presenter with
 * DoubleCheck, and inject passes the cached presenter to the activity through
 * ActivityPresenterBinder.
 */
package com.melridor.xinfinance.component.mine.di;

import android.app.Application;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.jess.arms.di.component.AppComponent;
import com.melridor.xinfinance.commonsdk.base.ActivityPresenterBinder;
import com.melridor.xinfinance.component.mine.mvp.model.ChangePwdModel;
import com.melridor.xinfinance.component.mine.mvp.model.ChangePwdModel_Factory;
import com.melridor.xinfinance.component.mine.mvp.presenter.ChangePwdPresenter;
import com.melridor.xinfinance.component.mine.mvp.presenter.ChangePwdPresenterFactory;
import com.melridor.xinfinance.component.mine.mvp.ui.activity.ChangePwdActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Every field is set once in initialize, so one component instance holds one fixed graph.
 */
public final class ChangePwdComponent implements ChangePwdActivityInjector {
  private CacheFactory cacheFactory;

  private GsonFactory gsonFactory;

  private ApplicationFactory applicationFactory;

  private Provider<ChangePwdModel> modelProvider;

  private Provider<com.melridor.xinfinance.component.mine.mvp.contract.WithdrawContract.View2> viewProvider;

  private ErrorHandlerFactory errorHandlerFactory;

  private ImageLoaderFactory imageLoaderFactory;

  private AppManagerFactory appManagerFactory;

  private Provider<ChangePwdPresenter> presenterProvider;

  /**
   * Private, so instances come only from Builder.build(), after both inputs have been checked.
   */
  private ChangePwdComponent(Builder builder) {

    initialize(builder);
  }

  /**
   * Returns the interface type, so callers see only appComponent(), view() and build(), and the
   * concrete Builder stays hidden.
   */
  public static ChangePwdActivityInjector.Builder builder() {
    return new Builder();
  }

  /**
   * Providers are created before the providers that take them: the model needs the cache, Gson and
   * application factories, and the presenter needs the model, the view and the last three
   * AppComponent adapters.
   */
  private void initialize(final Builder builder) {
    this.cacheFactory = new CacheFactory(builder.appComponent);
    this.gsonFactory = new GsonFactory(builder.appComponent);
    this.applicationFactory = new ApplicationFactory(builder.appComponent);
    // DoubleCheck keeps the first ChangePwdModel built, so the presenter always receives that one
    // model.
    this.modelProvider =
        DoubleCheck.provider(ChangePwdModel_Factory.create(cacheFactory, gsonFactory, applicationFactory));
    // InstanceFactory returns the exact object given to view() on every get(); changePwdModule
    // holds that view, so the presenter works with the caller's own view instance.
    this.viewProvider = InstanceFactory.create(builder.changePwdModule);
    this.errorHandlerFactory = new ErrorHandlerFactory(builder.appComponent);
    this.imageLoaderFactory = new ImageLoaderFactory(builder.appComponent);
    this.appManagerFactory = new AppManagerFactory(builder.appComponent);
    // the model provider is passed raw, the presenter factory expects the contract's model type
    this.presenterProvider =
        DoubleCheck.provider(ChangePwdPresenterFactory.create(
            (Provider) modelProvider,
            viewProvider,
            errorHandlerFactory,
            applicationFactory,
            imageLoaderFactory,
            appManagerFactory));
  }

  @Override
  public void inject(ChangePwdActivity contractActivity) {
    // Injecting two activities through one component gives both the same presenter, and so the
    // same view object.
    injectActivity(contractActivity);
  }

  @CanIgnoreReturnValue
  private ChangePwdActivity injectActivity(ChangePwdActivity instance) {
    // Any null returned by the AppComponent while the presenter chain is first built surfaces here
    // as a NullPointerException.
    ActivityPresenterBinder.setPresenter(instance, presenterProvider.get());
    return instance;
  }

  /**
   * The setters reject null immediately with a NullPointerException; an input that was never set
   * is reported by build() as an IllegalStateException.
   */
  private static final class Builder implements ChangePwdActivityInjector.Builder {
    private com.melridor.xinfinance.component.mine.mvp.contract.WithdrawContract.View2 changePwdModule;

    private AppComponent appComponent;

    @Override
    public ChangePwdActivityInjector.Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public ChangePwdActivityInjector.Builder view(com.melridor.xinfinance.component.mine.mvp.contract.WithdrawContract.View2 changePwdModule) {
      this.changePwdModule = Preconditions.checkNotNull(changePwdModule);
      return this;
    }

    @Override
    public ChangePwdActivityInjector build() {
      // The AppComponent is checked first, so with both inputs missing the error names
      // AppComponent.
      if (appComponent == null) {
        throw new IllegalStateException(com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
      }
      if (changePwdModule == null) {
        throw new IllegalStateException(com.melridor.xinfinance.component.mine.mvp.contract.WithdrawContract.View2.class.getCanonicalName() + " must be set");
      }
      return new ChangePwdComponent(this);
    }
  }

  /**
   * This and the five adapters below query the AppComponent on every get() without caching, and
   * turn a null result into a NullPointerException with a fixed message.
   */
  private static class AppManagerFactory implements Provider<com.jess.arms.integration.AppManager> {
    private final AppComponent appComponent;

    AppManagerFactory(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.integration.AppManager get() {
      return Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ImageLoaderFactory implements Provider<com.jess.arms.http.imageloader.ImageLoader> {
    private final AppComponent appComponent;

    ImageLoaderFactory(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.http.imageloader.ImageLoader get() {
      return Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ErrorHandlerFactory implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    ErrorHandlerFactory(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApplicationFactory implements Provider<Application> {
    private final AppComponent appComponent;

    ApplicationFactory(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GsonFactory implements Provider<com.google.gson.Gson> {
    private final AppComponent appComponent;

    GsonFactory(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.google.gson.Gson get() {
      return Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class CacheFactory implements Provider<com.jess.arms.integration.IRepositoryManager> {
    private final AppComponent appComponent;

    CacheFactory(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    /**
     * The repository manager returned here is the model factory's first argument.
     */
    @Override
    public com.jess.arms.integration.IRepositoryManager get() {
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
