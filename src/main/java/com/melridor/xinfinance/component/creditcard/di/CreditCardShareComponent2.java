/*
 * Builds and injects the presenter for CreditCardShareActivity. The caller hands the
 * EmptyContract.View2 directly to a private Builder, which is reachable only through the
 * CreditCardShareComponentBuilder interface that builder() returns. initialize() wraps that view
 * in an InstanceFactory, caches the model and presenter with DoubleCheck, and adapts AppComponent
 * accessors into Providers that query it again on every get(). inject() pulls the presenter,
 * creating it and the model on first use, and passes it with the activity to
 * ActivityPresenterBinder.
 */
package com.melridor.xinfinance.component.creditcard.di;

import android.app.Application;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.melridor.xinfinance.commonsdk.base.ActivityPresenterBinder;
import com.melridor.xinfinance.component.creditcard.mvp.contract.EmptyContract;
import com.melridor.xinfinance.component.creditcard.mvp.model.CreditCardShareModel;
import com.melridor.xinfinance.component.creditcard.mvp.model.CreditCardShareModelFactory;
import com.melridor.xinfinance.component.creditcard.mvp.presenter.CreditCardSharePresenter;
import com.melridor.xinfinance.component.creditcard.mvp.presenter.CreditCardSharePresenterFactory;
import com.melridor.xinfinance.component.creditcard.mvp.ui.activity.CreditCardShareActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CreditCardShareComponent2 implements CreditCardShareComponent {
  // Holds the caller-supplied view itself; get() returns that same object each time.
  private Provider<EmptyContract.View2> viewProvider;

  private Provider<CreditCardSharePresenter> presenterProvider;

  private ApplicationProvider applicationProvider;

  private GsonProvider gsonProvider;

  private CacheManagerProvider cacheManagerProvider;

  // Cached model provider, passed to the presenter factory as its first argument.
  private Provider<CreditCardShareModel> creditCardShareModelProvider;

  private ErrorHandlerProvider errorHandlerProvider;

  private ImageLoaderProvider imageLoaderProvider;

  private RepositoryManagerProvider repositoryManagerProvider;

  // Private; only Builder.build() calls it, after checking both inputs.
  private CreditCardShareComponent2(Builder builder) {
    initialize(builder);
  }

  // The return type is the interface, so callers never see the private Builder class and work only
  // through its three methods.
  public static CreditCardShareComponent.CreditCardShareComponentBuilder builder() {
    return new Builder();
  }

  // Providers are assigned before the factories that capture them, and the presenter factory,
  // built last, takes six of them.
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.cacheManagerProvider = new CacheManagerProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // The first get() builds the model from the IRepositoryManager, Gson and Application
    // providers; later calls reuse it.
    this.creditCardShareModelProvider = DoubleCheck.provider(CreditCardShareModelFactory.create(cacheManagerProvider, gsonProvider, applicationProvider));
    // builder.view is non-null here because build() checks it; InstanceFactory wraps it so every
    // get() hands back that same view.
    this.viewProvider = InstanceFactory.create(builder.view);
    // Uncached adapters: each get() asks AppComponent again.
    this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    // The model goes first and the view second. The presenter is cached for this component's
    // lifetime, so repeated inject() calls share it.
    this.presenterProvider = DoubleCheck.provider(CreditCardSharePresenterFactory.create((Provider) creditCardShareModelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, repositoryManagerProvider));
  }

  @CanIgnoreReturnValue
  private CreditCardShareActivity injectCreditCardShareActivity(CreditCardShareActivity instance) {
    // The first call triggers creation of the model and presenter; the activity and presenter then
    // go to ActivityPresenterBinder.setPresenter.
    ActivityPresenterBinder.setPresenter(instance, presenterProvider.get());
    return instance;
  }

  @Override
  public void inject(CreditCardShareActivity creditCardShareActivity) {
    injectCreditCardShareActivity(creditCardShareActivity);
  }

  // Setters reject null at once with NullPointerException; build() reports values that were never
  // set with IllegalStateException.
  private static final class Builder implements CreditCardShareComponent.CreditCardShareComponentBuilder {
    private EmptyContract.View2 view;

    private com.jess.arms.di.component.AppComponent appComponent;

    @Override
    public Builder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder view(EmptyContract.View2 view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public CreditCardShareComponent build() {
      // AppComponent is checked before the view, so with neither set only the AppComponent message
      // appears.
      if (appComponent == null) {
        throw new IllegalStateException(com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(EmptyContract.View2.class.getCanonicalName() + " must be set");
      }
      return new CreditCardShareComponent2(this);
    }
  }

  // Supplies the IRepositoryManager from repositoryManager(), the model factory's first argument.
  private static class CacheManagerProvider implements Provider<com.jess.arms.integration.IRepositoryManager> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    CacheManagerProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.integration.IRepositoryManager get() {
      // A null from AppComponent raises NullPointerException with this message.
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

  // Supplies the AppManager from appManager(), the presenter factory's last argument.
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
