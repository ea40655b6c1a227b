/*
 * Builds the object graph for the strategy detail screen with Dagger's runtime helpers and injects
 * its presenter into a StrategyDetailActivity. The builder collects an AppComponent and a
 * StrategyDetailModule, initialize chains them into providers, and inject pulls the presenter from
 * the end of that chain. The model, the module's two contract bindings and the presenter are
 * wrapped in DoubleCheck, so one component instance creates each of them once, on first request.
 * The AppComponent-backed adapters instead ask the AppComponent again on every get().
 */
package com.melridor.xinfinance.component.strategy.di;

import android.app.Application;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.melridor.xinfinance.commonsdk.base.ActivityPresenterBinder;
import com.melridor.xinfinance.component.strategy.di.module.StrategyDetailModule;
import com.melridor.xinfinance.component.strategy.di.module.StrategyDetailProvideModelFactory;
import com.melridor.xinfinance.component.strategy.di.module.StrategyDetailProvideViewFactory;
import com.melridor.xinfinance.component.strategy.mvp.contract.StrategyDetailContract;
import com.melridor.xinfinance.component.strategy.mvp.model.StrategyDetailModel;
import com.melridor.xinfinance.component.strategy.mvp.model.StrategyDetailModelFactory;
import com.melridor.xinfinance.component.strategy.mvp.presenter.StrategyDetailPresenter;
import com.melridor.xinfinance.component.strategy.mvp.presenter.StrategyDetailPresenter_Factory;
import com.melridor.xinfinance.component.strategy.mvp.ui.activity.StrategyDetailActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class StrategyDetailComponent implements StrategyDetailActivityInjector {
  /**
   * Adapters over the AppComponent; they cache nothing, so repeated get() calls go back to the
   * AppComponent each time.
   */
  private RepositoryManagerProvider repositoryManagerProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  /**
   * Per-component singleton built lazily from the repository manager, Gson and Application
   * adapters, and consumed only by the module's Contract.Model binding.
   */
  private Provider<StrategyDetailModel> strategyDetailModelProvider;

  /**
   * Holds the StrategyDetailContract.Model that the module derives from the cached
   * StrategyDetailModel.
   */
  private Provider<StrategyDetailContract.Model> strategyDetailViewProvider;

  /**
   * Holds the StrategyDetailContract.View2 the module supplies without any other dependency.
   */
  private Provider<StrategyDetailContract.View2> strategyDetailServiceProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private ImageLoaderProvider imageLoaderProvider;

  private ErrorHandlerProvider errorHandlerProvider;

  /**
   * Cached presenter, so every activity injected through this component instance receives the same
   * presenter object.
   */
  private Provider<StrategyDetailPresenter> strategyDetailPresenterProvider;

  /**
   * Reachable only through build, which has already checked that both inputs are present.
   */
  private StrategyDetailComponent(StrategyDetailComponentBuilder builder) {
    initialize(builder);
  }

  public static StrategyDetailComponentBuilder builder() {
    return new StrategyDetailComponentBuilder();
  }

  /**
   * Assignment order matters: each provider field must be set before a later create call captures
   * it, because capturing an unset field would pass null and fail only at the first get(). Nothing
   * beyond providers and factories is built here.
   */
  private void initialize(final StrategyDetailComponentBuilder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // DoubleCheck remembers the wrapped factory's first result behind thread-safe locking, which
    // makes the model a singleton per component.
    this.strategyDetailModelProvider =
        DoubleCheck.provider(
            StrategyDetailModelFactory.create(
                repositoryManagerProvider, gsonProvider, applicationProvider));
    this.strategyDetailViewProvider =
        DoubleCheck.provider(
            StrategyDetailProvideModelFactory.create(
                builder.strategyDetailModule, strategyDetailModelProvider));
    this.strategyDetailServiceProvider =
        DoubleCheck.provider(StrategyDetailProvideViewFactory.create(builder.strategyDetailModule));
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);
    // Arguments follow StrategyDetailPresenter_Factory's parameter order: Contract.Model, View2,
    // RxErrorHandler, Application, ImageLoader, AppManager.
    this.strategyDetailPresenterProvider =
        DoubleCheck.provider(
            StrategyDetailPresenter_Factory.create(
                strategyDetailViewProvider,
                strategyDetailServiceProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                errorHandlerProvider));
  }

  /**
   * The first get() runs the whole lazy chain, asking the AppComponent for its services and
   * building the model, the bindings and the presenter; later calls reuse the cached presenter.
   * inject discards the returned instance, which the annotation allows.
   */
  @CanIgnoreReturnValue
  private StrategyDetailActivity injectActivity(StrategyDetailActivity instance) {
    ActivityPresenterBinder.setPresenter(instance, strategyDetailPresenterProvider.get());
    return instance;
  }

  @Override
  public void inject(StrategyDetailActivity activity) {
    injectActivity(activity);
  }

  /**
   * Both setters must be called before build; a setter called twice keeps the last value, and the
   * builder is not reset after build.
   */
  public static final class StrategyDetailComponentBuilder {
    private StrategyDetailModule strategyDetailModule;

    private AppComponent appComponent;

    private StrategyDetailComponentBuilder() {}

    public StrategyDetailComponentBuilder appComponent(AppComponent appComponent) {
      // Null is rejected here with a NullPointerException, so build's checks only catch a setter
      // that was never called.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public StrategyDetailComponentBuilder strategyDetailModule(
        StrategyDetailModule strategyDetailModule) {
      this.strategyDetailModule = Preconditions.checkNotNull(strategyDetailModule);
      return this;
    }

    public StrategyDetailActivityInjector build() {
      // The module is checked first, so when both inputs are missing the exception names
      // StrategyDetailModule.
      if (strategyDetailModule == null) {
        throw new IllegalStateException(
            StrategyDetailModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new StrategyDetailComponent(this);
    }
  }

  /**
   * Each adapter below forwards get() to one AppComponent accessor and turns a null result into a
   * NullPointerException carrying the message shown.
   */
  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent component;

    RepositoryManagerProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(
          component.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GsonProvider implements Provider<Gson> {
    private final AppComponent component;

    GsonProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(
          component.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApplicationProvider implements Provider<Application> {
    private final AppComponent component;

    ApplicationProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(
          component.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent component;

    RxErrorHandlerProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(
          component.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ImageLoaderProvider implements Provider<ImageLoader> {
    private final AppComponent component;

    ImageLoaderProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public ImageLoader get() {
      return Preconditions.checkNotNull(
          component.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the AppComponent's AppManager, the last presenter argument.
   */
  private static class ErrorHandlerProvider implements Provider<AppManager> {
    private final AppComponent component;

    ErrorHandlerProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public AppManager get() {
      return Preconditions.checkNotNull(
          component.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
