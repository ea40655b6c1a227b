/*
 * Dagger factory for MyWalletModel. A build calls the constructor with the repository manager,
 * then fills gson and application using MyWalletModel_MembersInjector. The factory caches nothing,
 * so every get() returns a new MyWalletModel and draws from each provider once.
 */
package com.melridor.xinfinance.component.data.mvp.model;

import android.app.Application;

public final class MyWalletModel_Factory implements dagger.internal.Factory {
  private final javax.inject.Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider;

  private final javax.inject.Provider<com.google.gson.Gson> gsonProvider;

  private final javax.inject.Provider<Application> applicationProvider;

  /**
   * Provider references are kept; resolution waits until a model is built.
   */
  public MyWalletModel_Factory(
      javax.inject.Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider,
      javax.inject.Provider<com.google.gson.Gson> gsonProvider,
      javax.inject.Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static MyWalletModel_Factory create(
      javax.inject.Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider,
      javax.inject.Provider<com.google.gson.Gson> gsonProvider,
      javax.inject.Provider<Application> applicationProvider) {
    return new MyWalletModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  public MyWalletModel newMyWalletModel() {
    // Construction comes before field injection because the injector writes into an existing
    // object.
    MyWalletModel instance = new MyWalletModel(repositoryManagerProvider.get());
    MyWalletModel_MembersInjector.injectGson(instance, gsonProvider.get());
    MyWalletModel_MembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  /**
   * Provider entry point, typed as Object; it delegates to newMyWalletModel.
   */
  @Override
  public Object get() {
    return newMyWalletModel();
  }
}
