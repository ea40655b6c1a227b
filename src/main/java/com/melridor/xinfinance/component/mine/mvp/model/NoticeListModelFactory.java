/*
 * Builds NoticeListModel instances for dependency injection. get() resolves the repository
 * manager, constructs the model with it, then has NoticeListModelMembersInjector write Gson and
 * Application into its fields. The providers are stored unresolved, so each get() resolves them
 * again and returns a new model.
 */
package com.melridor.xinfinance.component.mine.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class NoticeListModelFactory implements Factory<NoticeListModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public NoticeListModelFactory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public NoticeListModel get() {
    // Constructor injection has to happen first, because the injector writes into this instance.
    NoticeListModel instance = new NoticeListModel(repositoryManagerProvider.get());
    NoticeListModelMembersInjector.injectGson(instance, gsonProvider.get());
    NoticeListModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  public static NoticeListModelFactory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // Static factory that does the same as calling the constructor directly.
    return new NoticeListModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
