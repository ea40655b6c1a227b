/*
 * Builds the dependency graph for NoticePageListFragment. Builder collects an AppComponent and a
 * NoticePageListModule, initialize wires providers that fetch shared services from the
 * AppComponent plus the module's model and view bindings, and inject hands the fragment a
 * presenter. The model, both module bindings and the presenter are wrapped in DoubleCheck, so each
 * is created once per component and then reused, while the AppComponent adapters fetch again on
 * every get. build requires both dependencies, and initialize must run in dependency order because
 * each factory captures providers that already exist.
 */
package com.melridor.xinfinance.component.mine.mvp.ui.fragment.notice.di;

import android.app.Application;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.melridor.xinfinance.commonsdk.base.FragmentPresenterBinder;
import com.melridor.xinfinance.component.mine.mvp.ui.fragment.di.NoticePageListModule;
import com.melridor.xinfinance.component.mine.mvp.ui.fragment.di.NoticePageListModule_ProvideModelFactory;
import com.melridor.xinfinance.component.mine.mvp.ui.fragment.di.NoticePageListModule_ProvideViewFactory;
import com.melridor.xinfinance.component.mine.mvp.ui.fragment.mvp.contract.NoticeListContract;
import com.melridor.xinfinance.component.mine.mvp.ui.fragment.mvp.model.NoticePageListModel;
import com.melridor.xinfinance.component.mine.mvp.ui.fragment.mvp.model.NoticePageListModel_Factory;
import com.melridor.xinfinance.component.mine.mvp.ui.fragment.mvp.presenter.NoticePageListPresenter;
import com.melridor.xinfinance.component.mine.mvp.ui.fragment.mvp.presenter.NoticePageListPresenter_Factory;
import com.melridor.xinfinance.component.mine.mvp.ui.fragment.mvp.ui.fragment.NoticePageListFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerNoticePageListComponent implements NoticePageListComponent {
  private GsonProvider gsonProvider;

  private UtilsProvider utilsProvider;

  private ApplicationProvider applicationProvider;

  private Provider<NoticePageListModel> noticeModelProvider;

  private Provider<NoticeListContract.Model> noticeViewProvider;

  private Provider<NoticeListContract.View> noticeCacheProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private ImageLoaderProvider imageLoaderProvider;

  private AppManagerProvider appManagerProvider;

  private Provider<NoticePageListPresenter> noticePresenterProvider;

  private DaggerNoticePageListComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // These three adapters must exist before the model factory below captures them.
    this.utilsProvider = new UtilsProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // DoubleCheck memoizes the factory: the first get creates the model, and later gets return
    // that same instance.
    this.noticeModelProvider = DoubleCheck.provider(NoticePageListModel_Factory.create(utilsProvider, gsonProvider, applicationProvider));
    // Holds the module's Model binding, built from the memoized model above.
    this.noticeViewProvider = DoubleCheck.provider(NoticePageListModule_ProvideModelFactory.create(builder.noticeModule, noticeModelProvider));
    // Holds the module's View binding, which needs only the module.
    this.noticeCacheProvider = DoubleCheck.provider(NoticePageListModule_ProvideViewFactory.create(builder.noticeModule));
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    // Created last because it needs the model and view bindings plus four AppComponent services;
    // memoization means repeated inject calls hand over the same presenter.
    this.noticePresenterProvider = DoubleCheck.provider(NoticePageListPresenter_Factory.create(noticeViewProvider, noticeCacheProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  @CanIgnoreReturnValue
  private NoticePageListFragment injectNoticePageListFragment(NoticePageListFragment instance) {
    // The presenter is set through FragmentPresenterBinder rather than by field injection.
    FragmentPresenterBinder.setPresenter(instance, noticePresenterProvider.get());
    return instance;
  }

  @Override
  public void inject(NoticePageListFragment noticePageListFragment) {
    injectNoticePageListFragment(noticePageListFragment);
  }

  /**
   * Setters reject null with NullPointerException through checkNotNull; build rejects any
   * dependency that was never set.
   */
  public static final class Builder {
    private NoticePageListModule noticeModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder noticePageListModule(NoticePageListModule noticeModule) {
      this.noticeModule = Preconditions.checkNotNull(noticeModule);
      return this;
    }

    public NoticePageListComponent build() {
      // For example, calling build without noticePageListModule throws IllegalStateException
      // naming the module class.
      if (noticeModule == null) {
        throw new IllegalStateException(NoticePageListModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerNoticePageListComponent(this);
    }
  }

  /**
   * Delegates to the AppComponent accessor on every get, with no caching; a null return becomes a
   * NullPointerException with the given message.
   */
  private static class GsonProvider implements Provider<Gson> {
    private final AppComponent appComponent;

    GsonProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the repository manager, the first dependency of the model factory, fetched fresh on
   * each get.
   */
  private static class UtilsProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    UtilsProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the Application, shared by the model and presenter factories.
   */
  private static class ApplicationProvider implements Provider<Application> {
    private final AppComponent appComponent;

    ApplicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the error handler passed to the presenter.
   */
  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    RxErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the image loader passed to the presenter.
   */
  private static class ImageLoaderProvider implements Provider<ImageLoader> {
    private final AppComponent appComponent;

    ImageLoaderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ImageLoader get() {
      return Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the app manager passed to the presenter.
   */
  private static class AppManagerProvider implements Provider<AppManager> {
    private final AppComponent appComponent;

    AppManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      return Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
