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

/**
 * Builds the add-or-change-bank model and presenter from the app component and
 * AddAndChangeBankModule, and hands the presenter to AddAndChangeBankActivity.
 */
public final class DaggerAddAndChangeBankComponent implements AddAndChangeBankActivityInjector {
  private javax.a.a_2<AddAndChangeBankPresenter> addAndChangeBankPresenterProvider;

  private javax.a.a_2<AddAndChangeBankModel> addAndChangeBankModelProvider;

  private javax.a.a_2<ChangeBankContract.Model> changeBankModelProvider;

  private javax.a.a_2<ChangeBankContract.View> changeBankViewProvider;

  /**
   * Instances come only from Builder.build, after both required inputs have been checked.
   */
  private DaggerAddAndChangeBankComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Steps run in dependency order: app-level providers, then the model, then the contract model
   * and view, then the presenter. Reordering would pass unset fields into a factory.
   */
  private void initialize(final Builder builder) {
      // The model factory needs these three first. applicationProvider is passed to the presenter
      // as well.
      appManagerProvider = new AppManagerProvider(builder.appComponent);
      gsonProvider = new GsonProvider(builder.appComponent);
      applicationProvider = new ApplicationProvider(builder.appComponent);
      this.addAndChangeBankModelProvider = a.a.a_2.a(AddAndChangeBankModelFactory.create(appManagerProvider, gsonProvider, applicationProvider));
      // The same AddAndChangeBankModule feeds both the ChangeBankContract model factory and the
      // view factory.
      this.changeBankModelProvider =
        a.a.a_2.a(AddAndChangeBankContractFactory.create(builder.addAndChangeBankModule, addAndChangeBankModelProvider));
      this.changeBankViewProvider =
        a.a.a_2.a(AddAndChangeBankViewFactory.create(builder.addAndChangeBankModule));
      // These providers are used only by the presenter factory below, so they must be set before
      // it runs.
      rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
      imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
      repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
      // The presenter receives the contract-typed model and view, not AddAndChangeBankModel
      // directly.
      this.addAndChangeBankPresenterProvider =
        a.a.a_2.a(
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
    // The presenter is placed on the activity through ActivityPresenterBinder.
    ActivityPresenterBinder.setPresenter(instance, addAndChangeBankPresenterProvider.b());
    return instance;
  }

    private RxErrorHandlerProvider rxErrorHandlerProvider;

    private ImageLoaderProvider imageLoaderProvider;

    private RepositoryManagerProvider repositoryManagerProvider;


    private ApplicationProvider applicationProvider;
    private AppManagerProvider appManagerProvider;
    private GsonProvider gsonProvider;


    /**
     * Each provider class below wraps one app component method and calls it again on every b()
     * call.
     */
    private static class ApplicationProvider implements javax.a.a_2<Application> {
        private final com.jess.arms.b.a.a_2 appComponent;

        ApplicationProvider(com.jess.arms.b.a.a_2 appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Application b() {
            return a.a.d.a(this.appComponent.a(), "Cannot return null from a non-@Nullable component method");
        }
    }


    private static class AppManagerProvider implements javax.a.a_2<com.jess.arms.c.j> {
        private final com.jess.arms.b.a.a_2 appComponent;

        AppManagerProvider(com.jess.arms.b.a.a_2 appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public com.jess.arms.c.j b() {
            return a.a.d.a(this.appComponent.c(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class GsonProvider implements javax.a.a_2<com.google.gson.e> {
        private final com.jess.arms.b.a.a_2 appComponent;

        GsonProvider(com.jess.arms.b.a.a_2 appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public com.google.gson.e b() {
            return a.a.d.a(this.appComponent.g(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class RepositoryManagerProvider implements javax.a.a_2<com.jess.arms.c.d> {
        private final com.jess.arms.b.a.a_2 appComponent;

        RepositoryManagerProvider(com.jess.arms.b.a.a_2 appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public com.jess.arms.c.d b() {
            return a.a.d.a(this.appComponent.b(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class RxErrorHandlerProvider implements javax.a.a_2<RxErrorHandler> {
        private final com.jess.arms.b.a.a_2 appComponent;

        RxErrorHandlerProvider(com.jess.arms.b.a.a_2 appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RxErrorHandler b() {
            return a.a.d.a(this.appComponent.d(), "Cannot return null from a non-@Nullable component method");
        }
    }
    private static class ImageLoaderProvider implements javax.a.a_2<com.jess.arms.http.imageloader.b_2> {
        private final com.jess.arms.b.a.a_2 appComponent;

        ImageLoaderProvider(com.jess.arms.b.a.a_2 appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public com.jess.arms.http.imageloader.b_2 b() {
            return a.a.d.a(this.appComponent.e(), "Cannot return null from a non-@Nullable component method");
        }

    }


  /**
   * Public injection point, which forwards to the private helper.
   */
  @Override
  public void inject(AddAndChangeBankActivity activity) {
    injectAddAndChangeBankActivity(activity);
  }

  public static final class Builder {
    private AddAndChangeBankModule addAndChangeBankModule;

    private com.jess.arms.b.a.a_2 appComponent;

    private Builder() {}

    /**
     * build() refuses to proceed unless both the module and the app component were supplied. It
     * throws IllegalStateException naming whichever is missing, module first.
     */
    public AddAndChangeBankActivityInjector build() {
      if (addAndChangeBankModule == null) {
        throw new IllegalStateException(
            AddAndChangeBankModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(com.jess.arms.b.a.a_2.class.getCanonicalName() + " must be set");
      }
      return new DaggerAddAndChangeBankComponent(this);
    }

    public Builder addAndChangeBankModule(AddAndChangeBankModule addAndChangeBankModule) {
      this.addAndChangeBankModule = a.a.d.a(addAndChangeBankModule);
      return this;
    }

    public Builder appComponent(com.jess.arms.b.a.a_2 appComponent) {
      this.appComponent = a.a.d.a(appComponent);
      return this;
    }
  }
}
