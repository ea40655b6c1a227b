/*
 * Builds AddCreditCardListDetailModel for Dagger in two steps: the repository manager goes in
 * through the constructor, and then Gson and Application are written into the fields by
 * AddCreditCardListDetailModel_MembersInjector. Each get() draws fresh values from the three
 * providers, so whether instances are shared depends on how those providers are scoped.
 */
package com.melridor.xinfinance.component.creditcard.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class AddCreditCardListDetailModelFactory implements Factory<AddCreditCardListDetailModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public AddCreditCardListDetailModelFactory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AddCreditCardListDetailModel get() {
    // Constructor injection must come first, because the field injections below need an existing
    // instance to write into.
    AddCreditCardListDetailModel instance = new AddCreditCardListDetailModel(repositoryManagerProvider.get());
    AddCreditCardListDetailModel_MembersInjector.injectGson(instance, gsonProvider.get());
    AddCreditCardListDetailModel_MembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  /**
   * Static entry point for generated components. It does the same as calling the constructor.
   */
  public static AddCreditCardListDetailModelFactory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new AddCreditCardListDetailModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
