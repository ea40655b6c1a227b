/*
 * Builds and injects the presenter for CreditCardBeforeApplyActivity. Builder collects a
 * CreditCardBeforeApplyModule and an AppComponent, build() refuses to go on unless both are set,
 * and the constructor runs initialize() to link a chain of providers. The nested adapter classes
 * expose AppComponent accessors as Provider objects and query them again on every get(). The
 * model, the LoopImageContract.Model, the View2 and the presenter are DoubleCheck-wrapped, so each
 * is built once per component instance. Nothing is constructed until inject() asks for the
 * presenter, which pulls the chain on demand.
 */
package com.melridor.xinfinance.component.creditcard.di;

import android.app.Application;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.melridor.xinfinance.commonsdk.base.ActivityPresenterBinder;
import com.melridor.xinfinance.component.creditcard.dagger.CreditCardBeforeApplyModule;
import com.melridor.xinfinance.component.creditcard.di.module.CreditCardBeforeApplyModuleModelFactory;
import com.melridor.xinfinance.component.creditcard.dagger.ModuleViewFactory;
import com.melridor.xinfinance.component.creditcard.mvp.contract.LoopImageContract;
import com.melridor.xinfinance.component.creditcard.mvp.model.CreditCardBeforeApplyModel;
import com.melridor.xinfinance.component.creditcard.mvp.model.CreditCardBeforeApplyModelFactory;
import com.melridor.xinfinance.component.creditcard.mvp.presenter.CreditCardBeforeApplyPresenter;
import com.melridor.xinfinance.component.creditcard.mvp.presenter.CreditCardBeforeApplyPresenterFactory;
import com.melridor.xinfinance.component.creditcard.mvp.ui.activity.CreditCardBeforeApplyActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CreditCardBeforeApplyComponent2 implements CreditCardBeforeApplyComponent {
  // Yields a LoopImageContract.Model made from the module and modelProvider; the presenter factory
  // takes it as its first argument.
  private Provider<LoopImageContract.Model> viewProvider;

  private Provider<CreditCardBeforeApplyPresenter> presenterProvider;

  private ApplicationProvider applicationProvider;

  private GsonProvider gsonProvider;

  private CacheManagerProvider cacheManagerProvider;

  private Provider<CreditCardBeforeApplyModel> modelProvider;

  // Yields the LoopImageContract.View2 taken from the module; the presenter factory takes it as
  // its second argument.
  private Provider<LoopImageContract.View2> viewDependencyProvider;

  private ErrorHandlerProvider errorHandlerProvider;

  private ImageLoaderProvider imageLoaderProvider;

  private RepositoryManagerProvider repositoryManagerProvider;

  // Private so the only way in is build(), which has already rejected missing inputs.
  private CreditCardBeforeApplyComponent2(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  // Assignment order follows the dependencies. Each factory captures the Provider references
  // passed to it at create time, so every provider must already be assigned. Creating the
  // presenter factory first would hand it null fields.
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // These adapters only store the AppComponent. A null accessor result shows up as a
    // NullPointerException when the chain is first pulled, not here.
    this.cacheManagerProvider = new CacheManagerProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // DoubleCheck caches the first result. One model, built from the IRepositoryManager, Gson and
    // Application providers, then serves this component for its whole lifetime.
    this.modelProvider = DoubleCheck.provider(CreditCardBeforeApplyModelFactory.create(cacheManagerProvider, gsonProvider, applicationProvider));
    this.viewProvider = DoubleCheck.provider(CreditCardBeforeApplyModuleModelFactory.create(builder.creditCardBeforeApplyModule, modelProvider));
    this.viewDependencyProvider = DoubleCheck.provider(ModuleViewFactory.create(builder.creditCardBeforeApplyModule));
    // Left unwrapped: each get() calls through to AppComponent again.
    this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    // Scoped to this component: injecting two activities through one instance would give both the
    // same presenter.
    this.presenterProvider = DoubleCheck.provider(CreditCardBeforeApplyPresenterFactory.create(viewProvider, viewDependencyProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, repositoryManagerProvider));
  }

  @CanIgnoreReturnValue
  private CreditCardBeforeApplyActivity injectCreditCardBeforeApplyActivity(
      CreditCardBeforeApplyActivity instance) {
    // The first get() runs the whole lazy chain, from the presenter factory to viewProvider to
    // modelProvider to the AppComponent accessors. Later calls return the cached presenter.
    ActivityPresenterBinder.setPresenter(instance, presenterProvider.get());
    return instance;
  }

  @Override
  public void inject(CreditCardBeforeApplyActivity creditcardbeforeapplyactivity) {
    injectCreditCardBeforeApplyActivity(creditcardbeforeapplyactivity);
  }

  // Setters throw NullPointerException at once on null; build() turns a value that was never set
  // into an IllegalStateException.
  public static final class Builder {
    private CreditCardBeforeApplyModule creditCardBeforeApplyModule;

    private com.jess.arms.di.component.AppComponent appComponent;

    private Builder() {
    }

    public Builder creditCardBeforeApplyModule(CreditCardBeforeApplyModule creditCardBeforeApplyModule) {
      this.creditCardBeforeApplyModule = Preconditions.checkNotNull(creditCardBeforeApplyModule);
      return this;
    }

    public Builder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public CreditCardBeforeApplyComponent build() {
      // The module is checked first, so with nothing set the message is the module's canonical
      // name followed by " must be set".
      if (creditCardBeforeApplyModule == null) {
        throw new IllegalStateException(CreditCardBeforeApplyModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
      }
      return new CreditCardBeforeApplyComponent2(this);
    }
  }

  // Supplies the IRepositoryManager from repositoryManager(); the model factory takes it in its
  // first position.
  private static class CacheManagerProvider implements Provider<com.jess.arms.integration.IRepositoryManager> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    CacheManagerProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.integration.IRepositoryManager get() {
      // Fails with NullPointerException and this message instead of passing null on.
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GsonProvider implements Provider<com.google.gson.Gson> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    GsonProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.google.gson.Gson get() {
      return Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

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

  // Supplies the AppManager from appManager(), which is the presenter factory's last argument.
  private static class RepositoryManagerProvider implements Provider<com.jess.arms.integration.AppManager> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    RepositoryManagerProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.integration.AppManager get() {
      return Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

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
}
