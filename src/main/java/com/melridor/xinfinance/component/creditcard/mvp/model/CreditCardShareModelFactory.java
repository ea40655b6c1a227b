/*
 * Builds CreditCardShareModel instances for Dagger. Every get() call goes through createModel,
 * which creates a fresh model from the repository manager provider and then sets Gson and
 * Application through CreditCardShareModelInjector. The static create method only forwards to the
 * constructor, which just keeps the three providers.
 */
package com.melridor.xinfinance.component.creditcard.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class CreditCardShareModelFactory implements Factory {
  private final Provider<IRepositoryManager> repositoryManager;
  private final Provider<Gson> gson;
  private final Provider<Application> application;

  public CreditCardShareModelFactory(Provider<IRepositoryManager> repositoryManager,
      Provider<Gson> gson, Provider<Application> application) {
    this.repositoryManager = repositoryManager;
    this.gson = gson;
    this.application = application;
  }

  public static CreditCardShareModelFactory create(Provider<IRepositoryManager> repositoryManager,
      Provider<Gson> gson, Provider<Application> application) {
    return new CreditCardShareModelFactory(repositoryManager, gson, application);
  }

  public CreditCardShareModel createModel() {
    // The constructor finishes before Gson and Application are set, so code inside it cannot rely
    // on either field.
    CreditCardShareModel instance = new CreditCardShareModel(repositoryManager.get());

    CreditCardShareModelInjector.setGson(instance, gson.get());
    CreditCardShareModelInjector.setApplication(instance, application.get());
    return instance;
  }

  @Override
  public Object get() {
    return this.createModel();
  }
}
