/*
 * Builds and injects the presenter for CreditCardListActivity. Builder takes a
 * CreditCardListModule and an AppComponent, and build() insists on both before calling the private
 * constructor, which runs initialize(). initialize() chains providers: AppComponent adapters feed
 * a cached model, the model and module feed a cached HotCardListContract.Model, the module
 * supplies a cached View2, and all of these feed a cached presenter. inject() pulls the presenter
 * on demand and passes it, with the activity, to ActivityPresenterBinder.
 */
package com.melridor.xinfinance.component.creditcard.di;

import android.app.Application;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.melridor.xinfinance.commonsdk.base.ActivityPresenterBinder;
import com.melridor.xinfinance.component.creditcard.dagger.CreditCardListModule;
import com.melridor.xinfinance.component.creditcard.di.module.CreditCardListModuleModelFactory;
import com.melridor.xinfinance.component.creditcard.dagger.CreditCardListViewFactory;
import com.melridor.xinfinance.component.creditcard.mvp.contract.HotCardListContract;
import com.melridor.xinfinance.component.creditcard.mvp.model.CreditCardListModel;
import com.melridor.xinfinance.component.creditcard.mvp.model.CreditCardListModelFactory;
import com.melridor.xinfinance.component.creditcard.mvp.presenter.CreditCardListPresenter;
import com.melridor.xinfinance.component.creditcard.mvp.presenter.CreditCardListPresenterFactory;
import com.melridor.xinfinance.component.creditcard.mvp.ui.activity.CreditCardListActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CreditCardListComponent2 implements CreditCardListComponent {
  // Yields a HotCardListContract.Model built from the module and modelProvider; it goes first into
  // the presenter factory.
  private Provider<HotCardListContract.Model> viewProvider;

  private Provider<CreditCardListPresenter> presenterProvider;

  private ApplicationProvider applicationProvider;

  private GsonProvider gsonProvider;

  private CacheManagerProvider cacheManagerProvider;

  private Provider<CreditCardListModel> modelProvider;

  // Yields the HotCardListContract.View2 from the module; it goes second into the presenter
  // factory.
  private Provider<HotCardListContract.View2> viewDependencyProvider;

  private ErrorHandlerProvider errorHandlerProvider;

  private ImageLoaderProvider imageLoaderProvider;

  private RepositoryManagerProvider repositoryManagerProvider;

  // Private: instances come only from build(), after its null checks.
  private CreditCardListComponent2(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  // Steps are ordered so each factory receives already-assigned providers. The factories store
  // those references, so reordering would pass null.
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Each adapter keeps only the AppComponent and calls it on every get(); failures appear later
    // as NullPointerException.
    this.cacheManagerProvider = new CacheManagerProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // DoubleCheck makes the model a per-component single instance built on the first get().
    this.modelProvider = DoubleCheck.provider(CreditCardListModelFactory.create(cacheManagerProvider, gsonProvider, applicationProvider));
    // Depends on modelProvider from the line above, and is also cached after its first get().
    this.viewProvider = DoubleCheck.provider(CreditCardListModuleModelFactory.create(builder.creditCardListModule, modelProvider));
    this.viewDependencyProvider = DoubleCheck.provider(CreditCardListViewFactory.create(builder.creditCardListModule));
    // Uncached: every get() re-reads the value from AppComponent.
    this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    // One presenter per component; a second inject() through the same instance receives the same
    // object.
    this.presenterProvider = DoubleCheck.provider(CreditCardListPresenterFactory.create(viewProvider, viewDependencyProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, repositoryManagerProvider));
  }

  @CanIgnoreReturnValue
  private CreditCardListActivity injectCreditCardListActivity(CreditCardListActivity instance) {
    // Pulling the presenter builds it, the Model and the model on first use; later calls reuse it.
    ActivityPresenterBinder.setPresenter(instance, presenterProvider.get());
    return instance;
  }

  @Override
  public void inject(CreditCardListActivity creditcardlistactivity) {
    injectCreditCardListActivity(creditcardlistactivity);
  }

  // Null arguments to either setter fail fast with NullPointerException; build() raises
  // IllegalStateException for anything never set.
  public static final class Builder {
    private CreditCardListModule creditCardListModule;

    private com.jess.arms.di.component.AppComponent appComponent;

    private Builder() {
    }

    public Builder creditCardListModule(CreditCardListModule creditCardListModule) {
      this.creditCardListModule = Preconditions.checkNotNull(creditCardListModule);
      return this;
    }

    public Builder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public CreditCardListComponent build() {
      // The module is tested before AppComponent, so the reported name is the module's when both
      // are missing.
      if (creditCardListModule == null) {
        throw new IllegalStateException(CreditCardListModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
      }
      return new CreditCardListComponent2(this);
    }
  }

  // Supplies the IRepositoryManager from repositoryManager(), which the model factory takes first.
  private static class CacheManagerProvider implements Provider<com.jess.arms.integration.IRepositoryManager> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    CacheManagerProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.integration.IRepositoryManager get() {
      // Throws NullPointerException with this message if AppComponent returns null.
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

  // Supplies the AppManager from appManager(), which is the presenter factory's final argument.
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

  // Supplies the RxErrorHandler, which is the presenter factory's third argument.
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
