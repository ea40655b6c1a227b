/*
 * Wires the apply-person-identify screen: a Builder collects an ApplyPersonIdentifyModule and a
 * jess.arms AppComponent, initialize turns them into a graph of providers, and inject hands the
 * activity its presenter. The adapter classes at the bottom expose AppComponent services as
 * Providers. Those services feed ApplyPersonIdentifyModelFactory. The module maps the model to a
 * BannerContract.Model and also yields a BannerContract.View2, and both go to the presenter
 * factory with the services. Model, contract Model, View2 and presenter are each wrapped in
 * DoubleCheck, so one component creates each at most once, on first demand.
 */
package com.melridor.xinfinance.component.creditcard.di;

import android.app.Application;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.gson.Gson;
import com.melridor.xinfinance.commonsdk.base.ActivityPresenterBinder;
import com.melridor.xinfinance.component.creditcard.dagger.ApplyPersonIdentifyModule;
import com.melridor.xinfinance.component.creditcard.di.module.ApplyPersonIdentifyModuleProvideModelFactory;
import com.melridor.xinfinance.component.creditcard.di.module.ApplyPersonIdentifyModuleProvideViewFactory;
import com.melridor.xinfinance.component.creditcard.mvp.contract.BannerContract;
import com.melridor.xinfinance.component.creditcard.mvp.model.ApplyPersonIdentifyModel;
import com.melridor.xinfinance.component.creditcard.mvp.model.ApplyPersonIdentifyModelFactory;
import com.melridor.xinfinance.component.creditcard.mvp.presenter.ApplyPersonIdentifyPresenter;
import com.melridor.xinfinance.component.creditcard.mvp.presenter.ApplyPersonIdentifyPresenterFactory;
import com.melridor.xinfinance.component.creditcard.mvp.ui.activity.ApplyPersonIdentifyActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings("unchecked")
public final class DaggerApplyPersonIdentifyComponent implements ApplyPersonIdentifyComponent {
  /**
   * Memoized ApplyPersonIdentifyModel, built from the repository manager, Gson and Application
   * providers.
   */
  private Provider<ApplyPersonIdentifyModel> modelProvider;

  /**
   * Holds the BannerContract.Model that the module's provideModel derives from modelProvider; it
   * is the presenter factory's first argument.
   */
  private Provider<BannerContract.Model> viewProvider;

  /**
   * Holds the BannerContract.View2 from the module's provideView, passed second to the presenter
   * factory.
   */
  private Provider<BannerContract.View2> repositoryProvider;

  private RepositoryManagerProvider repositoryManagerProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  private ErrorHandlerProvider errorHandlerProvider;

  private ImageLoaderProvider imageLoaderProvider;

  private AppManagerProvider appManagerProvider;

  /**
   * Memoized, so every inject on this component binds the same presenter.
   */
  private Provider<ApplyPersonIdentifyPresenter> presenterProvider;

  /**
   * Only Builder.build calls this, after rejecting a missing module or AppComponent, so initialize
   * reads both builder fields without checks.
   */
  private DaggerApplyPersonIdentifyComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters because each factory receives the current value of the fields it depends on. The
   * three model inputs come before modelProvider, modelProvider before viewProvider, and all six
   * presenter inputs before presenterProvider. Assigning one later would hand a null provider
   * down. The adapters only keep the AppComponent reference here; it is queried when their get()
   * runs.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider =
        new RepositoryManagerProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // DoubleCheck makes this lazy and single-instance: the model factory's get() runs at most once
    // per component.
    this.modelProvider =
        DoubleCheck.provider(
            ApplyPersonIdentifyModelFactory.create(
                repositoryManagerProvider, gsonProvider, applicationProvider));
    this.viewProvider =
        DoubleCheck.provider(
            ApplyPersonIdentifyModuleProvideModelFactory.provideModel(builder.moduleHolder, modelProvider));
    this.repositoryProvider =
        DoubleCheck.provider(ApplyPersonIdentifyModuleProvideViewFactory.provideView(builder.moduleHolder));
    this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    // Presenter inputs in factory order: contract Model, View2, error handler, Application, image
    // loader, app manager.
    this.presenterProvider =
        DoubleCheck.provider(ApplyPersonIdentifyPresenterFactory.create(
            viewProvider,
            repositoryProvider,
            errorHandlerProvider,
            applicationProvider,
            imageLoaderProvider,
            appManagerProvider));
  }

  @Override
  public void inject(ApplyPersonIdentifyActivity activity) {
    injectActivity(activity);
  }

  @CanIgnoreReturnValue
  private ApplyPersonIdentifyActivity injectActivity(ApplyPersonIdentifyActivity instance) {
    // The first call creates the presenter, pulling its inputs through the providers above. For
    // example, two inject calls on one component set the same presenter both times, while two
    // built components give two separate presenters.
    ActivityPresenterBinder.setPresenter(instance, presenterProvider.get());
    return instance;
  }

  /**
   * Both setters must be called before build; their relative order does not matter.
   */
  public static final class Builder {
    private ApplyPersonIdentifyModule moduleHolder;

    private com.jess.arms.di.component.AppComponent appComponent;

    private Builder() {
    }

    public Builder moduleHolder(ApplyPersonIdentifyModule moduleHolder) {
      // Rejects null at once with a NullPointerException instead of waiting for build.
      this.moduleHolder = Preconditions.checkNotNull(moduleHolder);
      return this;
    }

    public Builder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * The module is checked first, so with neither value set the message names
     * ApplyPersonIdentifyModule. Each call returns a new component with its own memoized graph.
     */
    public ApplyPersonIdentifyComponent build() {
      if (moduleHolder == null) {
        throw new IllegalStateException(ApplyPersonIdentifyModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerApplyPersonIdentifyComponent(this);
    }
  }

  /**
   * Like every provider below, this does not cache: each get() calls
   * appComponent.repositoryManager() again and throws NullPointerException if that returns null.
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
   * Same per-call lookup as the repository manager adapter, for the Gson the model factory
   * receives.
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
   * Feeds both the model factory and the presenter factory.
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
   * Used only as a presenter input, like the image loader and app manager adapters below.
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
