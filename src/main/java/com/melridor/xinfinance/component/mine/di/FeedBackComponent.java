/*
 * Builds the object graph that supplies FeedBackActivity with its presenter. Shared services come
 * from an AppComponent, and the view is the FeedBackContract.View2 object passed to the Builder's
 * view(), wrapped unchanged by InstanceFactory. Callers get the private Builder only through the
 * FeedBackComponent2.Builder interface returned by builder(), and build() fails unless both the
 * AppComponent and the view were set. initialize connects the providers so that each exists before
 * its consumers; DoubleCheck caches the model and presenter, and inject passes that presenter to
 * the activity via ActivityPresenterBinder.
 */
package com.melridor.xinfinance.component.mine.di;

import android.app.Application;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.jess.arms.di.component.AppComponent;
import com.melridor.xinfinance.commonsdk.base.ActivityPresenterBinder;
import com.melridor.xinfinance.component.mine.mvp.model.FeedBackModel;
import com.melridor.xinfinance.component.mine.mvp.model.FeedBackModel_Factory;
import com.melridor.xinfinance.component.mine.mvp.presenter.FeedBackPresenter;
import com.melridor.xinfinance.component.mine.mvp.presenter.FeedBackPresenterFactory;
import com.melridor.xinfinance.component.mine.mvp.ui.activity.FeedBackActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Every field is assigned once in initialize and not changed afterwards.
 */
public final class FeedBackComponent implements FeedBackComponent2 {
  private CacheFactory cacheFactory;

  private GsonFactory gsonFactory;

  private ApplicationFactory applicationFactory;

  private Provider<FeedBackModel> modelProvider;

  private Provider<com.melridor.xinfinance.component.mine.mvp.contract.FeedBackContract.View2> viewProvider;

  private ErrorHandlerFactory errorHandlerFactory;

  private ImageLoaderFactory imageLoaderFactory;

  private AppManagerFactory appManagerFactory;

  private Provider<FeedBackPresenter> presenterProvider;

  /**
   * Only Builder.build() calls this, after confirming both inputs are present.
   */
  private FeedBackComponent(Builder builder) {

    initialize(builder);
  }

  /**
   * Exposes the builder through FeedBackComponent2.Builder, limiting callers to appComponent(),
   * view() and build().
   */
  public static FeedBackComponent2.Builder builder() {
    return new Builder();
  }

  /**
   * Dependency order: the three factories that feed the model are created first, the model and
   * view next, and the presenter last, since its factory takes all of them as arguments.
   */
  private void initialize(final Builder builder) {
    this.cacheFactory = new CacheFactory(builder.appComponent);
    this.gsonFactory = new GsonFactory(builder.appComponent);
    this.applicationFactory = new ApplicationFactory(builder.appComponent);
    // DoubleCheck makes the first FeedBackModel built the only one this component hands out.
    this.modelProvider =
        DoubleCheck.provider(FeedBackModel_Factory.create(cacheFactory, gsonFactory, applicationFactory));
    // feedBackModule holds the view object given to view(); InstanceFactory returns that same
    // object on every get().
    this.viewProvider = InstanceFactory.create(builder.feedBackModule);
    this.errorHandlerFactory = new ErrorHandlerFactory(builder.appComponent);
    this.imageLoaderFactory = new ImageLoaderFactory(builder.appComponent);
    this.appManagerFactory = new AppManagerFactory(builder.appComponent);
    // the model provider is passed raw, the presenter factory expects the contract's model type
    this.presenterProvider =
        DoubleCheck.provider(FeedBackPresenterFactory.create(
            (Provider) modelProvider,
            viewProvider,
            errorHandlerFactory,
            applicationFactory,
            imageLoaderFactory,
            appManagerFactory));
  }

  @Override
  public void inject(FeedBackActivity contractActivity) {
    // Two activities injected through one component share one presenter, and so the view object
    // that presenter was built with.
    injectActivity(contractActivity);
  }

  @CanIgnoreReturnValue
  private FeedBackActivity injectActivity(FeedBackActivity instance) {
    // A null from any AppComponent method used while the presenter is first built shows up here as
    // a NullPointerException.
    ActivityPresenterBinder.setPresenter(instance, presenterProvider.get());
    return instance;
  }

  /**
   * The setters throw a NullPointerException for null arguments; build() throws an
   * IllegalStateException for any input never set.
   */
  private static final class Builder implements FeedBackComponent2.Builder {
    private com.melridor.xinfinance.component.mine.mvp.contract.FeedBackContract.View2 feedBackModule;

    private AppComponent appComponent;

    @Override
    public FeedBackComponent2.Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public FeedBackComponent2.Builder view(com.melridor.xinfinance.component.mine.mvp.contract.FeedBackContract.View2 feedBackModule) {
      this.feedBackModule = Preconditions.checkNotNull(feedBackModule);
      return this;
    }

    @Override
    public FeedBackComponent2 build() {
      // The AppComponent is tested before the view, so if neither was set the message names
      // AppComponent.
      if (appComponent == null) {
        throw new IllegalStateException(com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
      }
      if (feedBackModule == null) {
        throw new IllegalStateException(com.melridor.xinfinance.component.mine.mvp.contract.FeedBackContract.View2.class.getCanonicalName() + " must be set");
      }
      return new FeedBackComponent(this);
    }
  }

  /**
   * This and the five adapters below call the AppComponent on every get(), cache nothing, and
   * reject a null result with a NullPointerException.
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
     * Supplies the IRepositoryManager that the model factory receives first.
     */
    @Override
    public com.jess.arms.integration.IRepositoryManager get() {
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
