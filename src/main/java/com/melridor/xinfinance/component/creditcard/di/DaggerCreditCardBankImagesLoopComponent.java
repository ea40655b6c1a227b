/*
 * Builds the dependency graph for the credit card bank images loop activity from a jess.arms
 * AppComponent and a CreditCardBankImageContract.View2, both passed to Builder. Unlike a
 * module-based setup, the view instance comes straight from the caller and is wrapped with
 * InstanceFactory. The model is built from AppComponent services by
 * CreditCardBankImagesLoopModelFactory and goes directly into the presenter factory. inject then
 * binds the memoized presenter to the activity. DoubleCheck keeps the model and presenter to one
 * instance per component, made on first demand.
 */
package com.melridor.xinfinance.component.creditcard.di;

import android.app.Application;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.gson.Gson;
import com.melridor.xinfinance.commonsdk.base.ActivityPresenterBinder;
import com.melridor.xinfinance.component.creditcard.mvp.contract.CreditCardBankImageContract;
import com.melridor.xinfinance.component.creditcard.mvp.model.CreditCardBankImagesLoopModel;
import com.melridor.xinfinance.component.creditcard.mvp.model.CreditCardBankImagesLoopModelFactory;
import com.melridor.xinfinance.component.creditcard.mvp.presenter.CreditCardBankImagesLoopPresenter;
import com.melridor.xinfinance.component.creditcard.mvp.presenter.CreditCardBankImagesLoopPresenterFactory;
import com.melridor.xinfinance.component.creditcard.mvp.ui.activity.CreditCardBankImagesLoopActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings("unchecked")
public final class DaggerCreditCardBankImagesLoopComponent implements CreditCardBankImagesLoopComponent {
  /**
   * Memoized CreditCardBankImagesLoopModel, created lazily from repository manager, Gson and
   * Application providers.
   */
  private Provider<CreditCardBankImagesLoopModel> modelProvider;

  /**
   * Wraps the caller-supplied View2; every get() returns that same object.
   */
  private Provider<CreditCardBankImageContract.View2> viewProvider;

  private RepositoryManagerProvider repositoryManagerProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  private ErrorHandlerProvider errorHandlerProvider;

  private ImageLoaderProvider imageLoaderProvider;

  private AppManagerProvider appManagerProvider;

  /**
   * Memoized, so repeated injects on one component bind the same presenter.
   */
  private Provider<CreditCardBankImagesLoopPresenter> presenterProvider;

  /**
   * Only build calls this, after both appComponent and view are confirmed non-null.
   */
  private DaggerCreditCardBankImagesLoopComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Returns the component's Builder interface, so callers can reach only appComponent, view and
   * build; the implementing class stays private.
   */
  public static CreditCardBankImagesLoopComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Providers are assigned before the factories that take them, because each factory captures the
   * reference it is given. The model inputs come first, then modelProvider, then viewProvider and
   * the services, and presenterProvider last. The AppComponent adapters only store the reference
   * here and query it when get() runs.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider =
        new RepositoryManagerProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    this.modelProvider =
        DoubleCheck.provider(
            CreditCardBankImagesLoopModelFactory.create(
                repositoryManagerProvider, gsonProvider, applicationProvider));
    // The view is set through the builder rather than derived, so InstanceFactory just hands back
    // builder.view.
    this.viewProvider = InstanceFactory.create(builder.view);
    this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    // The raw Provider cast hands the memoized model provider to the factory's first parameter;
    // the class-level unchecked suppression covers it. The rest are in factory order: view, error
    // handler, Application, image loader, app manager.
    this.presenterProvider =
        DoubleCheck.provider(CreditCardBankImagesLoopPresenterFactory.create(
            (Provider) modelProvider,
            viewProvider,
            errorHandlerProvider,
            applicationProvider,
            imageLoaderProvider,
            appManagerProvider));
  }

  @Override
  public void inject(CreditCardBankImagesLoopActivity activity) {
    injectActivity(activity);
  }

  @CanIgnoreReturnValue
  private CreditCardBankImagesLoopActivity injectActivity(CreditCardBankImagesLoopActivity instance) {
    // The first call constructs the presenter and model. For example, two injects on one component
    // reuse one presenter, while each built component has its own.
    ActivityPresenterBinder.setPresenter(instance, presenterProvider.get());
    return instance;
  }

  /**
   * Both appComponent and view must be set before build, in either order.
   */
  private static final class Builder implements CreditCardBankImagesLoopComponent.Builder {
    private com.jess.arms.di.component.AppComponent appComponent;

    private CreditCardBankImageContract.View2 view;

    private Builder() {
    }

    @Override
    public Builder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder view(CreditCardBankImageContract.View2 view) {
      // Refuses null at once with a NullPointerException instead of failing later in build.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    /**
     * appComponent is checked before view, so with neither set the message names AppComponent.
     * Each success returns a fresh component.
     */
    @Override
    public CreditCardBankImagesLoopComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException(com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(CreditCardBankImageContract.View2.class.getCanonicalName() + " must be set");
      }
      return new DaggerCreditCardBankImagesLoopComponent(this);
    }
  }

  /**
   * Asks AppComponent again on each get(), with no caching; a null result raises a
   * NullPointerException.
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
   * Supplies Gson to the model factory, looked up per call.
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
   * The Application goes to both the model and the presenter factories.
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
   * The error handler, image loader and app manager adapters feed only the presenter factory.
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
