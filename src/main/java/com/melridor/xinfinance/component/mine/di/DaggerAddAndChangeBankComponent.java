/*
 * Creates AddAndChangeBankActivity's presenter and hands it to the activity. Builder takes the
 * AddAndChangeBankModule and the app component, build checks that both are present, and the
 * constructor calls initialize to wire the providers. App-level providers feed
 * AddAndChangeBankModel, which the module's factories adapt into the ChangeBankContract model and
 * view. These, with the error handler, application, image loader and AppManager, feed
 * AddAndChangeBankPresenterFactory. DoubleCheck wraps the model, view and presenter providers, so
 * each is built once per component instance.
 */
package com.melridor.xinfinance.component.mine.di;

import android.app.Application;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.melridor.xinfinance.commonsdk.base.ActivityPresenterBinder;
import com.melridor.xinfinance.component.mine.di2.AddAndChangeBankContractFactory;
import com.melridor.xinfinance.component.mine.di2.AddAndChangeBankModule;
import com.melridor.xinfinance.component.mine.di2.AddAndChangeBankViewFactory;
import com.melridor.xinfinance.component.mine.mvp.contract.ChangeBankContract;
import com.melridor.xinfinance.component.mine.mvp.model.AddAndChangeBankModel;
import com.melridor.xinfinance.component.mine.mvp.model.AddAndChangeBankModelFactory;
import com.melridor.xinfinance.component.mine.mvp.presenter.AddAndChangeBankPresenter;
import com.melridor.xinfinance.component.mine.mvp.presenter.AddAndChangeBankPresenterFactory;
import com.melridor.xinfinance.component.mine.mvp.ui.activity.AddAndChangeBankActivity;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerAddAndChangeBankComponent implements AddAndChangeBankActivityInjector {
  /**
   * Memoized, so repeated inject calls on one component share one presenter.
   */
  private javax.inject.Provider<AddAndChangeBankPresenter> addAndChangeBankPresenterProvider;

  private javax.inject.Provider<AddAndChangeBankModel> addAndChangeBankModelProvider;

  /**
   * The module produces it from the AddAndChangeBankModel provider.
   */
  private javax.inject.Provider<ChangeBankContract.Model> changeBankModelProvider;

  private javax.inject.Provider<ChangeBankContract.View2> changeBankViewProvider;

  private DaggerAddAndChangeBankComponent(Builder builder) {
    // All providers are assigned here, so none is null after build returns.
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
      // Must run before the model factory line reads these fields; if moved later, null providers
      // would be passed.
      appManagerProvider = new AppManagerProvider(builder.appComponent);
      gsonProvider = new GsonProvider(builder.appComponent);
      applicationProvider = new ApplicationProvider(builder.appComponent);
      // The model is built from the repository manager, Gson and Application supplied by the app
      // component, and only once per component.
      this.addAndChangeBankModelProvider = dagger.internal.DoubleCheck.provider(AddAndChangeBankModelFactory.create(appManagerProvider, gsonProvider, applicationProvider));
      this.changeBankModelProvider =
        dagger.internal.DoubleCheck.provider(AddAndChangeBankContractFactory.create(builder.addAndChangeBankModule, addAndChangeBankModelProvider));
      this.changeBankViewProvider =
        dagger.internal.DoubleCheck.provider(AddAndChangeBankViewFactory.create(builder.addAndChangeBankModule));
      // Assigned before the presenter factory, which takes them as arguments.
      rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
      imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
      repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
      // The presenter receives the bank model and view, the error handler, the Application, the
      // image loader and the AppManager from repositoryManagerProvider.
      this.addAndChangeBankPresenterProvider =
        dagger.internal.DoubleCheck.provider(
                AddAndChangeBankPresenterFactory.create(
                changeBankModelProvider,
                changeBankViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                repositoryManagerProvider ));
  }

  @CanIgnoreReturnValue
  private AddAndChangeBankActivity injectAddAndChangeBankActivity(AddAndChangeBankActivity instance) {
    // The presenter is attached through ActivityPresenterBinder instead of field injection.
    ActivityPresenterBinder.setPresenter(instance, addAndChangeBankPresenterProvider.get());
    return instance;
  }

    private RxErrorHandlerProvider rxErrorHandlerProvider;

    private ImageLoaderProvider imageLoaderProvider;

    private RepositoryManagerProvider repositoryManagerProvider;


    private ApplicationProvider applicationProvider;
    /**
     * Go by the types: appManagerProvider yields the IRepositoryManager, repositoryManagerProvider
     * yields the AppManager.
     */
    private AppManagerProvider appManagerProvider;
    private GsonProvider gsonProvider;


    /**
     * Each provider class below wraps one app component method and calls it again on every get()
     * call.
     */
    private static class ApplicationProvider implements javax.inject.Provider<Application> {
        private final com.jess.arms.di.component.AppComponent appComponent;

        ApplicationProvider(com.jess.arms.di.component.AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Application get() {
            // checkNotNull turns a null from the component into an exception carrying this
            // message.
            return dagger.internal.Preconditions.checkNotNull(this.appComponent.application(), "Cannot return null from a non-@Nullable component method");
        }
    }


    /**
     * Calls repositoryManager() on the component, not appManager().
     */
    private static class AppManagerProvider implements javax.inject.Provider<com.jess.arms.integration.IRepositoryManager> {
        private final com.jess.arms.di.component.AppComponent appComponent;

        AppManagerProvider(com.jess.arms.di.component.AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public com.jess.arms.integration.IRepositoryManager get() {
            return dagger.internal.Preconditions.checkNotNull(this.appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class GsonProvider implements javax.inject.Provider<com.google.gson.Gson> {
        private final com.jess.arms.di.component.AppComponent appComponent;

        GsonProvider(com.jess.arms.di.component.AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public com.google.gson.Gson get() {
            return dagger.internal.Preconditions.checkNotNull(this.appComponent.gson(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Calls appManager() on the component, not repositoryManager().
     */
    private static class RepositoryManagerProvider implements javax.inject.Provider<com.jess.arms.integration.AppManager> {
        private final com.jess.arms.di.component.AppComponent appComponent;

        RepositoryManagerProvider(com.jess.arms.di.component.AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public com.jess.arms.integration.AppManager get() {
            return dagger.internal.Preconditions.checkNotNull(this.appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class RxErrorHandlerProvider implements javax.inject.Provider<RxErrorHandler> {
        private final com.jess.arms.di.component.AppComponent appComponent;

        RxErrorHandlerProvider(com.jess.arms.di.component.AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RxErrorHandler get() {
            return dagger.internal.Preconditions.checkNotNull(this.appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
        }
    }
    private static class ImageLoaderProvider implements javax.inject.Provider<com.jess.arms.http.imageloader.ImageLoader> {
        private final com.jess.arms.di.component.AppComponent appComponent;

        ImageLoaderProvider(com.jess.arms.di.component.AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public com.jess.arms.http.imageloader.ImageLoader get() {
            return dagger.internal.Preconditions.checkNotNull(this.appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
        }

    }


  @Override
  public void inject(AddAndChangeBankActivity activity) {
    // Each activity passed in gets the same memoized presenter.
    injectAddAndChangeBankActivity(activity);
  }

  public static final class Builder {
    private AddAndChangeBankModule addAndChangeBankModule;

    private com.jess.arms.di.component.AppComponent appComponent;

    private Builder() {}

    public AddAndChangeBankActivityInjector build() {
      // The module is checked before the app component, so when both are missing the error names
      // the module.
      if (addAndChangeBankModule == null) {
        throw new IllegalStateException(
            AddAndChangeBankModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAddAndChangeBankComponent(this);
    }

    public Builder addAndChangeBankModule(AddAndChangeBankModule addAndChangeBankModule) {
      // Rejects null immediately, so build only sees values that were never set.
      this.addAndChangeBankModule = dagger.internal.Preconditions.checkNotNull(addAndChangeBankModule);
      return this;
    }

    public Builder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
