/*
 * Builds the dependencies of InviteCardActivity and gives the activity a presenter. Builder
 * collects an InviteCardModule and an AppComponent, and build() refuses to finish while either is
 * missing. The constructor runs initialize() once to wire the providers. Small adapters read
 * shared objects from AppComponent, the model provider feeds viewProvider, and the presenter
 * provider draws on viewProvider, modelBinderProvider and the app-level adapters. inject() then
 * fetches the presenter and binds it to the activity. Providers wrapped in DoubleCheck keep their
 * first result, so one component instance yields one model, one viewProvider object and one
 * presenter.
 */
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
 * Only initialize() assigns the provider fields, and only the constructor calls it, so the wiring
 * is fixed for the component's whole life.
 */
public final class DaggerInviteCardComponent implements InviteCardComponent {
  /**
   * Holds the cached model, so every consumer of this provider within one component gets the same
   * InviteCardModel.
   */
  private javax.inject.Provider<InviteCardModel> modelProvider;

  private ServiceProvider serviceProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  /**
   * Despite its name it yields InviteContract.Model, built from the module and modelProvider, then
   * cached.
   */
  private javax.inject.Provider<InviteContract.Model> viewProvider;

  /**
   * Yields InviteContract.View2 from the module alone, then cached.
   */
  private javax.inject.Provider<InviteContract.View2> modelBinderProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private ImageLoaderProvider imageLoaderProvider;

  private RepositoryManagerProvider repositoryManagerProvider;

  /**
   * Holds the cached presenter, so every inject() on this component receives the same instance.
   */
  private javax.inject.Provider<InviteCardPresenter> presenterProvider;

  private DaggerInviteCardComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The order of assignments matters. Each provider is stored before it is passed to a factory,
   * because Java passes the field's current value, and a field not yet assigned would hand the
   * factory null.
   */
  private void initialize(final Builder builder) {
    this.serviceProvider = new ServiceProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // DoubleCheck makes the model lazy and single: the factory runs on the first get(), and later
    // calls reuse that result.
    this.modelProvider =
        dagger.internal.DoubleCheck.provider(
            InviteCardModelFactory.create(serviceProvider, gsonProvider, applicationProvider));
    this.viewProvider =
        dagger.internal.DoubleCheck.provider(
            InviteCardContractFactory.create(builder.inviteCardModule, modelProvider));
    // Takes only the module, so it does not depend on modelProvider and could sit anywhere before
    // the presenter.
    this.modelBinderProvider =
        dagger.internal.DoubleCheck.provider(InviteCardViewFactory.create(builder.inviteCardModule));
    // These three adapters feed only the presenter and cache nothing.
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    // viewProvider and modelBinderProvider come first, then the app-level adapters.
    // applicationProvider is the same adapter instance already given to the model factory.
    this.presenterProvider =
        dagger.internal.DoubleCheck.provider(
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
    // The helper returns the activity, but that value is not needed here, which
    // @CanIgnoreReturnValue permits.
    injectInviteCardActivity(activity);
  }

  @CanIgnoreReturnValue
  private InviteCardActivity injectInviteCardActivity(InviteCardActivity instance) {
    // The first get() creates and caches the presenter. Injecting a second activity through this
    // same component therefore shares one presenter, and a new component is needed to get a new
    // one.
    ActivityPresenterBinder.setPresenter(instance, presenterProvider.get());
    return instance;
  }

  /**
   * Each adapter below wraps one accessor of appComponent and stores no result of its own, so
   * every get() call asks appComponent again. This one reads gson().
   */
  private static class GsonProvider implements javax.inject.Provider<com.google.gson.Gson> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    GsonProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.google.gson.Gson get() {
      // checkNotNull turns a null from gson() into a NullPointerException carrying this message
      // instead of passing null on.
      return dagger.internal.Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Reads repositoryManager() and feeds only the model.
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
   * Reads application(). The same adapter instance feeds both the model and the presenter.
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
   * Reads appManager() and feeds only the presenter.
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
   * Reads imageLoader() and feeds only the presenter.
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
   * Reads rxErrorHandler() and feeds only the presenter.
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
   * Stays mutable until build(). Setters may be called in any order, and calling one again
   * replaces its earlier value.
   */
  public static final class Builder {
    private InviteCardModule inviteCardModule;

    private com.jess.arms.di.component.AppComponent appComponent;

    private Builder() {}

    public Builder inviteCardModule(InviteCardModule inviteCardModule) {
      // A null argument throws NullPointerException at once, so a field here stays null only if
      // its setter was never called.
      this.inviteCardModule = dagger.internal.Preconditions.checkNotNull(inviteCardModule);
      return this;
    }

    public Builder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * The module is checked before appComponent, so when both are missing the message names
     * InviteCardModule. Example: builder().appComponent(c).build() throws IllegalStateException
     * naming the module.
     */
    public InviteCardComponent build() {
      if (inviteCardModule == null) {
        throw new IllegalStateException(InviteCardModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
      }
      // The builder's fields are read only during initialize(), so setting them again later does
      // not affect this component.
      return new DaggerInviteCardComponent(this);
    }
  }
}
