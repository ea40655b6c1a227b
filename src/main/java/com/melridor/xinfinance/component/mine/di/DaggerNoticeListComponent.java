/*
 * Builds the object graph for NoticeListActivity and hands it a presenter. A Builder collects a
 * NoticeListModule and the app component; build() creates the component, and initialize() wires
 * providers in dependency order: app-level providers, the model, two ItemDeleteContract bindings
 * from the module, then the presenter. App-level providers query the app component on each get(),
 * while the model, both contract bindings and the presenter sit behind DoubleCheck, so each is
 * created at most once per component. inject() passes that presenter to ActivityPresenterBinder.
 */
package com.melridor.xinfinance.component.mine.di;

import android.app.Application;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.melridor.xinfinance.commonsdk.base.ActivityPresenterBinder;
import com.melridor.xinfinance.component.mine.di2.NoticeListModule;
import com.melridor.xinfinance.component.mine.di2.NoticeListViewFactory;
import com.melridor.xinfinance.component.mine.mvp.contract.ItemDeleteContract;
import com.melridor.xinfinance.component.mine.mvp.model.NoticeListModel;
import com.melridor.xinfinance.component.mine.mvp.model.NoticeListModelFactory;
import com.melridor.xinfinance.component.mine.mvp.presenter.NoticeListPresenter;
import com.melridor.xinfinance.component.mine.mvp.presenter.NoticeListPresenterFactory;
import com.melridor.xinfinance.component.mine.mvp.ui.activity.NoticeListActivity;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerNoticeListComponent implements NoticeListActivityInjector {
  private ProviderErrorHandler rxErrorHandlerProvider;

  private ProviderImageLoader imageLoaderProvider;

  private ProviderManager managerProvider;

  private ProviderUtils utilsProvider;

  private ProviderGson gsonProvider;

  private ProviderApplication applicationProvider;

  /**
   * Wrapped in DoubleCheck, so the first get() builds the model and later calls reuse it.
   */
  private javax.inject.Provider<NoticeListModel> modelProvider;

  private javax.inject.Provider<NoticeListPresenter> presenterProvider;

  /**
   * Despite its name, this supplies ItemDeleteContract.Model, built from the module and
   * modelProvider.
   */
  private javax.inject.Provider<ItemDeleteContract.Model> viewProvider;

  private javax.inject.Provider<ItemDeleteContract.View2> contractProvider;

  /**
   * Private, so instances come only from Builder.build() after both inputs are checked.
   */
  private DaggerNoticeListComponent(Builder builder) {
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
            NoticeListModelFactory.create(
                this.utilsProvider, this.gsonProvider, this.applicationProvider));

    // Fully qualified because the imported NoticeListModelFactory from the model package has the
    // same simple name; this one takes the module and modelProvider, so it must follow the model's
    // assignment.
    this.viewProvider =
            dagger.internal.DoubleCheck.provider(com.melridor.xinfinance.component.mine.di2.NoticeListModelFactory.create(builder.noticeListModule, modelProvider));

    // Despite the field name, this supplies ItemDeleteContract.View2, taken from the module alone.
    this.contractProvider =
            dagger.internal.DoubleCheck.provider(NoticeListViewFactory.create(builder.noticeListModule));

    // These three are read only by the presenter factory, so they just need to exist before it is
    // created.
    this.rxErrorHandlerProvider = new ProviderErrorHandler(builder.appComponent);

    this.imageLoaderProvider = new ProviderImageLoader(builder.appComponent);

    this.managerProvider = new ProviderManager(builder.appComponent);

    // Arguments go by position: the Model-typed viewProvider first, then the View2-typed
    // contractProvider, then the app-level providers.
    this.presenterProvider =
        dagger.internal.DoubleCheck.provider(
            NoticeListPresenterFactory.create(
                viewProvider,
                contractProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                managerProvider));
  }

  @Override
  public void inject(NoticeListActivity activity) {
    injectNoticeListActivity(activity);
  }

  @CanIgnoreReturnValue
  private NoticeListActivity injectNoticeListActivity(NoticeListActivity instance) {
    // DoubleCheck returns the same presenter on every call, so activities injected through one
    // component would share it.
    ActivityPresenterBinder.setPresenter(instance, presenterProvider.get());
    return instance;
  }

  /**
   * Setters may be called in any order and repeated; the last non-null value wins.
   */
  public static final class Builder {
    private NoticeListModule noticeListModule;

    private com.jess.arms.di.component.AppComponent appComponent;

    private Builder() {}

    public NoticeListActivityInjector build() {
      // The module is checked first, so when both inputs are missing the module is reported.
      if (noticeListModule == null) {
        throw new IllegalStateException(NoticeListModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerNoticeListComponent(this);
    }

    public Builder noticeListModule(NoticeListModule noticeListModule) {
      // Null throws NullPointerException here, so build() only catches a setter never called.
      this.noticeListModule = dagger.internal.Preconditions.checkNotNull(noticeListModule);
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
