/*
 * Builds PersonInviteModel objects for Dagger from stored providers for the repository manager,
 * Gson and Application. create is the only way to obtain the factory, as the constructor is
 * private, and each get returns a new model after reading all three providers again.
 */
package com.melridor.xinfinance.component.mine.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new PersonInviteModel from the repository manager and sets its gson and application fields.
 */
public final class PersonInviteModelFactory implements Factory<PersonInviteModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  private PersonInviteModelFactory(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * The repository manager reaches the constructor, while gson and application are assigned
   * afterwards, so the constructor sees them null.
   */
  @Override
  public PersonInviteModel get() {
    PersonInviteModel instance = new PersonInviteModel(repositoryManagerProvider.get());
    instance.gson = gsonProvider.get();
    instance.application = applicationProvider.get();
    return instance;
  }

  /**
   * No null check happens here; a null provider fails on the first get.
   */
  public static PersonInviteModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new PersonInviteModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
