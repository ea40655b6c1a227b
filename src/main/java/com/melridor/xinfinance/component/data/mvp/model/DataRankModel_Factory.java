/*
 * Dagger Factory producing DataRankModel. The repository manager is a constructor argument, while
 * gson and application are field-injected afterwards through DataRankModel_MembersInjector.
 * Nothing is cached, so each get() returns a new DataRankModel and reads every provider once.
 */
package com.melridor.xinfinance.component.data.mvp.model;

import android.app.Application;

public final class DataRankModel_Factory implements dagger.internal.Factory {
  private final javax.inject.Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider;

  private final javax.inject.Provider<com.google.gson.Gson> gsonProvider;

  private final javax.inject.Provider<Application> applicationProvider;

  /**
   * Keeps provider references for later; no dependency is fetched at this point.
   */
  public DataRankModel_Factory(
      javax.inject.Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider,
      javax.inject.Provider<com.google.gson.Gson> gsonProvider,
      javax.inject.Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static DataRankModel_Factory create(
      javax.inject.Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider,
      javax.inject.Provider<com.google.gson.Gson> gsonProvider,
      javax.inject.Provider<Application> applicationProvider) {
    return new DataRankModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  /**
   * Order matters: the instance must exist before its fields can be injected.
   */
  public DataRankModel newDataRankModel() {
    DataRankModel instance = new DataRankModel(repositoryManagerProvider.get());
    DataRankModel_MembersInjector.injectGson(instance, gsonProvider.get());
    DataRankModel_MembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  /**
   * Untyped override required by the Factory interface; it gives the same result as
   * newDataRankModel.
   */
  @Override
  public Object get() {
    return newDataRankModel();
  }
}
