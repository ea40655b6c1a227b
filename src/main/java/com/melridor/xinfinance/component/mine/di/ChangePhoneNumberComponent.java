/*
 * Builds the object graph that gives ChangePhoneNumberActivity its presenter. Shared services
 * (repository manager, Gson, Application, error handler, image loader, app manager) come from an
 * AppComponent, while the contract model and the view come from a ChangePhoneNumberModule. A
 * caller must set both on the Builder before build(). initialize then wires small providers in
 * dependency order, and DoubleCheck makes the model, contract model, view and presenter each be
 * created once per component. inject hands the cached presenter to the activity through
 * ActivityPresenterBinder, and the AppComponent is not queried until that first inject asks for
 * the presenter.
 */
package com.melridor.xinfinance.component.mine.di;

import android.app.Application;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.jess.arms.di.component.AppComponent;
import com.melridor.xinfinance.commonsdk.base.ActivityPresenterBinder;
import com.melridor.xinfinance.component.mine.di2.ChangePhoneNumberContractFactory;
import com.melridor.xinfinance.component.mine.di2.ChangePhoneNumberModule;
import com.melridor.xinfinance.component.mine.di2.ChangePhoneNumberViewFactory;
import com.melridor.xinfinance.component.mine.mvp.contract.PasswordContract;
import com.melridor.xinfinance.component.mine.mvp.model.ChangePhoneNumberModel;
import com.melridor.xinfinance.component.mine.mvp.model.ChangePhoneNumberModel_Factory;
import com.melridor.xinfinance.component.mine.mvp.presenter.ChangePhoneNumberPresenter;
import com.melridor.xinfinance.component.mine.mvp.presenter.ChangePhoneNumberPresenterFactory;
import com.melridor.xinfinance.component.mine.mvp.ui.activity.ChangePhoneNumberActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Every field is assigned once in initialize and never reassigned, so one component instance holds
 * one fixed graph.
 */
public final class ChangePhoneNumberComponent implements ChangePhoneNumberActivityInjector {
  private CacheFactory cacheFactory;

  private GsonFactory gsonFactory;

  private ApplicationFactory applicationFactory;

  private Provider<ChangePhoneNumberModel> modelProvider;

  private Provider<PasswordContract.Model> contractModelProvider;

  private Provider<PasswordContract.View2> viewProvider;

  private ErrorHandlerFactory errorHandlerFactory;

  private ImageLoaderFactory imageLoaderFactory;

  private AppManagerFactory appManagerFactory;

  private Provider<ChangePhoneNumberPresenter> presenterProvider;

  /**
   * Private, so the only way to get an instance is builder().build(), which has already checked
   * that both inputs are set.
   */
  private ChangePhoneNumberComponent(Builder builder) {

    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each provider is created before any provider that takes it as an argument.
   * modelProvider needs the cache, Gson and application factories, and presenterProvider needs all
   * six of its inputs; reordering would hand null fields to the create calls.
   */
  private void initialize(final Builder builder) {
    this.cacheFactory = new CacheFactory(builder.appComponent);
    this.gsonFactory = new GsonFactory(builder.appComponent);
    this.applicationFactory = new ApplicationFactory(builder.appComponent);
    // DoubleCheck keeps the first model it builds, so the contract model below and the presenter
    // share one ChangePhoneNumberModel.
    this.modelProvider =
        DoubleCheck.provider(ChangePhoneNumberModel_Factory.create(cacheFactory, gsonFactory, applicationFactory));
    // The module instance given to the Builder turns the concrete model into
    // PasswordContract.Model, and the same module also supplies the view on the next line.
    this.contractModelProvider = DoubleCheck.provider(ChangePhoneNumberContractFactory.create(builder.changePhoneNumberModule, modelProvider));
    this.viewProvider = DoubleCheck.provider(ChangePhoneNumberViewFactory.create(builder.changePhoneNumberModule));
    this.errorHandlerFactory = new ErrorHandlerFactory(builder.appComponent);
    this.imageLoaderFactory = new ImageLoaderFactory(builder.appComponent);
    this.appManagerFactory = new AppManagerFactory(builder.appComponent);
    // Nothing is built yet. The first get() runs the presenter factory, which pulls the contract
    // model, which pulls the model, which in turn calls the cache, Gson and application factories
    // and so the AppComponent; later get() calls return that same presenter.
    this.presenterProvider =
        DoubleCheck.provider(ChangePhoneNumberPresenterFactory.create(
            contractModelProvider,
            viewProvider,
            errorHandlerFactory,
            applicationFactory,
            imageLoaderFactory,
            appManagerFactory));
  }

  @Override
  public void inject(ChangePhoneNumberActivity contractActivity) {
    // Injecting two activities through one component gives both the same presenter, because
    // presenterProvider caches the first one it builds.
    injectActivity(contractActivity);
  }

  @CanIgnoreReturnValue
  private ChangePhoneNumberActivity injectActivity(ChangePhoneNumberActivity instance) {
    // The presenter is attached through ActivityPresenterBinder. Any failure in the provider
    // chain, such as a null returned by the AppComponent, surfaces here as a NullPointerException.
    ActivityPresenterBinder.setPresenter(instance, presenterProvider.get());
    return instance;
  }

  /**
   * Collects the two required inputs. The setters reject null at once with a NullPointerException,
   * while an input that was never set is reported only by build().
   */
  public static final class Builder {
    private ChangePhoneNumberModule changePhoneNumberModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public ChangePhoneNumberActivityInjector build() {
      // The module is checked before the AppComponent, so with both missing the
      // IllegalStateException names ChangePhoneNumberModule.
      if (changePhoneNumberModule == null) {
        throw new IllegalStateException(ChangePhoneNumberModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
      }
      return new ChangePhoneNumberComponent(this);
    }

    public Builder changePhoneNumberModule(ChangePhoneNumberModule changePhoneNumberModule) {
      this.changePhoneNumberModule = Preconditions.checkNotNull(changePhoneNumberModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * This and the five adapter classes below each read one service from the AppComponent on every
   * get(), without caching it, and turn a null result into a NullPointerException with a fixed
   * message.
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
     * Supplies the AppComponent's IRepositoryManager, which the model factory takes as its first
     * argument.
     */
    @Override
    public com.jess.arms.integration.IRepositoryManager get() {
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
