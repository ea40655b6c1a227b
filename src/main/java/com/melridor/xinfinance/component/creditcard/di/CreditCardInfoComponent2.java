/*
 * Builds and injects the presenter for CreditCardInfoActivity. Builder gathers a
 * CreditCardInfoModule and an AppComponent, and build() throws unless both are present. The
 * constructor's initialize() then links adapter providers over AppComponent with
 * DoubleCheck-cached providers for the model, the CreditCardDetailWithIdContract Model and View2,
 * and the presenter. inject() triggers the first real construction by asking presenterProvider for
 * an instance and handing it, with the activity, to ActivityPresenterBinder.
 */
package com.melridor.xinfinance.component.creditcard.di;

import android.app.Application;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.melridor.xinfinance.commonsdk.base.ActivityPresenterBinder;
import com.melridor.xinfinance.component.creditcard.dagger.CreditCardInfoModule;
import com.melridor.xinfinance.component.creditcard.di.module.CreditCardInfoModuleModelFactory;
import com.melridor.xinfinance.component.creditcard.dagger.CreditCardInfoViewFactory;
import com.melridor.xinfinance.component.creditcard.mvp.contract.CreditCardDetailWithIdContract;
import com.melridor.xinfinance.component.creditcard.mvp.model.CreditCardInfoModel;
import com.melridor.xinfinance.component.creditcard.mvp.model.CreditCardInfoModelFactory;
import com.melridor.xinfinance.component.creditcard.mvp.presenter.CreditCardInfoPresenter;
import com.melridor.xinfinance.component.creditcard.mvp.presenter.CreditCardInfoPresenterFactory;
import com.melridor.xinfinance.component.creditcard.mvp.ui.activity.CreditCardInfoActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CreditCardInfoComponent2 implements CreditCardInfoComponent {
  // Yields a CreditCardDetailWithIdContract.Model derived from the module and modelProvider; it is
  // the presenter factory's first input.
  private Provider<CreditCardDetailWithIdContract.Model> viewProvider;

  private Provider<CreditCardInfoPresenter> presenterProvider;

  private ApplicationProvider applicationProvider;

  private GsonProvider gsonProvider;

  private CacheManagerProvider cacheManagerProvider;

  private Provider<CreditCardInfoModel> modelProvider;

  // Yields the View2 that the module provides; it is the presenter factory's second input.
  private Provider<CreditCardDetailWithIdContract.View2> viewDependencyProvider;

  private ErrorHandlerProvider errorHandlerProvider;

  private ImageLoaderProvider imageLoaderProvider;

  private RepositoryManagerProvider repositoryManagerProvider;

  // Reachable only through Builder.build(), so both inputs are known to be non-null by the time
  // initialize() runs.
  private CreditCardInfoComponent2(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  // Every Provider passed to a factory must be assigned earlier in this method, because the
  // factories keep the references they receive. Moving the last line up would capture nulls.
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // No AppComponent call happens yet; these adapters defer to get(), where a null result throws
    // NullPointerException.
    this.cacheManagerProvider = new CacheManagerProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // Memoised: the first get() builds the model from the IRepositoryManager, Gson and Application
    // providers, and every later get() returns that instance.
    this.modelProvider = DoubleCheck.provider(CreditCardInfoModelFactory.create(cacheManagerProvider, gsonProvider, applicationProvider));
    // Must follow the modelProvider assignment, since the factory captures modelProvider here.
    this.viewProvider = DoubleCheck.provider(CreditCardInfoModuleModelFactory.create(builder.creditCardInfoModule, modelProvider));
    this.viewDependencyProvider = DoubleCheck.provider(CreditCardInfoViewFactory.create(builder.creditCardInfoModule));
    // Plain adapters with no caching; each get() asks AppComponent afresh.
    this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    // The presenter is one per component instance because of DoubleCheck, so repeated inject()
    // calls on this component share it.
    this.presenterProvider = DoubleCheck.provider(CreditCardInfoPresenterFactory.create(viewProvider, viewDependencyProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, repositoryManagerProvider));
  }

  @CanIgnoreReturnValue
  private CreditCardInfoActivity injectCreditCardInfoActivity(CreditCardInfoActivity instance) {
    // The first call builds the presenter, the Model and the model through the lazy chain;
    // afterwards the cached presenter is reused.
    ActivityPresenterBinder.setPresenter(instance, presenterProvider.get());
    return instance;
  }

  @Override
  public void inject(CreditCardInfoActivity creditcardinfoactivity) {
    injectCreditCardInfoActivity(creditcardinfoactivity);
  }

  // Setters reject null immediately with NullPointerException and return this for chaining.
  public static final class Builder {
    private CreditCardInfoModule creditCardInfoModule;

    private com.jess.arms.di.component.AppComponent appComponent;

    private Builder() {
    }

    public Builder creditCardInfoModule(CreditCardInfoModule creditCardInfoModule) {
      this.creditCardInfoModule = Preconditions.checkNotNull(creditCardInfoModule);
      return this;
    }

    public Builder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public CreditCardInfoComponent build() {
      // The module check runs before the AppComponent check; for example, with neither set, only
      // the module's canonical name plus " must be set" is reported.
      if (creditCardInfoModule == null) {
        throw new IllegalStateException(CreditCardInfoModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
      }
      return new CreditCardInfoComponent2(this);
    }
  }

  // Supplies the IRepositoryManager from repositoryManager(), used as the model factory's first
  // argument.
  private static class CacheManagerProvider implements Provider<com.jess.arms.integration.IRepositoryManager> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    CacheManagerProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.integration.IRepositoryManager get() {
      // A null from AppComponent raises NullPointerException with this message rather than flowing
      // into a factory.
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

  // Supplies the AppManager from appManager(), the presenter factory's sixth argument.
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

  // Supplies the RxErrorHandler, the presenter factory's third argument.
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
