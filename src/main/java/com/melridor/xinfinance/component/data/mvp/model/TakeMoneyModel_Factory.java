/*
 * Dagger factory for TakeMoneyModel. It constructs the model with the repository manager, then
 * injects gson and application via TakeMoneyModel_MembersInjector, in that order. With no caching,
 * each get() creates a separate TakeMoneyModel and resolves every provider once.
 */
package com.melridor.xinfinance.component.data.mvp.model;

import android.app.Application;

public final class TakeMoneyModel_Factory implements dagger.internal.Factory {
  private final javax.inject.Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider;

  private final javax.inject.Provider<com.google.gson.Gson> gsonProvider;

  private final javax.inject.Provider<Application> applicationProvider;

  /**
   * Holds the three providers unresolved until a model is requested.
   */
  public TakeMoneyModel_Factory(
      javax.inject.Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider,
      javax.inject.Provider<com.google.gson.Gson> gsonProvider,
      javax.inject.Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Static form of the constructor, taking the same providers.
   */
  public static TakeMoneyModel_Factory create(
      javax.inject.Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider,
      javax.inject.Provider<com.google.gson.Gson> gsonProvider,
      javax.inject.Provider<Application> applicationProvider) {
    return new TakeMoneyModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  public TakeMoneyModel newTakeMoneyModel() {
    // The object must exist before the injector can write its fields.
    TakeMoneyModel instance = new TakeMoneyModel(repositoryManagerProvider.get());
    TakeMoneyModel_MembersInjector.injectGson(instance, gsonProvider.get());
    TakeMoneyModel_MembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  /**
   * Delegates to the typed builder.
   */
  @Override
  public Object get() {
    return newTakeMoneyModel();
  }
}
