/*
 * Builds AboutModel instances for the dependency graph. Each get() resolves the repository manager
 * for the constructor, then resolves Gson and Application and hands them to the members injector.
 * The result is a new model with all three dependencies for every call.
 */
package com.melridor.xinfinance.component.mine.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class AboutModelFactory implements Factory<AboutModel> {
  /**
   * The providers are stored without being resolved, so each get() asks for fresh values instead
   * of reusing ones captured here.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public AboutModelFactory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AboutModel get() {
    // The model has to be constructed first, because the two injection steps below write into an
    // existing instance.
    AboutModel instance = new AboutModel(repositoryManagerProvider.get());
    AboutModelMembersInjector.injectGson(instance, gsonProvider.get());
    AboutModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  public static AboutModelFactory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // Static entry point that does the same as calling the constructor.
    return new AboutModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
