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
 * Supplies the presenter for MyCollectActivity. Unlike the module-based components, the view comes
 * in as an instance and no module is needed.
 */
public final class DaggerMyCollectComponent implements MyCollectActivityInjector {
  private Provider_ApplicationComponent_Application applicationProvider;

  private Provider_ApplicationComponent_ImageLoader imageLoaderProvider;

  private Provider_ApplicationComponent_Manager managerProvider;

  private Provider_ApplicationComponent_Gson gsonProvider;

  private javax.a.a_2<MyCollectModel> model_Provider;

  private javax.a.a_2<CollectContract.View>
      view_Provider;

  private Provider_ApplicationComponent_ErrorHandler rxErrorHandlerProvider;

  private Provider_ApplicationComponent_Utils utilsProvider;

  private javax.a.a_2<MyCollectPresenter>
      myCollectPresenterProvider;

  /**
   * Only build() reaches this, after it has checked that both appComponent and view are set. So
   * builder.view and builder.appComponent are non-null in initialize.
   */
  private DaggerMyCollectComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * The Builder class is private, so callers only see the MyCollectActivityInjector.Builder
   * interface.
   */
  public static MyCollectActivityInjector.Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // The nested providers only store the app component, so creating them queries nothing yet.
    // They must still come before the model factory, which takes them as arguments.
    this.utilsProvider = new Provider_ApplicationComponent_Utils(builder.appComponent);
    this.gsonProvider = new Provider_ApplicationComponent_Gson(builder.appComponent);
    this.applicationProvider = new Provider_ApplicationComponent_Application(builder.appComponent);
    this.model_Provider =
        a.a.a_2.a(
            MyCollectModelFactory.create(
                utilsProvider, gsonProvider, applicationProvider));

    // the view is supplied as an instance through the builder
    this.view_Provider = a.a.c.a(builder.view);

    // These three providers, like view_Provider above, must be assigned before the presenter
    // factory call below. Otherwise the factory would receive null.
    this.rxErrorHandlerProvider = new Provider_ApplicationComponent_ErrorHandler(builder.appComponent);
    this.imageLoaderProvider = new Provider_ApplicationComponent_ImageLoader(builder.appComponent);
    this.managerProvider = new Provider_ApplicationComponent_Manager(builder.appComponent);
    // Here the model provider goes to the presenter factory directly; no contract factory sits in
    // between. The arguments must stay in the factory's parameter order.
    this.myCollectPresenterProvider =
            a.a.a_2.a(
            MyCollectPresenterFactory.create(
                // raw cast: the presenter factory takes the model under its contract type
                (javax.a.a_2) model_Provider,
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
    // Each inject asks the presenter provider and hands the result to ActivityPresenterBinder,
    // which stores it on the activity.
    ActivityPresenterBinder.setPresenter(instance, myCollectPresenterProvider.b());
    return instance;
  }

  /**
   * The setters return this concrete Builder but satisfy the interface, so calls can be chained
   * through the interface type.
   */
  private static final class Builder implements MyCollectActivityInjector.Builder {
    private com.jess.arms.b.a.a_2 appComponent;

    private CollectContract.View view;

    private Builder() {}


    @Override
    public Builder appComponent(com.jess.arms.b.a.a_2 appComponent) {
      this.appComponent = a.a.d.a(appComponent);
      return this;
    }


    @Override
    public Builder view(CollectContract.View view) {
      this.view = a.a.d.a(view);
      return this;
    }

    @Override
    public MyCollectActivityInjector build() {
      // Both the app component and the view are required. Either one missing fails here with an
      // IllegalStateException naming its type.
      if (appComponent == null) {
        throw new IllegalStateException(
            com.jess.arms.b.a.a_2.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(CollectContract.View.class.getCanonicalName() + " must be set");
      }
      return new DaggerMyCollectComponent(this);
    }
  }

  /**
   * Each nested provider keeps only the app component and reads from it on every b() call. The
   * result is passed on with a message that a null return is not allowed.
   */
  private static class Provider_ApplicationComponent_Application implements javax.a.a_2<Application> {
    private final com.jess.arms.b.a.a_2 appComponent;

    Provider_ApplicationComponent_Application(com.jess.arms.b.a.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application b() {
      return a.a.d.a(appComponent.a(),"Cannot return null from a non-@Nullable component method");
    }
  }

  private static class Provider_ApplicationComponent_ErrorHandler
      implements javax.a.a_2<RxErrorHandler> {
    private final com.jess.arms.b.a.a_2 appComponent;

    Provider_ApplicationComponent_ErrorHandler(com.jess.arms.b.a.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler b() {
      return a.a.d.a(appComponent.d(),"Cannot return null from a non-@Nullable component method");
    }
  }

  private static class Provider_ApplicationComponent_Gson implements javax.a.a_2<com.google.gson.e> {
    private final com.jess.arms.b.a.a_2 appComponent;

    Provider_ApplicationComponent_Gson(com.jess.arms.b.a.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.google.gson.e b() {
      return a.a.d.a(appComponent.g(),"Cannot return null from a non-@Nullable component method");
    }
  }

  private static class Provider_ApplicationComponent_ImageLoader
      implements javax.a.a_2<com.jess.arms.http.imageloader.b_2> {
    private final com.jess.arms.b.a.a_2 appComponent;

    Provider_ApplicationComponent_ImageLoader(com.jess.arms.b.a.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.http.imageloader.b_2 b() {
      return a.a.d.a(appComponent.e(),"Cannot return null from a non-@Nullable component method");
    }
  }

  private static class Provider_ApplicationComponent_Manager implements javax.a.a_2<com.jess.arms.c.d> {
    private final com.jess.arms.b.a.a_2 appComponent;

    Provider_ApplicationComponent_Manager(com.jess.arms.b.a.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.c.d b() {
      return a.a.d.a(appComponent.b(),"Cannot return null from a non-@Nullable component method");
    }
  }

  private static class Provider_ApplicationComponent_Utils implements javax.a.a_2<com.jess.arms.c.j> {
    private final com.jess.arms.b.a.a_2 appComponent;

    Provider_ApplicationComponent_Utils(com.jess.arms.b.a.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.c.j b() {
      return a.a.d.a(appComponent.c(),"Cannot return null from a non-@Nullable component method");
    }
  }
}
