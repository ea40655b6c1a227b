/*
 * Builds the object graph for MyBankActivity and hands it a presenter. A Builder collects a
 * MyBankModule and the app component, and build() creates the component, whose initialize() wires
 * providers in dependency order: app-level providers, then the model, then the two contract
 * bindings from the module, then the presenter. The app-level providers query the app component on
 * each get(), while the model, the two contract bindings and the presenter are wrapped in
 * DoubleCheck, so each is created at most once per component. inject() passes that single
 * presenter to ActivityPresenterBinder for the given activity.
 */
package com.melridor.xinfinance.component.mine.di;

import android.app.Application;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.melridor.xinfinance.commonsdk.base.ActivityPresenterBinder;
import com.melridor.xinfinance.component.mine.di2.MyBankContractFactory;
import com.melridor.xinfinance.component.mine.di2.MyBankModule;
import com.melridor.xinfinance.component.mine.di2.MyBankViewFactory;
import com.melridor.xinfinance.component.mine.mvp.contract.MyBankInfoContract;
import com.melridor.xinfinance.component.mine.mvp.model.MyBankModel;
import com.melridor.xinfinance.component.mine.mvp.model.MyBankModelFactory;
import com.melridor.xinfinance.component.mine.mvp.presenter.MyBankPresenter;
import com.melridor.xinfinance.component.mine.mvp.presenter.MyBankPresenterFactory;
import com.melridor.xinfinance.component.mine.mvp.ui.activity.MyBankActivity;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerMyBankComponent implements MyBankActivityInjector {
  private ProviderErrorHandler rxErrorHandlerProvider;

  private ProviderImageLoader imageLoaderProvider;

  private ProviderManager managerProvider;

  private ProviderUtils utilsProvider;

  private ProviderGson gsonProvider;

  private ProviderApplication applicationProvider;

  /**
   * Wrapped in DoubleCheck, so the first get() builds the model and every later call returns that
   * same instance.
   */
  private javax.inject.Provider<MyBankModel> modelProvider;

  private javax.inject.Provider<MyBankPresenter> presenterProvider;

  /**
   * Despite its name, this supplies the contract's View2 type, built by MyBankViewFactory from the
   * module alone.
   */
  private javax.inject.Provider<MyBankInfoContract.View2> contractProvider;

  /**
   * Despite its name, this supplies the contract's Model type, built by MyBankContractFactory from
   * the module and modelProvider.
   */
  private javax.inject.Provider<MyBankInfoContract.Model> viewProvider;

  /**
   * Private, so instances come only from Builder.build(), which has already checked that both
   * inputs are set.
   */
  private DaggerMyBankComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // These app-level providers only store the app component and read from it on each get() call.
    // Creating them here does not query it yet.
    this.utilsProvider = new ProviderUtils(builder.appComponent);

    this.gsonProvider = new ProviderGson(builder.appComponent);

    this.applicationProvider = new ProviderApplication(builder.appComponent);

    // The factory receives the three provider fields as they hold now, so they must be assigned
    // above; moving this earlier would hand it null.
    this.modelProvider =
        dagger.internal.DoubleCheck.provider(
            MyBankModelFactory.create(
                this.utilsProvider, this.gsonProvider, this.applicationProvider));

    // Takes modelProvider, so it must come after the model's assignment.
    this.viewProvider =
        dagger.internal.DoubleCheck.provider(MyBankContractFactory.create(builder.myBankModule, modelProvider));

    this.contractProvider =
        dagger.internal.DoubleCheck.provider(MyBankViewFactory.create(builder.myBankModule));

    // These three are read only by the presenter factory, so they just need to exist before it is
    // created.
    this.rxErrorHandlerProvider = new ProviderErrorHandler(builder.appComponent);

    this.imageLoaderProvider = new ProviderImageLoader(builder.appComponent);

    this.managerProvider = new ProviderManager(builder.appComponent);

    // Arguments go by position: the Model-typed viewProvider first, then the View2-typed
    // contractProvider, then the app-level providers.
    this.presenterProvider =
        dagger.internal.DoubleCheck.provider(
            MyBankPresenterFactory.create(
                viewProvider,
                contractProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                managerProvider));
  }

  @Override
  public void inject(MyBankActivity activity) {
    injectMyBankActivity(activity);
  }

  @CanIgnoreReturnValue
  private MyBankActivity injectMyBankActivity(MyBankActivity instance) {
    // DoubleCheck returns the same presenter on every call, so two activities injected through one
    // component would share it; each activity needs its own component to get its own presenter.
    ActivityPresenterBinder.setPresenter(instance, presenterProvider.get());
    return instance;
  }

  /**
   * Setters may be called in any order and repeated; the last non-null value wins.
   */
  public static final class Builder {
    private MyBankModule myBankModule;

    private com.jess.arms.di.component.AppComponent appComponent;

    private Builder() {}

    public MyBankActivityInjector build() {
      // The module is checked first, so when both inputs are missing the module is the one
      // reported.
      if (myBankModule == null) {
        throw new IllegalStateException(MyBankModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMyBankComponent(this);
    }

    public Builder myBankModule(MyBankModule myBankModule) {
      // Null throws NullPointerException here, so build() only catches a setter that was never
      // called.
      this.myBankModule = dagger.internal.Preconditions.checkNotNull(myBankModule);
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
