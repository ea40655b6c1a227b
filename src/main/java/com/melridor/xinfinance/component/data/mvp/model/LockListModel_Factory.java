/*
 * Dagger Factory for LockListModel: each build passes the repository manager to the constructor,
 * then field-injects gson and application through LockListModel_MembersInjector. It holds no
 * instance, so every get() yields a fresh LockListModel and pulls from each provider once.
 */
package com.melridor.xinfinance.component.data.mvp.model;

import android.app.Application;

public final class LockListModel_Factory implements dagger.internal.Factory {
  private final javax.inject.Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider;

  private final javax.inject.Provider<com.google.gson.Gson> gsonProvider;

  private final javax.inject.Provider<Application> applicationProvider;

  /**
   * Stores the providers without calling them.
   */
  public LockListModel_Factory(
      javax.inject.Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider,
      javax.inject.Provider<com.google.gson.Gson> gsonProvider,
      javax.inject.Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static LockListModel_Factory create(
      javax.inject.Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider,
      javax.inject.Provider<com.google.gson.Gson> gsonProvider,
      javax.inject.Provider<Application> applicationProvider) {
    return new LockListModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  public LockListModel newLockListModel() {
    // The model is built before any field is set, so gson and application stay null until the next
    // two lines run.
    LockListModel instance = new LockListModel(repositoryManagerProvider.get());
    LockListModel_MembersInjector.injectGson(instance, gsonProvider.get());
    LockListModel_MembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  /**
   * Untyped Provider entry that delegates to newLockListModel.
   */
  @Override
  public Object get() {
    return newLockListModel();
  }
}
