/*
 * Builds the object graph behind StrategyFragment with Dagger's runtime helpers and hands the
 * fragment its presenter. A StrategyModule and an AppComponent enter through the builder,
 * initialize links them into providers in dependency order, and inject fetches the presenter and
 * passes it to FragmentPresenterBinder. StrategyModel, the module's two contract bindings and
 * StrategyPresenter sit behind DoubleCheck, so each exists at most once per component instance and
 * only after first use. The AppComponent adapters keep no value of their own.
 */
package com.melridor.xinfinance.component.strategy.di;

import android.app.Application;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.melridor.xinfinance.commonsdk.base.FragmentPresenterBinder;
import com.melridor.xinfinance.component.strategy.di.module.StrategyModule;
import com.melridor.xinfinance.component.strategy.di.module.StrategyProvideModelFactory;
import com.melridor.xinfinance.component.strategy.di.module.StrategyProvideViewFactory;
import com.melridor.xinfinance.component.strategy.mvp.contract.StrategyContract;
import com.melridor.xinfinance.component.strategy.mvp.model.StrategyModel;
import com.melridor.xinfinance.component.strategy.mvp.model.StrategyModelFactory;
import com.melridor.xinfinance.component.strategy.mvp.presenter.StrategyPresenter;
import com.melridor.xinfinance.component.strategy.mvp.presenter.StrategyPresenter_Factory;
import com.melridor.xinfinance.component.strategy.mvp.ui.fragment.StrategyFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class StrategyFragmentComponent implements StrategyFragmentInjector {
  /**
   * These adapters store only the AppComponent and query it on every get().
   */
  private RepositoryManagerProvider repositoryManagerProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  /**
   * Lazily created once per component from the repository manager, Gson and Application, then fed
   * to the module's Contract.Model binding.
   */
  private Provider<StrategyModel> strategyModelProvider;

  /**
   * Holds the StrategyContract.Model the module builds from the cached StrategyModel.
   */
  private Provider<StrategyContract.Model> strategyFragmentProvider;

  /**
   * Holds the StrategyContract.View2 produced by the module with no further inputs.
   */
  private Provider<StrategyContract.View2> strategyServiceProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private ImageLoaderProvider imageLoaderProvider;

  private ErrorHandlerProvider errorHandlerProvider;

  /**
   * Cached presenter; injecting several fragments through one component instance gives them all
   * this one object.
   */
  private Provider<StrategyPresenter> strategyPresenterProvider;

  private StrategyFragmentComponent(StrategyFragmentComponentBuilder builder) {
    initialize(builder);
  }

  public static StrategyFragmentComponentBuilder builder() {
    return new StrategyFragmentComponentBuilder();
  }

  /**
   * Fields are filled in dependency order; a factory created before its input field was assigned
   * would capture null and fail later at get() rather than here. Creating the model or the
   * presenter is deferred to the first get().
   */
  private void initialize(final StrategyFragmentComponentBuilder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // DoubleCheck keeps the wrapped factory's first result and returns it on later calls, locking
    // so that concurrent first calls still create only one model.
    this.strategyModelProvider =
        DoubleCheck.provider(
            StrategyModelFactory.create(
                repositoryManagerProvider, gsonProvider, applicationProvider));
    this.strategyFragmentProvider =
        DoubleCheck.provider(
            StrategyProvideModelFactory.create(builder.strategyModule, strategyModelProvider));
    this.strategyServiceProvider =
        DoubleCheck.provider(StrategyProvideViewFactory.create(builder.strategyModule));
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);
    // Providers are passed in StrategyPresenter_Factory's parameter order: Contract.Model, View2,
    // RxErrorHandler, Application, ImageLoader, AppManager.
    this.strategyPresenterProvider =
        DoubleCheck.provider(
            StrategyPresenter_Factory.create(
                strategyFragmentProvider,
                strategyServiceProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                errorHandlerProvider));
  }

  /**
   * The first call builds the model, the bindings and the presenter through the lazy chain;
   * afterwards the cached presenter is reused. inject ignores the returned fragment, which the
   * annotation permits.
   */
  @CanIgnoreReturnValue
  private StrategyFragment injectFragment(StrategyFragment instance) {
    FragmentPresenterBinder.setPresenter(instance, strategyPresenterProvider.get());
    return instance;
  }

  @Override
  public void inject(StrategyFragment fragment) {
    injectFragment(fragment);
  }

  /**
   * appComponent and strategyModule are both mandatory; calling either setter again overwrites the
   * earlier value.
   */
  public static final class StrategyFragmentComponentBuilder {
    private StrategyModule strategyModule;

    private AppComponent appComponent;

    private StrategyFragmentComponentBuilder() {}

    public StrategyFragmentComponentBuilder appComponent(AppComponent appComponent) {
      // A null argument fails here with a NullPointerException, leaving build to report only
      // setters that were never called.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public StrategyFragmentComponentBuilder strategyModule(StrategyModule strategyModule) {
      this.strategyModule = Preconditions.checkNotNull(strategyModule);
      return this;
    }

    public StrategyFragmentInjector build() {
      // StrategyModule is checked before AppComponent, so with neither set the message names
      // StrategyModule.
      if (strategyModule == null) {
        throw new IllegalStateException(StrategyModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new StrategyFragmentComponent(this);
    }
  }

  /**
   * Every adapter below delegates get() to a single AppComponent accessor and throws a
   * NullPointerException with the shown message if that accessor returns null.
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
   * Returns the AppComponent's AppManager, passed as the presenter's final argument.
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
