/*
 * Produces ChangePhoneNumberModel objects for Dagger from three stored providers. create is the
 * only entry point because the constructor is private, and every get call builds a new model and
 * queries each provider again, so repeated calls never share an instance.
 */
package com.melridor.xinfinance.component.mine.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new ChangePhoneNumberModel from the repository manager and sets its gson and application fields.
 */
public final class ChangePhoneNumberModel_Factory implements Factory<ChangePhoneNumberModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  private ChangePhoneNumberModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * The repository manager goes in through the constructor, while gson and application are
   * assigned afterwards, so the constructor cannot use either of them.
   */
  @Override
  public ChangePhoneNumberModel get() {
    ChangePhoneNumberModel instance = new ChangePhoneNumberModel(repositoryManagerProvider.get());
    instance.gson = gsonProvider.get();
    instance.application = applicationProvider.get();
    return instance;
  }

  /**
   * Providers are kept as passed; nothing is checked until get calls them.
   */
  public static ChangePhoneNumberModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new ChangePhoneNumberModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
