/*
 * Builds the dependencies of MineRedPacketActivity and gives the activity a presenter. Unlike the
 * other components here, it takes no module. Instead the caller passes a RedPacketContract.View2
 * instance to the builder, which the component serves as-is. Builder, reachable only through the
 * MineRedPacketActivityInjector.Builder interface, gathers that view and an AppComponent, and
 * build() checks both. initialize() wires AppComponent adapters into a cached model and a cached
 * presenter, and inject() binds that presenter to the activity.
 */
package com.melridor.xinfinance.component.mine.di;

import android.app.Application;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.melridor.xinfinance.commonsdk.base.ActivityPresenterBinder;
import com.melridor.xinfinance.component.mine.mvp.contract.RedPacketContract;
import com.melridor.xinfinance.component.mine.mvp.model.MineRedPacketModel;
import com.melridor.xinfinance.component.mine.mvp.model.MineRedPacketModelFactory;
import com.melridor.xinfinance.component.mine.mvp.presenter.MineRedPacketPresenter;
import com.melridor.xinfinance.component.mine.mvp.presenter.MineRedPacketPresenterFactory;
import com.melridor.xinfinance.component.mine.mvp.ui.activity.MineRedPacketActivity;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Only initialize() sets these fields, once, from the constructor.
 */
public final class DaggerMineRedPacketComponent implements MineRedPacketActivityInjector {
  private javax.inject.Provider<MineRedPacketModel> modelProvider;

  /**
   * Yields the exact view object given to the builder; nothing is created or cached here.
   */
  private javax.inject.Provider<RedPacketContract.View2> viewProvider;

  private ServiceProvider serviceProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private ImageLoaderProvider imageLoaderProvider;

  private RepositoryManagerProvider repositoryManagerProvider;

  /**
   * Holds the single presenter for this component, shared by every inject() call.
   */
  private javax.inject.Provider<MineRedPacketPresenter> presenterProvider;

  private DaggerMineRedPacketComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Builder is private, so callers reach only the interface methods appComponent(), view() and
   * build().
   */
  public static MineRedPacketActivityInjector.Builder builder() {
    return new Builder();
  }

  /**
   * Each provider is assigned before a factory receives it. Passing a field not yet assigned would
   * give the factory null.
   */
  private void initialize(final Builder builder) {
    this.serviceProvider = new ServiceProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // DoubleCheck creates the model on the first get() and returns that same instance afterwards.
    this.modelProvider =
        dagger.internal.DoubleCheck.provider(
            MineRedPacketModelFactory.create(serviceProvider, gsonProvider, applicationProvider));
    // InstanceFactory returns the given view on every get(). The builder has already rejected
    // null, so this holds a real object.
    this.viewProvider = dagger.internal.InstanceFactory.create(builder.mineRedPacketView);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    // modelProvider is passed first and the caller's view second, followed by the error handler,
    // application, image loader and appManager() adapters.
    this.presenterProvider =
        dagger.internal.DoubleCheck.provider(
            MineRedPacketPresenterFactory.create(
                (javax.inject.Provider) modelProvider,
                viewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                repositoryManagerProvider));
  }

  @Override
  public void inject(MineRedPacketActivity activity) {
    // Forwards to the helper and ignores its returned activity.
    injectMineRedPacketActivity(activity);
  }

  @CanIgnoreReturnValue
  private MineRedPacketActivity injectMineRedPacketActivity(MineRedPacketActivity instance) {
    // The first get() builds the presenter; injecting another activity with this component reuses
    // the same presenter.
    ActivityPresenterBinder.setPresenter(instance, presenterProvider.get());
    return instance;
  }

  /**
   * Each adapter calls one appComponent accessor per get() call and keeps nothing. This one calls
   * gson().
   */
  private static class GsonProvider implements javax.inject.Provider<com.google.gson.Gson> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    GsonProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.google.gson.Gson get() {
      // checkNotNull throws NullPointerException with this message if gson() returns null.
      return dagger.internal.Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Calls repositoryManager() and is used only by the model factory.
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
   * Calls application(). One instance serves the model and the presenter.
   */
  private static class ApplicationProvider implements javax.inject.Provider<Application> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    ApplicationProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return dagger.internal.Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Calls appManager() and is used only by the presenter.
   */
  private static class RepositoryManagerProvider implements javax.inject.Provider<com.jess.arms.integration.AppManager> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    RepositoryManagerProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.integration.AppManager get() {
      return dagger.internal.Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Calls imageLoader() and is used only by the presenter.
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
   * Calls rxErrorHandler() and is used only by the presenter.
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
   * Implements the interface builder, and its setters return this concrete type so calls can be
   * chained.
   */
  private static final class Builder implements MineRedPacketActivityInjector.Builder {
    private com.jess.arms.di.component.AppComponent appComponent;

    /**
     * Holds the view the caller supplies; it becomes the fixed instance behind viewProvider.
     */
    private RedPacketContract.View2 mineRedPacketView;

    private Builder() {}

    @Override
    public Builder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
      // A null argument throws NullPointerException immediately.
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder view(RedPacketContract.View2 mineRedPacketView) {
      // Rejects null at once, so build() finds null here only when view() was never called.
      this.mineRedPacketView = dagger.internal.Preconditions.checkNotNull(mineRedPacketView);
      return this;
    }

    @Override
    public MineRedPacketActivityInjector build() {
      // appComponent is checked before the view. Example: with neither set, the
      // IllegalStateException names AppComponent.
      if (appComponent == null) {
        throw new IllegalStateException(com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
      }
      if (mineRedPacketView == null) {
        throw new IllegalStateException(RedPacketContract.View2.class.getCanonicalName() + " must be set");
      }
      // The new component reads this builder only during construction, so later setter calls do
      // not change it.
      return new DaggerMineRedPacketComponent(this);
    }
  }
}
