/*
 * Produces PromoteModel objects for Dagger from three providers fixed when the factory is created.
 * create is the sole entry point because the constructor is private, and each get call reads every
 * provider again and returns a new model rather than a cached one.
 */
package com.melridor.xinfinance.component.mine.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new PromoteModel from the repository manager and sets its gson and application fields.
 */
public final class PromoteModelFactory implements Factory<PromoteModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  private PromoteModelFactory(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Field writes follow construction, so gson and application are still null while the
   * PromoteModel constructor runs.
   */
  @Override
  public PromoteModel get() {
    PromoteModel instance = new PromoteModel(repositoryManagerProvider.get());
    instance.gson = gsonProvider.get();
    instance.application = applicationProvider.get();
    return instance;
  }

  /**
   * Providers are kept as passed, with no null check until get.
   */
  public static PromoteModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new PromoteModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
