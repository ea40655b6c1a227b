package com.melridor.xinfinance.component.mine.di;

import android.app.Application;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.melridor.xinfinance.commonsdk.base.ActivityPresenterBinder;
import com.melridor.xinfinance.component.mine.di.module.NoticeListModelFactory2;
import com.melridor.xinfinance.component.mine.di2.NoticeListModule;
import com.melridor.xinfinance.component.mine.di2.NoticeListViewFactory;
import com.melridor.xinfinance.component.mine.mvp.contract.ItemDeleteContract;
import com.melridor.xinfinance.component.mine.mvp.model.NoticeListModel;
import com.melridor.xinfinance.component.mine.mvp.model.NoticeListModelFactory;
import com.melridor.xinfinance.component.mine.mvp.presenter.NoticeListPresenter;
import com.melridor.xinfinance.component.mine.mvp.presenter.NoticeListPresenterFactory;
import com.melridor.xinfinance.component.mine.mvp.ui.activity.NoticeListActivity;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Supplies the presenter for NoticeListActivity from one app component and one NoticeListModule.
 * The contract types come from ItemDeleteContract, not a notice-specific contract.
 */
public final class DaggerNoticeListComponent implements NoticeListActivityInjector {
  private ProviderErrorHandler rxErrorHandlerProvider;

  private ProviderImageLoader imageLoaderProvider;

  private ProviderManager managerProvider;

  private ProviderUtils utilsProvider;

  private ProviderGson gsonProvider;

  private ProviderApplication applicationProvider;

  private javax.a.a_2<NoticeListModel> modelProvider;

  private javax.a.a_2<NoticeListPresenter> presenterProvider;

  private javax.a.a_2<ItemDeleteContract.Model> viewProvider;

  private javax.a.a_2<ItemDeleteContract.View> contractProvider;

  /**
   * Only build() calls this, after it has checked both builder fields. So initialize never sees a
   * null module or app component.
   */
  private DaggerNoticeListComponent(Builder builder) {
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
            NoticeListModelFactory.create(
                this.utilsProvider, this.gsonProvider, this.applicationProvider));

    // Despite the field name, this supplies ItemDeleteContract.Model from the module and
    // modelProvider. It uses NoticeListModelFactory2, which is a different class from
    // NoticeListModelFactory above.
    this.viewProvider =
            a.a.a_2.a(NoticeListModelFactory2.create(builder.noticeListModule, modelProvider));

    // Despite the field name, this supplies ItemDeleteContract.View, taken from the module alone.
    this.contractProvider =
            a.a.a_2.a(NoticeListViewFactory.create(builder.noticeListModule));

    this.rxErrorHandlerProvider = new ProviderErrorHandler(builder.appComponent);

    this.imageLoaderProvider = new ProviderImageLoader(builder.appComponent);

    this.managerProvider = new ProviderManager(builder.appComponent);

    // This is the last step. Every provider passed here must already be assigned, and the
    // arguments must stay in the factory's parameter order.
    this.presenterProvider =
        a.a.a_2.a(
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
    // Each inject asks the presenter provider and hands the result to ActivityPresenterBinder,
    // which stores it on the activity.
    ActivityPresenterBinder.setPresenter(instance, presenterProvider.b());
    return instance;
  }

  public static final class Builder {
    private NoticeListModule noticeListModule;

    private com.jess.arms.b.a.a_2 appComponent;

    private Builder() {}

    /**
     * Both inputs are required. A missing one fails here with an IllegalStateException naming its
     * class, not later during injection.
     */
    public NoticeListActivityInjector build() {
      if (noticeListModule == null) {
        throw new IllegalStateException(NoticeListModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(com.jess.arms.b.a.a_2.class.getCanonicalName() + " must be set");
      }
      return new DaggerNoticeListComponent(this);
    }

    public Builder noticeListModule(NoticeListModule noticeListModule) {
      this.noticeListModule = a.a.d.a(noticeListModule);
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
