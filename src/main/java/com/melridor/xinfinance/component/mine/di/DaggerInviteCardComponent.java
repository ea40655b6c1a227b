package com.melridor.xinfinance.component.mine.di;

import android.app.Application;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.melridor.xinfinance.commonsdk.base.ActivityPresenterBinder;
import com.melridor.xinfinance.component.mine.di2.InviteCardContractFactory;
import com.melridor.xinfinance.component.mine.di2.InviteCardModule;
import com.melridor.xinfinance.component.mine.di2.InviteCardViewFactory;
import com.melridor.xinfinance.component.mine.mvp.contract.InviteContract;
import com.melridor.xinfinance.component.mine.mvp.model.InviteCardModel;
import com.melridor.xinfinance.component.mine.mvp.model.InviteCardModelFactory;
import com.melridor.xinfinance.component.mine.mvp.presenter.InviteCardPresenter;
import com.melridor.xinfinance.component.mine.mvp.presenter.InviteCardPresenterFactory;
import com.melridor.xinfinance.component.mine.mvp.ui.activity.InviteCardActivity;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Wires an InviteCardPresenter into InviteCardActivity. It needs two inputs from the Builder: an
 * InviteCardModule and the shared appComponent.
 */
public final class DaggerInviteCardComponent implements InviteCardComponent {
  private javax.a.a_2<InviteCardModel> modelProvider;

  private ServiceProvider serviceProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  private javax.a.a_2<InviteContract.Model> viewProvider;

  private javax.a.a_2<InviteContract.View2> modelBinderProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private ImageLoaderProvider imageLoaderProvider;

  private RepositoryManagerProvider repositoryManagerProvider;

  private javax.a.a_2<InviteCardPresenter> presenterProvider;

  /**
   * Private, so instances come only from Builder.build(), which has already required both inputs.
   */
  private DaggerInviteCardComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here. A field passed to a factory must be assigned first, or the factory
   * receives null. The three appComponent adapters come before modelProvider, which comes before
   * viewProvider, which comes before presenterProvider.
   */
  private void initialize(final Builder builder) {
    this.serviceProvider = new ServiceProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    this.modelProvider =
        a.a.a_2.a(
            InviteCardModelFactory.create(serviceProvider, gsonProvider, applicationProvider));
    // viewProvider carries the InviteContract.Model built from the module and modelProvider.
    // modelBinderProvider carries the View2, and the presenter factory takes them in that order.
    this.viewProvider =
        a.a.a_2.a(
            InviteCardContractFactory.create(builder.inviteCardModule, modelProvider));
    this.modelBinderProvider =
        a.a.a_2.a(InviteCardViewFactory.create(builder.inviteCardModule));
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    // All six sources are assigned above this point. applicationProvider is shared with the model
    // rather than built twice.
    this.presenterProvider =
        a.a.a_2.a(
            InviteCardPresenterFactory.create(
                viewProvider,
                modelBinderProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                repositoryManagerProvider));
  }

  @Override
  public void inject(InviteCardActivity activity) {
    injectInviteCardActivity(activity);
  }

  /**
   * inject ignores this return value, and the annotation lets callers drop it.
   */
  @CanIgnoreReturnValue
  private InviteCardActivity injectInviteCardActivity(InviteCardActivity instance) {
    // The activity receives its presenter only here. If inject is never called, the presenter
    // stays unset.
    ActivityPresenterBinder.setPresenter(instance, presenterProvider.b());
    return instance;
  }

  /**
   * Each adapter below wraps one accessor of appComponent and stores no result of its own, so
   * every b() call asks appComponent again. This one reads g().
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
   * Reads c() and feeds only the model.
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
   * Reads a(). The same adapter instance feeds both the model and the presenter.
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
   * Reads b() and feeds only the presenter.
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
   * Reads e() and feeds only the presenter.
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
   * Reads d() and feeds only the presenter.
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
   * Holds the two inputs until build(). Calling a setter twice keeps the last value.
   */
  public static final class Builder {
    private InviteCardModule inviteCardModule;

    private com.jess.arms.b.a.a_2 appComponent;

    private Builder() {}

    public Builder inviteCardModule(InviteCardModule inviteCardModule) {
      this.inviteCardModule = a.a.d.a(inviteCardModule);
      return this;
    }

    public Builder appComponent(com.jess.arms.b.a.a_2 appComponent) {
      this.appComponent = a.a.d.a(appComponent);
      return this;
    }

    /**
     * The module is checked before appComponent, so when both are missing the message names
     * InviteCardModule.
     */
    public InviteCardComponent build() {
      if (inviteCardModule == null) {
        throw new IllegalStateException(InviteCardModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(com.jess.arms.b.a.a_2.class.getCanonicalName() + " must be set");
      }
      return new DaggerInviteCardComponent(this);
    }
  }
}
