/*
 * Builds the object graph for MyCollectActivity and gives it a presenter. Its Builder takes the
 * app component and a CollectContract.View instance, and build() refuses to proceed until both are
 * set. initialize() creates app-level providers that query the app component on each get(), a
 * memoized model, a constant provider for the given view, and a memoized presenter fed by all of
 * them. inject() hands that one presenter to ActivityPresenterBinder.
 */
package com.melridor.xinfinance.component.mine.di;

import android.app.Application;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.melridor.xinfinance.commonsdk.base.ActivityPresenterBinder;
import com.melridor.xinfinance.component.mine.mvp.contract.CollectContract;
import com.melridor.xinfinance.component.mine.mvp.model.MyCollectModel;
import com.melridor.xinfinance.component.mine.mvp.model.MyCollectModelFactory;
import com.melridor.xinfinance.component.mine.mvp.presenter.MyCollectPresenter;
import com.melridor.xinfinance.component.mine.mvp.presenter.MyCollectPresenterFactory;
import com.melridor.xinfinance.component.mine.mvp.ui.activity.MyCollectActivity;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Callers see this component only as MyCollectActivityInjector, reached through the Builder
 * interface.
 */
public final class DaggerMyCollectComponent implements MyCollectActivityInjector {
  private Provider_ApplicationComponent_Application applicationProvider;

  private Provider_ApplicationComponent_ImageLoader imageLoaderProvider;

  private Provider_ApplicationComponent_Manager managerProvider;

  private Provider_ApplicationComponent_Gson gsonProvider;

  /**
   * Wrapped in DoubleCheck, so the model is built on the first get() and reused afterwards.
   */
  private javax.inject.Provider<MyCollectModel> model_Provider;

  private javax.inject.Provider<CollectContract.View>
      view_Provider;

  private Provider_ApplicationComponent_ErrorHandler rxErrorHandlerProvider;

  private Provider_ApplicationComponent_Utils utilsProvider;

  private javax.inject.Provider<MyCollectPresenter>
      myCollectPresenterProvider;

  /**
   * Reachable only through Builder.build(), after both required inputs have been checked.
   */
  private DaggerMyCollectComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Declared to return the interface type; the concrete Builder is private, so callers can use
   * only the interface's setters and build().
   */
  public static MyCollectActivityInjector.Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.utilsProvider = new Provider_ApplicationComponent_Utils(builder.appComponent);
    this.gsonProvider = new Provider_ApplicationComponent_Gson(builder.appComponent);
    this.applicationProvider = new Provider_ApplicationComponent_Application(builder.appComponent);
    // The factory receives the three provider fields as they hold now, so they must be assigned
    // above or it would get null.
    this.model_Provider =
        dagger.internal.DoubleCheck.provider(
            MyCollectModelFactory.create(
                utilsProvider, gsonProvider, applicationProvider));

    // the view is supplied as an instance through the builder
    this.view_Provider = dagger.internal.InstanceFactory.create(builder.view);

    // These three are read only by the presenter factory, so they must be set before it is created
    // below.
    this.rxErrorHandlerProvider = new Provider_ApplicationComponent_ErrorHandler(builder.appComponent);
    this.imageLoaderProvider = new Provider_ApplicationComponent_ImageLoader(builder.appComponent);
    this.managerProvider = new Provider_ApplicationComponent_Manager(builder.appComponent);
    // Arguments go by position: model, view, error handler, application, image loader, manager;
    // DoubleCheck creates the presenter at most once per component.
    this.myCollectPresenterProvider =
            dagger.internal.DoubleCheck.provider(
            MyCollectPresenterFactory.create(
                // raw cast: the presenter factory takes the model under its contract type
                (javax.inject.Provider) model_Provider,
                view_Provider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                managerProvider));
  }

  @Override
  public void inject(MyCollectActivity activity) {
    injectMyCollectActivity(activity);
  }

  @CanIgnoreReturnValue
  private MyCollectActivity injectMyCollectActivity(MyCollectActivity instance) {
    // Every call returns the same presenter, and its view provider always yields the builder's
    // view object, so reusing this component for another activity would still supply the first
    // view.
    ActivityPresenterBinder.setPresenter(instance, myCollectPresenterProvider.get());
    return instance;
  }

  /**
   * Setters may be called in any order and repeated; the last non-null value wins.
   */
  private static final class Builder implements MyCollectActivityInjector.Builder {
    private com.jess.arms.di.component.AppComponent appComponent;

    private CollectContract.View view;

    private Builder() {}


    @Override
    public Builder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }


    @Override
    public Builder view(CollectContract.View view) {
      // Null throws NullPointerException here, so build() only detects a view that was never set.
      this.view = dagger.internal.Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public MyCollectActivityInjector build() {
      // The app component is checked first, so when both inputs are missing it is the one
      // reported.
      if (appComponent == null) {
        throw new IllegalStateException(
            com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(CollectContract.View.class.getCanonicalName() + " must be set");
      }
      return new DaggerMyCollectComponent(this);
    }
  }

  /**
   * Each nested provider keeps only the app component and reads from it on every get() call. The
   * result is passed on with a message that a null return is not allowed.
   */
  private static class Provider_ApplicationComponent_Application implements javax.inject.Provider<Application> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    Provider_ApplicationComponent_Application(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return dagger.internal.Preconditions.checkNotNull(appComponent.application(),"Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Read only by the presenter factory.
   */
  private static class Provider_ApplicationComponent_ErrorHandler
      implements javax.inject.Provider<RxErrorHandler> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    Provider_ApplicationComponent_ErrorHandler(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return dagger.internal.Preconditions.checkNotNull(appComponent.rxErrorHandler(),"Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Passed to the model factory as its second argument.
   */
  private static class Provider_ApplicationComponent_Gson implements javax.inject.Provider<com.google.gson.Gson> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    Provider_ApplicationComponent_Gson(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.google.gson.Gson get() {
      return dagger.internal.Preconditions.checkNotNull(appComponent.gson(),"Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Read only by the presenter factory.
   */
  private static class Provider_ApplicationComponent_ImageLoader
      implements javax.inject.Provider<com.jess.arms.http.imageloader.ImageLoader> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    Provider_ApplicationComponent_ImageLoader(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.http.imageloader.ImageLoader get() {
      return dagger.internal.Preconditions.checkNotNull(appComponent.imageLoader(),"Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Read only by the presenter factory, as its last argument.
   */
  private static class Provider_ApplicationComponent_Manager implements javax.inject.Provider<com.jess.arms.integration.AppManager> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    Provider_ApplicationComponent_Manager(com.jess.arms.di.component.AppComponent appComponent) {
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
  private static class Provider_ApplicationComponent_Utils implements javax.inject.Provider<com.jess.arms.integration.IRepositoryManager> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    Provider_ApplicationComponent_Utils(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.integration.IRepositoryManager get() {
      return dagger.internal.Preconditions.checkNotNull(appComponent.repositoryManager(),"Cannot return null from a non-@Nullable component method");
    }
  }
}
