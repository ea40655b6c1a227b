/*
 * Builds DataRankListPageModel objects on demand for Dagger. Construction takes the repository
 * manager; afterwards DataRankListPageModel_MembersInjector sets gson and then application on the
 * new object. The factory keeps no instance, so two get() calls give two distinct models, each
 * drawing once from every provider.
 */
package com.melridor.xinfinance.component.data.mvp.model;

import android.app.Application;

public final class DataRankListPageModel_Factory implements dagger.internal.Factory {
  private final javax.inject.Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider;

  private final javax.inject.Provider<com.google.gson.Gson> gsonProvider;

  private final javax.inject.Provider<Application> applicationProvider;

  public DataRankListPageModel_Factory(
      javax.inject.Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider,
      javax.inject.Provider<com.google.gson.Gson> gsonProvider,
      javax.inject.Provider<Application> applicationProvider) {
    // Assignments only; the providers are not invoked until newDataRankListPageModel runs.
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static DataRankListPageModel_Factory create(
      javax.inject.Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider,
      javax.inject.Provider<com.google.gson.Gson> gsonProvider,
      javax.inject.Provider<Application> applicationProvider) {
    return new DataRankListPageModel_Factory(
        repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  public DataRankListPageModel newDataRankListPageModel() {
    DataRankListPageModel instance = new DataRankListPageModel(repositoryManagerProvider.get());
    // Field injection comes after the constructor, so these fields are still null while the
    // BaseModel constructor executes.
    DataRankListPageModel_MembersInjector.injectGson(instance, gsonProvider.get());
    DataRankListPageModel_MembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  /**
   * Delegates to the typed builder.
   */
  @Override
  public Object get() {
    return newDataRankListPageModel();
  }
}
