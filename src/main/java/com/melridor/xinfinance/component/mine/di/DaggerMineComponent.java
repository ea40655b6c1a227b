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
 * Wires a MinePresenter into MineFragment. It is the only one of these that targets a fragment,
 * through FragmentPresenterBinder.
 */
public final class DaggerMineComponent implements MineFragmentInjector {
  private javax.a.a_2<MineModel> modelProvider;

  private ServiceProvider serviceProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  private javax.a.a_2<UserInfoContract.Model> viewProvider;

  private javax.a.a_2<UserInfoContract.View2> modelBinderProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private ImageLoaderProvider imageLoaderProvider;

  private RepositoryManagerProvider repositoryManagerProvider;

  private javax.a.a_2<MinePresenter> presenterProvider;

  /**
   * Only Builder.build() calls this, and only after both inputs are known to be set.
   */
  private DaggerMineComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The steps run in dependency order: a field handed to a factory must already hold its adapter,
   * or the factory receives null.
   */
  private void initialize(final Builder builder) {
    this.serviceProvider = new ServiceProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    this.modelProvider =
        a.a.a_2.a(
            MineModelFactory.create(serviceProvider, gsonProvider, applicationProvider));
    // viewProvider holds the UserInfoContract.Model made from mineModule and modelProvider.
    // modelBinderProvider holds the View2.
    this.viewProvider =
        a.a.a_2.a(MineContractFactory.create(builder.mineModule, modelProvider));
    this.modelBinderProvider = a.a.a_2.a(MineViewFactory.create(builder.mineModule));
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    // The six sources are passed in the order MinePresenterFactory.create declares, and all of
    // them are set by now.
    this.presenterProvider =
        a.a.a_2.a(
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
    injectMineFragment(fragment);
  }

  /**
   * inject drops the returned fragment, which the annotation permits.
   */
  @CanIgnoreReturnValue
  private MineFragment injectMineFragment(MineFragment instance) {
    // The fragment gets its presenter only here, through the fragment binder rather than the
    // activity one.
    FragmentPresenterBinder.setPresenter(instance, presenterProvider.b());
    return instance;
  }

  /**
   * Each adapter forwards one appComponent accessor per b() call without keeping the result. This
   * one forwards g().
   */
  private static class GsonProvider implements javax.a.a_2<com.google.gson.e> {
    private final com.jess.arms.b.a.a_2 appComponent;

    GsonProvider(com.jess.arms.b.a.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.google.gson.e b() {
      return a.a.d.a(appComponent.g(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards c() and is used only by the model factory.
   */
  private static class ServiceProvider implements javax.a.a_2<com.jess.arms.c.j> {
    private final com.jess.arms.b.a.a_2 appComponent;

    ServiceProvider(com.jess.arms.b.a.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.c.j b() {
      return a.a.d.a(appComponent.c(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards a(). The same instance goes to both the model and the presenter.
   */
  private static class ApplicationProvider implements javax.a.a_2<Application> {
    private final com.jess.arms.b.a.a_2 appComponent;

    ApplicationProvider(com.jess.arms.b.a.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application b() {
      return a.a.d.a(appComponent.a(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards b() and is used only by the presenter.
   */
  private static class RepositoryManagerProvider implements javax.a.a_2<com.jess.arms.c.d> {
    private final com.jess.arms.b.a.a_2 appComponent;

    RepositoryManagerProvider(com.jess.arms.b.a.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.c.d b() {
      return a.a.d.a(appComponent.b(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards e() and is used only by the presenter.
   */
  private static class ImageLoaderProvider implements javax.a.a_2<com.jess.arms.http.imageloader.b_2> {
    private final com.jess.arms.b.a.a_2 appComponent;

    ImageLoaderProvider(com.jess.arms.b.a.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.http.imageloader.b_2 b() {
      return a.a.d.a(appComponent.e(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards d() and is used only by the presenter.
   */
  private static class RxErrorHandlerProvider implements javax.a.a_2<RxErrorHandler> {
    private final com.jess.arms.b.a.a_2 appComponent;

    RxErrorHandlerProvider(com.jess.arms.b.a.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler b() {
      return a.a.d.a(appComponent.d(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Collects mineModule and appComponent. The last value given to a setter wins.
   */
  public static final class Builder {
    private MineModule mineModule;

    private com.jess.arms.b.a.a_2 appComponent;

    private Builder() {}

    /**
     * mineModule is checked before appComponent, so with both missing the message names
     * MineModule.
     */
    public MineFragmentInjector build() {
      if (mineModule == null) {
        throw new IllegalStateException(MineModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(com.jess.arms.b.a.a_2.class.getCanonicalName() + " must be set");
      }
      return new DaggerMineComponent(this);
    }

    public Builder mineModule(MineModule mineModule) {
      this.mineModule = a.a.d.a(mineModule);
      return this;
    }

    public Builder appComponent(com.jess.arms.b.a.a_2 appComponent) {
      this.appComponent = a.a.d.a(appComponent);
      return this;
    }
  }
}
