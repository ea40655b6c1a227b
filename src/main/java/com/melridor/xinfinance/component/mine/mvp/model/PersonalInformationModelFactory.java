/*
 * Dagger factory that keeps three providers and turns them into PersonalInformationModel objects
 * on request. The private constructor leaves create as the only entry point; every get queries
 * each provider once and hands back a brand-new model, so separate calls never share an instance.
 */
package com.melridor.xinfinance.component.mine.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new PersonalInformationModel from the repository manager and sets its gson and application fields.
 */
public final class PersonalInformationModelFactory implements Factory<PersonalInformationModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  private PersonalInformationModelFactory(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Gson and application are filled in after the constructor returns, so the
   * PersonalInformationModel constructor finds both fields still null.
   */
  @Override
  public PersonalInformationModel get() {
    PersonalInformationModel instance = new PersonalInformationModel(repositoryManagerProvider.get());
    instance.gson = gsonProvider.get();
    instance.application = applicationProvider.get();
    return instance;
  }

  /**
   * The given providers are stored unchecked; a null one shows up only in get.
   */
  public static PersonalInformationModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new PersonalInformationModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
