/*
 * Dagger factory that builds a DataListModel from three providers: the repository manager goes to
 * the constructor, then Gson and Application are set through DataListModel_MembersInjector. Each
 * get() call builds a new model and pulls from each provider once, with no caching here.
 */
package com.melridor.xinfinance.component.data.mvp.model;

import android.app.Application;

public final class DataListModel_Factory implements dagger.internal.Factory {
  private final javax.inject.Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider;

  private final javax.inject.Provider<com.google.gson.Gson> gsonProvider;

  private final javax.inject.Provider<Application> applicationProvider;

  public DataListModel_Factory(
      javax.inject.Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider,
      javax.inject.Provider<com.google.gson.Gson> gsonProvider,
      javax.inject.Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static DataListModel_Factory create(
      javax.inject.Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider,
      javax.inject.Provider<com.google.gson.Gson> gsonProvider,
      javax.inject.Provider<Application> applicationProvider) {
    return new DataListModel_Factory(
        repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  public DataListModel newDataListModel() {
    // The constructor must run first, because the injector calls below write fields on the
    // returned instance.
    DataListModel instance = new DataListModel(repositoryManagerProvider.get());
    DataListModel_MembersInjector.injectGson(instance, gsonProvider.get());
    DataListModel_MembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  /**
   * Untyped Object return required by the Factory interface; newDataListModel gives the same
   * result typed.
   */
  @Override
  public Object get() {
    return newDataListModel();
  }
}
