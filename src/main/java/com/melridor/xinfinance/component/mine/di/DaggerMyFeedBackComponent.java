/*
 * Builds the object graph for MyFeedBackActivity and hands it a presenter. A Builder collects a
 * MyFeedBackModule and the app component; build() creates the component, and initialize() wires
 * providers in dependency order: app-level providers, the model, two contract bindings from the
 * module, then the presenter. App-level providers query the app component on each get(), while the
 * model, both contract bindings and the presenter sit behind DoubleCheck, so each is created at
 * most once per component. inject() passes that presenter to ActivityPresenterBinder.
 */
package com.melridor.xinfinance.component.mine.di;

import android.app.Application;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.melridor.xinfinance.commonsdk.base.ActivityPresenterBinder;
import com.melridor.xinfinance.component.mine.di2.IdentifyViewFactory;
import com.melridor.xinfinance.component.mine.di2.MyFeedBackContractFactory;
import com.melridor.xinfinance.component.mine.di2.MyFeedBackModule;
import com.melridor.xinfinance.component.mine.mvp.contract.MyFeedBackContract;
import com.melridor.xinfinance.component.mine.mvp.model.MyFeedBackModel;
import com.melridor.xinfinance.component.mine.mvp.model.MyFeedBackModelFactory;
import com.melridor.xinfinance.component.mine.mvp.presenter.MyFeedBackPresenter;
import com.melridor.xinfinance.component.mine.mvp.presenter.MyFeedBackPresenterFactory;
import com.melridor.xinfinance.component.mine.mvp.ui.activity.MyFeedBackActivity;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerMyFeedBackComponent implements MyFeedBackActivityInjector {
  private ProviderUtils utilsProvider;

  private ProviderGson gsonProvider;

  private ProviderApplication applicationProvider;

  /**
   * Wrapped in DoubleCheck, so every get() after the first returns the same model.
   */
  private javax.inject.Provider<MyFeedBackModel> modelProvider;

  private javax.inject.Provider<MyFeedBackPresenter>
      presenterProvider;

  /**
   * Despite its name, this supplies the contract's Model type, built by MyFeedBackContractFactory
   * from the module and modelProvider.
   */
  private javax.inject.Provider<MyFeedBackContract.Model> viewProvider;

  /**
   * Despite its name, this supplies the contract's View2 type, built by IdentifyViewFactory from
   * the module alone.
   */
  private javax.inject.Provider<MyFeedBackContract.View2> contractProvider;

  private ProviderErrorHandler rxErrorHandlerProvider;

  private ProviderImageLoader imageLoaderProvider;

  private ProviderManager managerProvider;

  /**
   * Private, so instances come only from Builder.build() after both inputs are checked.
   */
  private DaggerMyFeedBackComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // These app-level providers only store the app component and read from it on each get() call.
    // Creating them queries nothing yet.
    this.utilsProvider = new ProviderUtils(builder.appComponent);

    this.gsonProvider = new ProviderGson(builder.appComponent);

    this.applicationProvider = new ProviderApplication(builder.appComponent);

    // The factory receives the three provider fields as they hold now, so they must be assigned
    // above or it would get null.
    this.modelProvider =
        dagger.internal.DoubleCheck.provider(
            MyFeedBackModelFactory.create(
                this.utilsProvider, this.gsonProvider, this.applicationProvider));

    // Takes modelProvider, so it has to follow the model's assignment.
    this.viewProvider =
        dagger.internal.DoubleCheck.provider(MyFeedBackContractFactory.create(builder.myFeedBackModule, modelProvider));

    this.contractProvider =
        dagger.internal.DoubleCheck.provider(IdentifyViewFactory.create(builder.myFeedBackModule));

    // These three are read only by the presenter factory, so they just need to exist before it is
    // created.
    this.rxErrorHandlerProvider = new ProviderErrorHandler(builder.appComponent);

    this.imageLoaderProvider = new ProviderImageLoader(builder.appComponent);

    this.managerProvider = new ProviderManager(builder.appComponent);

    // Arguments go by position: the Model-typed viewProvider first, then the View2-typed
    // contractProvider, then the app-level providers.
    this.presenterProvider =
        dagger.internal.DoubleCheck.provider(
            MyFeedBackPresenterFactory.create(
                viewProvider,
                contractProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                managerProvider));
  }

  @Override
  public void inject(MyFeedBackActivity activity) {
    injectMyFeedBackActivity(activity);
  }

  @CanIgnoreReturnValue
  private MyFeedBackActivity injectMyFeedBackActivity(MyFeedBackActivity instance) {
    // DoubleCheck returns the same presenter on every call, so activities injected through one
    // component would share it.
    ActivityPresenterBinder.setPresenter(instance, presenterProvider.get());
    return instance;
  }

  /**
   * Setters may be called in any order and repeated; the last non-null value wins.
   */
  public static final class Builder {
    private MyFeedBackModule myFeedBackModule;

    private com.jess.arms.di.component.AppComponent appComponent;

    private Builder() {}

    public MyFeedBackActivityInjector build() {
      // The module is checked first, so when both inputs are missing the module is reported.
      if (myFeedBackModule == null) {
        throw new IllegalStateException(MyFeedBackModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMyFeedBackComponent(this);
    }

    public Builder myFeedBackModule(MyFeedBackModule myFeedBackModule) {
      // Null throws NullPointerException here, so build() only catches a setter never called.
      this.myFeedBackModule = dagger.internal.Preconditions.checkNotNull(myFeedBackModule);
      return this;
    }

    public Builder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Each nested provider keeps only the app component and reads from it on every get() call. The
   * result is passed on with a message that a null return is not allowed.
   */
  private static class ProviderErrorHandler implements javax.inject.Provider<RxErrorHandler> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    ProviderErrorHandler(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return dagger.internal.Preconditions.checkNotNull(appComponent.rxErrorHandler(),"Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Read only by the presenter factory.
   */
  private static class ProviderImageLoader implements javax.inject.Provider<com.jess.arms.http.imageloader.ImageLoader> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    ProviderImageLoader(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.http.imageloader.ImageLoader get() {
      return dagger.internal.Preconditions.checkNotNull(appComponent.imageLoader(),"Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ProviderManager implements javax.inject.Provider<com.jess.arms.integration.AppManager> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    ProviderManager(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.integration.AppManager get() {
      return dagger.internal.Preconditions.checkNotNull(appComponent.appManager(),"Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Passed to the model factory as its first argument.
   */
  private static class ProviderUtils implements javax.inject.Provider<com.jess.arms.integration.IRepositoryManager> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    ProviderUtils(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.integration.IRepositoryManager get() {
      return dagger.internal.Preconditions.checkNotNull(appComponent.repositoryManager(),"Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Passed to the model factory as its second argument.
   */
  private static class ProviderGson implements javax.inject.Provider<com.google.gson.Gson> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    ProviderGson(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.google.gson.Gson get() {
      return dagger.internal.Preconditions.checkNotNull(appComponent.gson(),"Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * One instance of this provider feeds both the model factory and the presenter factory.
   */
  private static class ProviderApplication implements javax.inject.Provider<Application> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    ProviderApplication(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return dagger.internal.Preconditions.checkNotNull(appComponent.application(),"Cannot return null from a non-@Nullable component method");
    }
  }
}
