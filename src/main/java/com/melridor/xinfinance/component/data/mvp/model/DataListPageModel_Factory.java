/*
 * Creates DataListPageModel instances for Dagger: constructor injection of the repository manager,
 * then field injection of Gson and Application via DataListPageModel_MembersInjector. No instance
 * is cached, so every get() yields a fresh model and calls each of the three providers once.
 */
package com.melridor.xinfinance.component.data.mvp.model;

import android.app.Application;

public final class DataListPageModel_Factory implements dagger.internal.Factory {
  /**
   * Providers are held rather than values, so each dependency is resolved per build instead of
   * when the factory is made.
   */
  private final javax.inject.Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider;

  private final javax.inject.Provider<com.google.gson.Gson> gsonProvider;

  private final javax.inject.Provider<Application> applicationProvider;

  public DataListPageModel_Factory(
      javax.inject.Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider,
      javax.inject.Provider<com.google.gson.Gson> gsonProvider,
      javax.inject.Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Static entry point that only wraps the constructor.
   */
  public static DataListPageModel_Factory create(
      javax.inject.Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider,
      javax.inject.Provider<com.google.gson.Gson> gsonProvider,
      javax.inject.Provider<Application> applicationProvider) {
    return new DataListPageModel_Factory(
        repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  /**
   * Returns the typed model; get() delegates here.
   */
  public DataListPageModel newDataListPageModel() {
    DataListPageModel instance = new DataListPageModel(repositoryManagerProvider.get());
    DataListPageModel_MembersInjector.injectGson(instance, gsonProvider.get());
    DataListPageModel_MembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  @Override
  public Object get() {
    return newDataListPageModel();
  }
}
