/*
 * Dagger Factory for DataModel. newDataModel passes the repository manager into the constructor,
 * then uses DataModel_MembersInjector to fill gson and application, in that order. Every get()
 * call produces a separate DataModel and resolves each provider again.
 */
package com.melridor.xinfinance.component.data.mvp.model;

import android.app.Application;

public final class DataModel_Factory implements dagger.internal.Factory {
  private final javax.inject.Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider;

  private final javax.inject.Provider<com.google.gson.Gson> gsonProvider;

  private final javax.inject.Provider<Application> applicationProvider;

  /**
   * Only stores the three providers; nothing is resolved until a model is built.
   */
  public DataModel_Factory(
      javax.inject.Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider,
      javax.inject.Provider<com.google.gson.Gson> gsonProvider,
      javax.inject.Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Static helper that is equivalent to calling the constructor directly.
   */
  public static DataModel_Factory create(
      javax.inject.Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider,
      javax.inject.Provider<com.google.gson.Gson> gsonProvider,
      javax.inject.Provider<Application> applicationProvider) {
    return new DataModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  public DataModel newDataModel() {
    DataModel instance = new DataModel(repositoryManagerProvider.get());
    DataModel_MembersInjector.injectGson(instance, gsonProvider.get());
    DataModel_MembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  /**
   * Dagger's Provider entry; it returns the same object newDataModel would, typed as Object.
   */
  @Override
  public Object get() {
    return newDataModel();
  }
}
