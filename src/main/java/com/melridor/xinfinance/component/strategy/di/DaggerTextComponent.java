/*
 * Builds the object graph that gives a TextFragment its presenter. The Builder collects a
 * TextModule and an AppComponent, and build refuses to continue unless both are set. initialize
 * then wires the providers: thin adapters pull shared services from the AppComponent, while the
 * model, contract model, view and presenter providers are wrapped in DoubleCheck so each object is
 * created once per component, on first use. inject asks for the presenter and hands it to the
 * fragment through FragmentPresenterBinder.
 */
package com.melridor.xinfinance.component.strategy.di;

import android.app.Application;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.melridor.xinfinance.commonsdk.base.FragmentPresenterBinder;
import com.melridor.xinfinance.component.strategy.di.module.TextModule;
import com.melridor.xinfinance.component.strategy.di.module.TextProvideModelFactory;
import com.melridor.xinfinance.component.strategy.di.module.TextProvideViewFactory;
import com.melridor.xinfinance.component.strategy.mvp.contract.TextContract;
import com.melridor.xinfinance.component.strategy.mvp.model.TextModel;
import com.melridor.xinfinance.component.strategy.mvp.model.TextModelFactory;
import com.melridor.xinfinance.component.strategy.mvp.presenter.TextPresenter;
import com.melridor.xinfinance.component.strategy.mvp.presenter.TextPresenter_Factory;
import com.melridor.xinfinance.component.strategy.mvp.ui.fragment.TextFragment;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerTextComponent implements TextFragmentInjector {
  private ArmsUtilsProvider armsUtilsProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  /**
   * Cached, so the same TextModel backs the contract model built by this component.
   */
  private Provider<TextModel> textModelProvider;

  private Provider<TextContract.Model> textContractModelProvider;

  private Provider<TextContract.View2> textContractViewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private ImageLoaderProvider imageLoaderProvider;

  private AppManagerProvider appManagerProvider;

  /**
   * Cached, so every fragment injected through one component instance receives the same presenter
   * object.
   */
  private Provider<TextPresenter> textPresenterProvider;

  private DaggerTextComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each factory captures the provider field's value at the moment it is created,
   * so a provider must be assigned before a later line passes it on; for example textModelProvider
   * feeds textContractModelProvider, which in turn feeds textPresenterProvider, and swapping those
   * lines would hand null to the factory.
   */
  private void initialize(final Builder builder) {
    this.armsUtilsProvider = new ArmsUtilsProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // DoubleCheck lets the wrapped factory run at most once; nothing is constructed here, only on
    // the first get call.
    this.textModelProvider = DoubleCheck.provider(TextModelFactory.create(armsUtilsProvider, gsonProvider, applicationProvider));
    this.textContractModelProvider = DoubleCheck.provider(TextProvideModelFactory.create(builder.textModule, this.textModelProvider));
    this.textContractViewProvider = DoubleCheck.provider(TextProvideViewFactory.create(builder.textModule));
    // These three adapters are not cached; each get call asks the AppComponent again.
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    this.textPresenterProvider = DoubleCheck.provider(TextPresenter_Factory.create(textContractModelProvider, textContractViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  @CanIgnoreReturnValue
  private TextFragment injectFragment(TextFragment instance) {
    // The first call builds the whole chain of model, view and presenter; later calls on the same
    // component return the cached presenter.
    FragmentPresenterBinder.setPresenter(instance, textPresenterProvider.get());
    return instance;
  }

  @Override
  public void inject(TextFragment fragment) {
    injectFragment(fragment);
  }

  public static final class Builder {
    private TextModule textModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder appComponent(AppComponent appComponent) {
      // A null argument fails at once with NullPointerException rather than later at build time.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder textModule(TextModule textModule) {
      this.textModule = Preconditions.checkNotNull(textModule);
      return this;
    }

    /**
     * Both dependencies are required; when neither is set, the TextModule check runs first, so the
     * error message names TextModule.
     */
    public TextFragmentInjector build() {
      if (textModule == null) {
        throw new IllegalStateException(TextModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerTextComponent(this);
    }
  }

  /**
   * Each adapter below reads one service from the AppComponent on every get and turns a null
   * result into a NullPointerException carrying the given message.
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
   * Supplies the IRepositoryManager that initialize passes as the first argument of
   * TextModelFactory.create.
   */
  private static class ArmsUtilsProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    ArmsUtilsProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
