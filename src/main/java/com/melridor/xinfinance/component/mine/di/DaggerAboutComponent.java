/*
 * Creates AboutActivity's presenter and hands it to the activity. Builder collects the AboutModule
 * and the app component, build checks that both are set, and the constructor runs initialize to
 * wire the provider graph. Providers that read app-level objects from the component feed
 * AboutModel, which the module's factories turn into the UpdateContract model and view. These,
 * together with the error handler, application, image loader and AppManager, feed
 * AboutPresenterFactory. The model, view and presenter providers are wrapped in DoubleCheck, so
 * each is created once per component.
 */
package com.melridor.xinfinance.component.mine.di;

import android.app.Application;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.melridor.xinfinance.commonsdk.base.ActivityPresenterBinder;
import com.melridor.xinfinance.component.mine.di2.AboutModule;
import com.melridor.xinfinance.component.mine.di2.AboutViewFactory;
import com.melridor.xinfinance.component.mine.mvp.contract.UpdateContract;
import com.melridor.xinfinance.component.mine.mvp.model.AboutModel;
import com.melridor.xinfinance.component.mine.mvp.model.AboutModelFactory;
import com.melridor.xinfinance.component.mine.mvp.presenter.AboutPresenter;
import com.melridor.xinfinance.component.mine.mvp.presenter.AboutPresenterFactory;
import com.melridor.xinfinance.component.mine.mvp.ui.activity.AboutActivity;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerAboutComponent implements AboutActivityInjector {
  /**
   * DoubleCheck memoizes it, so every inject call on one component instance receives the same
   * AboutPresenter.
   */
  private javax.inject.Provider<AboutPresenter> aboutPresenterProvider;

  private javax.inject.Provider<AboutModel> aboutModelProvider;

  /**
   * Built by the module from the AboutModel provider.
   */
  private javax.inject.Provider<UpdateContract.Model> updateModelProvider;

  private javax.inject.Provider<UpdateContract.View2> updateViewProvider;

  private DaggerAboutComponent(Builder builder) {
    // Runs during construction, so every provider is set once build returns.
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
      // These three must be created before the AboutModel factory below reads them; until assigned
      // the fields are null, and null providers would be passed.
      appManagerProvider = new AppManagerProvider(builder.appComponent);
      gsonProvider = new GsonProvider(builder.appComponent);
      applicationProvider = new ApplicationProvider(builder.appComponent);
      // The model gets the repository manager, Gson and Application from the app component and is
      // built once per component.
      this.aboutModelProvider = dagger.internal.DoubleCheck.provider(AboutModelFactory.create(appManagerProvider, gsonProvider, applicationProvider));

      this.updateModelProvider =
        dagger.internal.DoubleCheck.provider(com.melridor.xinfinance.component.mine.di2.AboutModelFactory.create(builder.aboutModule, aboutModelProvider));

      this.updateViewProvider =
        dagger.internal.DoubleCheck.provider(AboutViewFactory.create(builder.aboutModule));
      // Created here because the presenter factory below needs them.
      rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
      imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
      repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
      // The presenter gets the update model and view, the error handler, the Application, the
      // image loader and the AppManager that repositoryManagerProvider returns.
      this.aboutPresenterProvider =
        dagger.internal.DoubleCheck.provider(
                AboutPresenterFactory.create(
                updateModelProvider,
                updateViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                repositoryManagerProvider ));
  }

  @CanIgnoreReturnValue
  private AboutActivity injectAboutActivity(AboutActivity instance) {
    // The presenter is set through ActivityPresenterBinder rather than by field injection.
    ActivityPresenterBinder.setPresenter(instance, aboutPresenterProvider.get());
    return instance;
  }



    private RxErrorHandlerProvider rxErrorHandlerProvider;

    private ImageLoaderProvider imageLoaderProvider;

    private RepositoryManagerProvider repositoryManagerProvider;


    private ApplicationProvider applicationProvider;
    /**
     * Go by the types: appManagerProvider supplies the IRepositoryManager, while
     * repositoryManagerProvider supplies the AppManager.
     */
    private AppManagerProvider appManagerProvider;
    private GsonProvider gsonProvider;


    /**
     * Each provider class below keeps the app component and asks it again on every get() call.
     * Nothing is stored here apart from the component.
     */
    private static class ApplicationProvider implements javax.inject.Provider<Application> {
        private final com.jess.arms.di.component.AppComponent appComponent;

        ApplicationProvider(com.jess.arms.di.component.AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Application get() {
            // If the component returns null, checkNotNull throws with this message on that get
            // call.
            return dagger.internal.Preconditions.checkNotNull(this.appComponent.application(), "Cannot return null from a non-@Nullable component method");
        }
    }


    /**
     * Returns the component's repositoryManager(), despite the class name.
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
     * Returns the component's appManager(), despite the class name.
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
  public void inject(AboutActivity activity) {
    // Can be called repeatedly; each activity receives the same memoized presenter.
    injectAboutActivity(activity);
  }

  public static final class Builder {
    private AboutModule aboutModule;

    private com.jess.arms.di.component.AppComponent appComponent;

    private Builder() {}

    /**
     * Fails fast with an IllegalStateException naming the missing piece, checking the module
     * first; for example, with only appComponent set, the message names AboutModule.
     */
    public AboutActivityInjector build() {
      if (aboutModule == null) {
        throw new IllegalStateException(AboutModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAboutComponent(this);
    }

    public Builder aboutModule(AboutModule aboutModule) {
      // Null is rejected when the value is set, so build's checks only catch values that were
      // never set.
      this.aboutModule = dagger.internal.Preconditions.checkNotNull(aboutModule);
      return this;
    }

    public Builder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
