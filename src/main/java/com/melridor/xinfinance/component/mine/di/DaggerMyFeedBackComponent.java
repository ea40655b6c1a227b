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

/**
 * Supplies the presenter for MyFeedBackActivity from one app component and one MyFeedBackModule.
 * All providers are created once in the constructor and shared by every inject call.
 */
public final class DaggerMyFeedBackComponent implements MyFeedBackActivityInjector {
  private ProviderUtils utilsProvider;

  private ProviderGson gsonProvider;

  private ProviderApplication applicationProvider;

  private javax.a.a_2<MyFeedBackModel> modelProvider;

  private javax.a.a_2<MyFeedBackPresenter>
      presenterProvider;

  private javax.a.a_2<MyFeedBackContract.Model> viewProvider;

  private javax.a.a_2<MyFeedBackContract.View> contractProvider;

  private ProviderErrorHandler rxErrorHandlerProvider;

  private ProviderImageLoader imageLoaderProvider;

  private ProviderManager managerProvider;

  /**
   * Only build() calls this, after it has checked both builder fields. So initialize never sees a
   * null module or app component.
   */
  private DaggerMyFeedBackComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // These app-level providers only store the app component and read from it on each b() call.
    // Creating them queries nothing yet.
    this.utilsProvider = new ProviderUtils(builder.appComponent);

    this.gsonProvider = new ProviderGson(builder.appComponent);

    this.applicationProvider = new ProviderApplication(builder.appComponent);

    // The model factory receives the three providers above as arguments, so they must be assigned
    // first. Moving one below would pass null.
    this.modelProvider =
        a.a.a_2.a(
            MyFeedBackModelFactory.create(
                this.utilsProvider, this.gsonProvider, this.applicationProvider));

    // Despite the field name, this supplies the contract Model, built from the module and
    // modelProvider. modelProvider must already be set.
    this.viewProvider =
        a.a.a_2.a(MyFeedBackContractFactory.create(builder.myFeedBackModule, modelProvider));

    // Despite the field name, this supplies the contract View. It comes from IdentifyViewFactory
    // using the feedback module.
    this.contractProvider =
        a.a.a_2.a(IdentifyViewFactory.create(builder.myFeedBackModule));

    this.rxErrorHandlerProvider = new ProviderErrorHandler(builder.appComponent);

    this.imageLoaderProvider = new ProviderImageLoader(builder.appComponent);

    this.managerProvider = new ProviderManager(builder.appComponent);

    // This is the last step. Every provider passed here must already be assigned, and the
    // arguments must stay in the factory's parameter order.
    this.presenterProvider =
        a.a.a_2.a(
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
    // Each inject asks the presenter provider and hands the result to ActivityPresenterBinder,
    // which stores it on the activity.
    ActivityPresenterBinder.setPresenter(instance, presenterProvider.b());
    return instance;
  }

  public static final class Builder {
    private MyFeedBackModule myFeedBackModule;

    private com.jess.arms.b.a.a_2 appComponent;

    private Builder() {}

    /**
     * Both inputs are required. A missing one fails here with an IllegalStateException naming its
     * class, not later during injection.
     */
    public MyFeedBackActivityInjector build() {
      if (myFeedBackModule == null) {
        throw new IllegalStateException(MyFeedBackModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(com.jess.arms.b.a.a_2.class.getCanonicalName() + " must be set");
      }
      return new DaggerMyFeedBackComponent(this);
    }

    public Builder myFeedBackModule(MyFeedBackModule myFeedBackModule) {
      this.myFeedBackModule = a.a.d.a(myFeedBackModule);
      return this;
    }

    public Builder appComponent(com.jess.arms.b.a.a_2 appComponent) {
      this.appComponent = a.a.d.a(appComponent);
      return this;
    }
  }

  /**
   * Each nested provider keeps only the app component and reads from it on every b() call. The
   * result is passed on with a message that a null return is not allowed.
   */
  private static class ProviderErrorHandler implements javax.a.a_2<RxErrorHandler> {
    private final com.jess.arms.b.a.a_2 appComponent;

    ProviderErrorHandler(com.jess.arms.b.a.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler b() {
      return a.a.d.a(appComponent.d(),"Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ProviderImageLoader implements javax.a.a_2<com.jess.arms.http.imageloader.b_2> {
    private final com.jess.arms.b.a.a_2 appComponent;

    ProviderImageLoader(com.jess.arms.b.a.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.http.imageloader.b_2 b() {
      return a.a.d.a(appComponent.e(),"Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ProviderManager implements javax.a.a_2<com.jess.arms.c.d> {
    private final com.jess.arms.b.a.a_2 appComponent;

    ProviderManager(com.jess.arms.b.a.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.c.d b() {
      return a.a.d.a(appComponent.b(),"Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ProviderUtils implements javax.a.a_2<com.jess.arms.c.j> {
    private final com.jess.arms.b.a.a_2 appComponent;

    ProviderUtils(com.jess.arms.b.a.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.c.j b() {
      return a.a.d.a(appComponent.c(),"Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ProviderGson implements javax.a.a_2<com.google.gson.e> {
    private final com.jess.arms.b.a.a_2 appComponent;

    ProviderGson(com.jess.arms.b.a.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.google.gson.e b() {
      return a.a.d.a(appComponent.g(),"Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ProviderApplication implements javax.a.a_2<Application> {
    private final com.jess.arms.b.a.a_2 appComponent;

    ProviderApplication(com.jess.arms.b.a.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application b() {
      return a.a.d.a(appComponent.a(),"Cannot return null from a non-@Nullable component method");
    }
  }
}
