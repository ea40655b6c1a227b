/*
 * Builds the dependency graph for the banner-benefit activity from a BannerBenefitModule and a
 * jess.arms AppComponent, both supplied through Builder. Small adapter classes turn AppComponent
 * methods into Providers. Those Providers feed BannerBenefitModelFactory, and the module maps that
 * model to a SimpleActionContract.Model and supplies a SimpleActionContract.View2. The presenter
 * factory combines those two with the error handler, Application, image loader and app manager.
 * inject is the only public use: it asks the memoized presenter provider for its instance and
 * binds it to the activity.
 */
package com.melridor.xinfinance.component.creditcard.di;

import android.app.Application;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.gson.Gson;
import com.melridor.xinfinance.commonsdk.base.ActivityPresenterBinder;
import com.melridor.xinfinance.component.creditcard.dagger.BannerBenefitModule;
import com.melridor.xinfinance.component.creditcard.di.module.BannerBenefitModuleProvideModelFactory;
import com.melridor.xinfinance.component.creditcard.di.module.BannerBenefitModuleProvideViewFactory;
import com.melridor.xinfinance.component.creditcard.mvp.contract.SimpleActionContract;
import com.melridor.xinfinance.component.creditcard.mvp.model.BannerBenefitModel;
import com.melridor.xinfinance.component.creditcard.mvp.model.BannerBenefitModelFactory;
import com.melridor.xinfinance.component.creditcard.mvp.presenter.BannerBenefitPresenter;
import com.melridor.xinfinance.component.creditcard.mvp.presenter.BannerBenefitPresenterFactory;
import com.melridor.xinfinance.component.creditcard.mvp.ui.activity.BannerBenefitActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings("unchecked")
public final class DaggerBannerBenefitComponent implements BannerBenefitComponent {
  /**
   * Single-instance BannerBenefitModel for this component, made lazily from three
   * AppComponent-backed providers.
   */
  private Provider<BannerBenefitModel> modelProvider;

  /**
   * Despite the field name, this holds the SimpleActionContract.Model produced by the module from
   * modelProvider.
   */
  private Provider<SimpleActionContract.Model> viewProvider;

  /**
   * Holds the SimpleActionContract.View2 returned by the module's provideView.
   */
  private Provider<SimpleActionContract.View2> repositoryProvider;

  private RepositoryManagerProvider repositoryManagerProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  private ErrorHandlerProvider errorHandlerProvider;

  private ImageLoaderProvider imageLoaderProvider;

  private AppManagerProvider appManagerProvider;

  /**
   * Memoized presenter provider; repeated injects with one component share the presenter.
   */
  private Provider<BannerBenefitPresenter> presenterProvider;

  /**
   * Reached only from build, which guarantees non-null moduleHolder and appComponent.
   */
  private DaggerBannerBenefitComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignments run in dependency order, since each factory is given the provider objects present
   * at that moment. modelProvider needs the three adapters, viewProvider needs modelProvider, and
   * presenterProvider needs everything else. Moving a line below its first use would pass null
   * into a factory.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider =
        new RepositoryManagerProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    this.modelProvider =
        DoubleCheck.provider(
            BannerBenefitModelFactory.create(
                repositoryManagerProvider, gsonProvider, applicationProvider));
    // The module turns the memoized model into the contract Model; this wrapper is itself
    // memoized.
    this.viewProvider =
        DoubleCheck.provider(
            BannerBenefitModuleProvideModelFactory.provideModel(builder.moduleHolder, modelProvider));
    this.repositoryProvider =
        DoubleCheck.provider(BannerBenefitModuleProvideViewFactory.provideView(builder.moduleHolder));
    this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    // Argument order follows the presenter factory: contract Model, View2, then the four
    // AppComponent services.
    this.presenterProvider =
        DoubleCheck.provider(BannerBenefitPresenterFactory.create(
            viewProvider,
            repositoryProvider,
            errorHandlerProvider,
            applicationProvider,
            imageLoaderProvider,
            appManagerProvider));
  }

  @Override
  public void inject(BannerBenefitActivity activity) {
    injectActivity(activity);
  }

  @CanIgnoreReturnValue
  private BannerBenefitActivity injectActivity(BannerBenefitActivity instance) {
    // The presenter and, through it, the model and view are created here on first use. Later
    // injects reuse them, so one component yields exactly one presenter.
    ActivityPresenterBinder.setPresenter(instance, presenterProvider.get());
    return instance;
  }

  /**
   * moduleHolder and appComponent are both required; build reports whichever is missing, checking
   * the module first.
   */
  public static final class Builder {
    private BannerBenefitModule moduleHolder;

    private com.jess.arms.di.component.AppComponent appComponent;

    private Builder() {
    }

    public Builder moduleHolder(BannerBenefitModule moduleHolder) {
      // A null argument fails here with a NullPointerException, before build is reached.
      this.moduleHolder = Preconditions.checkNotNull(moduleHolder);
      return this;
    }

    public Builder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Every successful call builds a fresh component, so presenters are not shared across built
     * components.
     */
    public BannerBenefitComponent build() {
      if (moduleHolder == null) {
        throw new IllegalStateException(BannerBenefitModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerBannerBenefitComponent(this);
    }
  }

  /**
   * get() consults the AppComponent on every call and caches nothing. A null result raises a
   * NullPointerException with the message shown.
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
   * Supplies Gson to the model factory, re-read from AppComponent on each get().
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
   * The Application reaches both the model and the presenter factories.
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
   * RxErrorHandler, like the image loader and app manager below, goes only to the presenter
   * factory.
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
