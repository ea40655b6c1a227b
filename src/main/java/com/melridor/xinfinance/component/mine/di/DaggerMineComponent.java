/*
 * Builds the dependencies of MineFragment and gives the fragment a MinePresenter. Builder gathers
 * a MineModule and an AppComponent, build() refuses to finish unless both are set, and the
 * constructor wires every provider once in initialize(). Adapters read AppComponent accessors and
 * feed the model and presenter. The model feeds viewProvider, and the presenter combines
 * viewProvider, modelBinderProvider and the adapters. inject() fetches the cached presenter and
 * binds it through FragmentPresenterBinder. Unlike the activity components, the target here is a
 * fragment.
 */
package com.melridor.xinfinance.component.mine.di;

import android.app.Application;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.melridor.xinfinance.commonsdk.base.FragmentPresenterBinder;
import com.melridor.xinfinance.component.mine.di2.MineContractFactory;
import com.melridor.xinfinance.component.mine.di2.MineModule;
import com.melridor.xinfinance.component.mine.di2.MineViewFactory;
import com.melridor.xinfinance.component.mine.mvp.contract.UserInfoContract;
import com.melridor.xinfinance.component.mine.mvp.model.MineModel;
import com.melridor.xinfinance.component.mine.mvp.model.MineModelFactory;
import com.melridor.xinfinance.component.mine.mvp.presenter.MinePresenter;
import com.melridor.xinfinance.component.mine.mvp.presenter.MinePresenterFactory;
import com.melridor.xinfinance.component.mine.mvp.ui.fragment.MineFragment;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Exposed to callers as MineFragmentInjector, since build() returns that type.
 */
public final class DaggerMineComponent implements MineFragmentInjector {
  private javax.inject.Provider<MineModel> modelProvider;

  private ServiceProvider serviceProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  /**
   * Named view but yields UserInfoContract.Model, built from the module and modelProvider.
   */
  private javax.inject.Provider<UserInfoContract.Model> viewProvider;

  /**
   * Yields UserInfoContract.View2 from the module alone.
   */
  private javax.inject.Provider<UserInfoContract.View2> modelBinderProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private ImageLoaderProvider imageLoaderProvider;

  private RepositoryManagerProvider repositoryManagerProvider;

  /**
   * Holds one cached MinePresenter per component. Fragments injected by the same component share
   * it.
   */
  private javax.inject.Provider<MinePresenter> presenterProvider;

  private DaggerMineComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * This is the only public way to get a Builder, because its constructor is private.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignments run in dependency order. Each field must be set before the factory that receives
   * it, or that factory would capture null.
   */
  private void initialize(final Builder builder) {
    this.serviceProvider = new ServiceProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // DoubleCheck delays model creation until the first get() and keeps that instance afterwards.
    this.modelProvider =
        dagger.internal.DoubleCheck.provider(
            MineModelFactory.create(serviceProvider, gsonProvider, applicationProvider));
    // Uses modelProvider, so this must come after the model assignment.
    this.viewProvider =
        dagger.internal.DoubleCheck.provider(MineContractFactory.create(builder.mineModule, modelProvider));
    this.modelBinderProvider = dagger.internal.DoubleCheck.provider(MineViewFactory.create(builder.mineModule));
    // These three adapters serve only the presenter and cache nothing themselves.
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    // viewProvider and modelBinderProvider come first. applicationProvider is the same adapter
    // instance the model factory received.
    this.presenterProvider =
        dagger.internal.DoubleCheck.provider(
            MinePresenterFactory.create(
                viewProvider,
                modelBinderProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                repositoryManagerProvider));
  }

  @Override
  public void inject(MineFragment fragment) {
    // Delegates to the helper and ignores the returned fragment.
    injectMineFragment(fragment);
  }

  @CanIgnoreReturnValue
  private MineFragment injectMineFragment(MineFragment instance) {
    // The first get() creates the presenter, and later injections through this component reuse it
    // rather than building another.
    FragmentPresenterBinder.setPresenter(instance, presenterProvider.get());
    return instance;
  }

  /**
   * Each adapter forwards one appComponent accessor per get() call without keeping the result. This
   * one forwards gson().
   */
  private static class GsonProvider implements javax.inject.Provider<com.google.gson.Gson> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    GsonProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.google.gson.Gson get() {
      // If gson() returns null, this throws NullPointerException with the given message.
      return dagger.internal.Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards repositoryManager() and is used only by the model factory.
   */
  private static class ServiceProvider implements javax.inject.Provider<com.jess.arms.integration.IRepositoryManager> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    ServiceProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.integration.IRepositoryManager get() {
      return dagger.internal.Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards application(). The same instance goes to both the model and the presenter.
   */
  private static class ApplicationProvider implements javax.inject.Provider<Application> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    ApplicationProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      // Fails with NullPointerException if application() returns null.
      return dagger.internal.Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards appManager() and is used only by the presenter.
   */
  private static class RepositoryManagerProvider implements javax.inject.Provider<com.jess.arms.integration.AppManager> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    RepositoryManagerProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.integration.AppManager get() {
      // appManager() is read afresh on each get(); a null result throws here.
      return dagger.internal.Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards imageLoader() and is used only by the presenter.
   */
  private static class ImageLoaderProvider implements javax.inject.Provider<com.jess.arms.http.imageloader.ImageLoader> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    ImageLoaderProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.http.imageloader.ImageLoader get() {
      return dagger.internal.Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards rxErrorHandler() and is used only by the presenter.
   */
  private static class RxErrorHandlerProvider implements javax.inject.Provider<RxErrorHandler> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    RxErrorHandlerProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return dagger.internal.Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Collects the module and AppComponent; each setter may be called any number of times, and the
   * last value is kept.
   */
  public static final class Builder {
    private MineModule mineModule;

    private com.jess.arms.di.component.AppComponent appComponent;

    private Builder() {}

    /**
     * The module is checked before appComponent. Example: with neither set, the
     * IllegalStateException names MineModule.
     */
    public MineFragmentInjector build() {
      if (mineModule == null) {
        throw new IllegalStateException(MineModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
      }
      // Only this line creates the component, after both checks pass.
      return new DaggerMineComponent(this);
    }

    public Builder mineModule(MineModule mineModule) {
      // Rejects null immediately with NullPointerException, so an unset field is the only way
      // build() sees null.
      this.mineModule = dagger.internal.Preconditions.checkNotNull(mineModule);
      return this;
    }

    public Builder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
      // Returns the same builder so calls can be chained before build().
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
