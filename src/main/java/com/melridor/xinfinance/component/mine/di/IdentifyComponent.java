/*
 * Builds the object graph that gives IdentifyActivity its presenter. An AppComponent supplies the
 * shared services, and an IdentifyModule turns the concrete IdentifyModel into
 * PromoteContract.Model and supplies the PromoteContract.View2. Both must be set on the Builder
 * before build(). initialize creates providers in dependency order and wraps the model, contract
 * model, view and presenter in DoubleCheck, so each is made once per component. inject gives the
 * activity that single presenter through ActivityPresenterBinder, and the AppComponent is not
 * queried until the presenter is first requested.
 */
package com.melridor.xinfinance.component.mine.di;

import android.app.Application;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.jess.arms.di.component.AppComponent;
import com.melridor.xinfinance.commonsdk.base.ActivityPresenterBinder;
import com.melridor.xinfinance.component.mine.di2.IdentifyContractFactory;
import com.melridor.xinfinance.component.mine.di2.IdentifyModule;
import com.melridor.xinfinance.component.mine.di2.IdentifyViewFactory2;
import com.melridor.xinfinance.component.mine.mvp.contract.PromoteContract;
import com.melridor.xinfinance.component.mine.mvp.model.IdentifyModel;
import com.melridor.xinfinance.component.mine.mvp.model.IdentifyModel_Factory;
import com.melridor.xinfinance.component.mine.mvp.presenter.IdentifyPresenter;
import com.melridor.xinfinance.component.mine.mvp.presenter.IdentifyPresenterFactory;
import com.melridor.xinfinance.component.mine.mvp.ui.activity.IdentifyActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * All fields are assigned once in initialize, so one component keeps one graph for its lifetime.
 */
public final class IdentifyComponent implements IdentifyComponent2 {
  private CacheFactory cacheFactory;

  private GsonFactory gsonFactory;

  private ApplicationFactory applicationFactory;

  private Provider<IdentifyModel> modelProvider;

  private Provider<PromoteContract.Model> contractModelProvider;

  private Provider<PromoteContract.View2> viewProvider;

  private ErrorHandlerFactory errorHandlerFactory;

  private ImageLoaderFactory imageLoaderFactory;

  private AppManagerFactory appManagerFactory;

  private Provider<IdentifyPresenter> presenterProvider;

  /**
   * Reachable only through builder().build(), which has already verified both inputs.
   */
  private IdentifyComponent(Builder builder) {

    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each provider is created before the ones that take it: the model needs the cache, Gson and
   * application factories, the contract model needs the model, and the presenter needs six inputs;
   * reordering would pass null fields into the create calls.
   */
  private void initialize(final Builder builder) {
    this.cacheFactory = new CacheFactory(builder.appComponent);
    this.gsonFactory = new GsonFactory(builder.appComponent);
    this.applicationFactory = new ApplicationFactory(builder.appComponent);
    // DoubleCheck keeps one IdentifyModel, which the contract model below wraps.
    this.modelProvider =
        DoubleCheck.provider(IdentifyModel_Factory.create(cacheFactory, gsonFactory, applicationFactory));
    // The module given to the Builder adapts the model to PromoteContract.Model and, on the next
    // line, also provides the view.
    this.contractModelProvider = DoubleCheck.provider(IdentifyContractFactory.create(builder.identifyModule, modelProvider));
    this.viewProvider = DoubleCheck.provider(IdentifyViewFactory2.create(builder.identifyModule));
    this.errorHandlerFactory = new ErrorHandlerFactory(builder.appComponent);
    this.imageLoaderFactory = new ImageLoaderFactory(builder.appComponent);
    this.appManagerFactory = new AppManagerFactory(builder.appComponent);
    // The first get() builds the presenter, pulling the contract model, the model and the
    // AppComponent services in turn; every later get() returns that same presenter.
    this.presenterProvider =
        DoubleCheck.provider(IdentifyPresenterFactory.create(
            contractModelProvider,
            viewProvider,
            errorHandlerFactory,
            applicationFactory,
            imageLoaderFactory,
            appManagerFactory));
  }

  @Override
  public void inject(IdentifyActivity contractActivity) {
    // Injecting a second activity through the same component gives it the presenter already built
    // for the first.
    injectActivity(contractActivity);
  }

  @CanIgnoreReturnValue
  private IdentifyActivity injectActivity(IdentifyActivity instance) {
    // A null from the AppComponent met while the presenter chain is first built surfaces here as a
    // NullPointerException.
    ActivityPresenterBinder.setPresenter(instance, presenterProvider.get());
    return instance;
  }

  /**
   * Null arguments to the setters fail at once with a NullPointerException; a missing input fails
   * only in build(), with an IllegalStateException.
   */
  public static final class Builder {
    private IdentifyModule identifyModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public IdentifyComponent2 build() {
      // The module is checked first, so when both inputs are missing the error names
      // IdentifyModule.
      if (identifyModule == null) {
        throw new IllegalStateException(IdentifyModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
      }
      return new IdentifyComponent(this);
    }

    public Builder identifyModule(IdentifyModule identifyModule) {
      this.identifyModule = Preconditions.checkNotNull(identifyModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * This and the five adapters below query the AppComponent on every get() without caching and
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
     * Returns the repository manager that the model factory takes as its first argument.
     */
    @Override
    public com.jess.arms.integration.IRepositoryManager get() {
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
