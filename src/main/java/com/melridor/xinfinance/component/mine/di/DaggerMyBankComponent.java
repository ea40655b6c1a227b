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

/**
 * Supplies the presenter for MyBankActivity from one app component and one MyBankModule. All
 * providers are created once in the constructor and shared by every inject call.
 */
public final class DaggerMyBankComponent implements MyBankActivityInjector {
  private ProviderErrorHandler rxErrorHandlerProvider;

  private ProviderImageLoader imageLoaderProvider;

  private ProviderManager managerProvider;

  private ProviderUtils utilsProvider;

  private ProviderGson gsonProvider;

  private ProviderApplication applicationProvider;

  private javax.a.a_2<MyBankModel> modelProvider;

  private javax.a.a_2<MyBankPresenter> presenterProvider;

  private javax.a.a_2<MyBankInfoContract.View2> contractProvider;

  private javax.a.a_2<MyBankInfoContract.Model> viewProvider;

  /**
   * Only build() calls this, and only after it has checked both builder fields. So initialize
   * never sees a null module or app component.
   */
  private DaggerMyBankComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // These app-level providers only store the app component and read from it on each b() call.
    // Creating them here does not query it yet.
    this.utilsProvider = new ProviderUtils(builder.appComponent);

    this.gsonProvider = new ProviderGson(builder.appComponent);

    this.applicationProvider = new ProviderApplication(builder.appComponent);

    // The model factory receives these three providers as arguments, so they must be assigned
    // first. Moving an assignment below its first use would pass null.
    this.modelProvider =
        a.a.a_2.a(
            MyBankModelFactory.create(
                this.utilsProvider, this.gsonProvider, this.applicationProvider));

    // Despite the field name, this supplies the contract Model, built from the module and
    // modelProvider. modelProvider must already be set.
    this.viewProvider =
        a.a.a_2.a(MyBankContractFactory.create(builder.myBankModule, modelProvider));

    // Despite the field name, this supplies the contract View2, taken from the module alone.
    this.contractProvider =
        a.a.a_2.a(MyBankViewFactory.create(builder.myBankModule));

    this.rxErrorHandlerProvider = new ProviderErrorHandler(builder.appComponent);

    this.imageLoaderProvider = new ProviderImageLoader(builder.appComponent);

    this.managerProvider = new ProviderManager(builder.appComponent);

    // This is the last step. Every provider passed to the presenter factory must be assigned
    // above, and the arguments must stay in the factory's parameter order.
    this.presenterProvider =
        a.a.a_2.a(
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
    // Each inject asks the presenter provider and hands the result to ActivityPresenterBinder,
    // which stores it on the activity.
    ActivityPresenterBinder.setPresenter(instance, presenterProvider.b());
    return instance;
  }

  public static final class Builder {
    private MyBankModule myBankModule;

    private com.jess.arms.b.a.a_2 appComponent;

    private Builder() {}

    /**
     * Both inputs are required. A missing one fails here with an IllegalStateException naming its
     * class, not later during injection.
     */
    public MyBankActivityInjector build() {
      if (myBankModule == null) {
        throw new IllegalStateException(MyBankModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(com.jess.arms.b.a.a_2.class.getCanonicalName() + " must be set");
      }
      return new DaggerMyBankComponent(this);
    }

    public Builder myBankModule(MyBankModule myBankModule) {
      this.myBankModule = a.a.d.a(myBankModule);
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
