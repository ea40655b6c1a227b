/*
 * Dagger factory for DataSearchModel. A build constructs the model with the repository manager,
 * then sets gson and application through DataSearchModel_MembersInjector. There is no caching:
 * every get() makes a new model and calls each provider one time.
 */
package com.melridor.xinfinance.component.data.mvp.model;

import android.app.Application;

public final class DataSearchModel_Factory implements dagger.internal.Factory {
  private final javax.inject.Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider;

  private final javax.inject.Provider<com.google.gson.Gson> gsonProvider;

  private final javax.inject.Provider<Application> applicationProvider;

  /**
   * Only holds the providers; resolution is deferred to newDataSearchModel.
   */
  public DataSearchModel_Factory(
      javax.inject.Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider,
      javax.inject.Provider<com.google.gson.Gson> gsonProvider,
      javax.inject.Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Static shortcut to the constructor, taking the same three providers.
   */
  public static DataSearchModel_Factory create(
      javax.inject.Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider,
      javax.inject.Provider<com.google.gson.Gson> gsonProvider,
      javax.inject.Provider<Application> applicationProvider) {
    return new DataSearchModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  public DataSearchModel newDataSearchModel() {
    // Constructor injection comes first and field injection after, since the injector needs an
    // existing object.
    DataSearchModel instance = new DataSearchModel(repositoryManagerProvider.get());
    DataSearchModel_MembersInjector.injectGson(instance, gsonProvider.get());
    DataSearchModel_MembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  /**
   * Satisfies the Factory contract by returning the typed build as Object.
   */
  @Override
  public Object get() {
    return newDataSearchModel();
  }
}
