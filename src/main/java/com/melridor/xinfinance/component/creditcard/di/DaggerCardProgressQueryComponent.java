/*
 * Assembles the object graph for the card progress query activity, using a CardProgressQueryModule
 * and a jess.arms AppComponent gathered by Builder. Adapter classes wrap six AppComponent methods
 * as Providers. Three of them build CardProgressQueryModel. The module converts that model into a
 * CardQueryContract.Model and provides a CardQueryContract.View2. The presenter factory takes
 * those plus the remaining services, and inject sets the resulting presenter on the activity.
 * DoubleCheck wrapping keeps each derived object to one instance per component, created lazily on
 * first get().
 */
package com.melridor.xinfinance.component.creditcard.di;

import android.app.Application;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.gson.Gson;
import com.melridor.xinfinance.commonsdk.base.ActivityPresenterBinder;
import com.melridor.xinfinance.component.creditcard.dagger.CardProgressQueryModule;
import com.melridor.xinfinance.component.creditcard.di.module.CardProgressQueryModuleProvideModelFactory;
import com.melridor.xinfinance.component.creditcard.di.module.CardProgressQueryModuleProvideViewFactory;
import com.melridor.xinfinance.component.creditcard.mvp.contract.CardQueryContract;
import com.melridor.xinfinance.component.creditcard.mvp.model.CardProgressQueryModel;
import com.melridor.xinfinance.component.creditcard.mvp.model.CardProgressQueryModelFactory;
import com.melridor.xinfinance.component.creditcard.mvp.presenter.CardProgressQueryPresenter;
import com.melridor.xinfinance.component.creditcard.mvp.presenter.CardProgressQueryPresenterFactory;
import com.melridor.xinfinance.component.creditcard.mvp.ui.activity.CardProgressQueryActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings("unchecked")
public final class DaggerCardProgressQueryComponent implements CardProgressQueryComponent {
  /**
   * Lazily created CardProgressQueryModel, shared by everything in this component that needs it.
   */
  private Provider<CardProgressQueryModel> modelProvider;

  /**
   * Holds the CardQueryContract.Model that the module's provideModel returns for modelProvider.
   */
  private Provider<CardQueryContract.Model> viewProvider;

  /**
   * Holds the CardQueryContract.View2 from the module's provideView.
   */
  private Provider<CardQueryContract.View2> repositoryProvider;

  private RepositoryManagerProvider repositoryManagerProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  private ErrorHandlerProvider errorHandlerProvider;

  private ImageLoaderProvider imageLoaderProvider;

  private AppManagerProvider appManagerProvider;

  /**
   * One presenter per component; it is created by the first inject.
   */
  private Provider<CardProgressQueryPresenter> presenterProvider;

  /**
   * Private so construction goes through build, which has already ensured both builder fields are
   * non-null.
   */
  private DaggerCardProgressQueryComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The order is required: each factory captures the provider references passed to it. The
   * adapters are set before the model provider, the model provider before the contract-model
   * provider, and every presenter input before presenterProvider. Otherwise a factory would
   * receive null. Building the graph queries nothing yet; AppComponent is asked only when an
   * adapter's get() runs.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider =
        new RepositoryManagerProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // Memoized, so the model factory runs once however many dependents call get().
    this.modelProvider =
        DoubleCheck.provider(
            CardProgressQueryModelFactory.create(
                repositoryManagerProvider, gsonProvider, applicationProvider));
    // Wraps the module's mapping from model to contract Model; moduleHolder is non-null here.
    this.viewProvider =
        DoubleCheck.provider(
            CardProgressQueryModuleProvideModelFactory.provideModel(builder.moduleHolder, modelProvider));
    this.repositoryProvider =
        DoubleCheck.provider(CardProgressQueryModuleProvideViewFactory.provideView(builder.moduleHolder));
    this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    // The factory's argument order is contract Model, View2, error handler, Application, image
    // loader, app manager.
    this.presenterProvider =
        DoubleCheck.provider(CardProgressQueryPresenterFactory.create(
            viewProvider,
            repositoryProvider,
            errorHandlerProvider,
            applicationProvider,
            imageLoaderProvider,
            appManagerProvider));
  }

  @Override
  public void inject(CardProgressQueryActivity activity) {
    injectActivity(activity);
  }

  @CanIgnoreReturnValue
  private CardProgressQueryActivity injectActivity(CardProgressQueryActivity instance) {
    // The first get() builds the presenter and its inputs. For example, three injects on one
    // component bind one presenter, while a second component built via builder() has its own.
    ActivityPresenterBinder.setPresenter(instance, presenterProvider.get());
    return instance;
  }

  /**
   * Both setters are mandatory before build, in either order.
   */
  public static final class Builder {
    private CardProgressQueryModule moduleHolder;

    private com.jess.arms.di.component.AppComponent appComponent;

    private Builder() {
    }

    public Builder moduleHolder(CardProgressQueryModule moduleHolder) {
      // Null is refused immediately with a NullPointerException.
      this.moduleHolder = Preconditions.checkNotNull(moduleHolder);
      return this;
    }

    public Builder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * A missing module is reported before a missing AppComponent. Each call returns an independent
     * component.
     */
    public CardProgressQueryComponent build() {
      if (moduleHolder == null) {
        throw new IllegalStateException(CardProgressQueryModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCardProgressQueryComponent(this);
    }
  }

  /**
   * Re-reads the repository manager from AppComponent on every get(); a null result fails with the
   * message shown.
   */
  private static class RepositoryManagerProvider implements Provider<com.jess.arms.integration.IRepositoryManager> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    RepositoryManagerProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.integration.IRepositoryManager get() {
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Gson for the model factory, looked up per call.
   */
  private static class GsonProvider implements Provider<Gson> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    GsonProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Shared by the model and presenter factories.
   */
  private static class ApplicationProvider implements Provider<Application> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    ApplicationProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * This and the two adapters after it supply presenter-only inputs.
   */
  private static class ErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    ErrorHandlerProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ImageLoaderProvider implements Provider<com.jess.arms.http.imageloader.ImageLoader> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    ImageLoaderProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.http.imageloader.ImageLoader get() {
      return Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppManagerProvider implements Provider<com.jess.arms.integration.AppManager> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    AppManagerProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.integration.AppManager get() {
      return Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
