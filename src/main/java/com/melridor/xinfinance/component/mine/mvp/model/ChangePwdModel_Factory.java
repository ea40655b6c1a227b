/*
 * Dagger factory for ChangePwdModel holding a provider for the repository manager, one for Gson
 * and one for the Application. Factories come only from create, as the constructor is private, and
 * each get returns a newly built model after one call to each provider.
 */
package com.melridor.xinfinance.component.mine.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new ChangePwdModel from the repository manager and sets its gson and application fields.
 */
public final class ChangePwdModel_Factory implements Factory<ChangePwdModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  private ChangePwdModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * The two field writes follow construction, so the model's constructor sees gson and application
   * as null and must not rely on them.
   */
  @Override
  public ChangePwdModel get() {
    ChangePwdModel instance = new ChangePwdModel(repositoryManagerProvider.get());
    instance.gson = gsonProvider.get();
    instance.application = applicationProvider.get();
    return instance;
  }

  /**
   * A null provider is accepted here and only fails on the first get.
   */
  public static ChangePwdModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new ChangePwdModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
