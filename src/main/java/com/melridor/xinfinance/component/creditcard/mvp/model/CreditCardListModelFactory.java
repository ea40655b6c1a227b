/*
 * Builds CreditCardListModel instances for Dagger. Each get() call runs createModel, which makes a
 * new model from the repository manager provider and then fills in Gson and Application through
 * CreditCardListModelInjector. The static create method is a shortcut for the constructor, which
 * only stores the three providers.
 */
package com.melridor.xinfinance.component.creditcard.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class CreditCardListModelFactory implements Factory {
  private final Provider<IRepositoryManager> repositoryManager;
  private final Provider<Gson> gson;
  private final Provider<Application> application;

  public CreditCardListModelFactory(Provider<IRepositoryManager> repositoryManager,
      Provider<Gson> gson, Provider<Application> application) {
    this.repositoryManager = repositoryManager;
    this.gson = gson;
    this.application = application;
  }

  public static CreditCardListModelFactory create(Provider<IRepositoryManager> repositoryManager,
      Provider<Gson> gson, Provider<Application> application) {
    return new CreditCardListModelFactory(repositoryManager, gson, application);
  }

  public CreditCardListModel createModel() {
    // The model's constructor runs before the two setters below, so Gson and Application are still
    // unset while it executes.
    CreditCardListModel instance = new CreditCardListModel(repositoryManager.get());

    CreditCardListModelInjector.setGson(instance, gson.get());
    CreditCardListModelInjector.setApplication(instance, application.get());
    return instance;
  }

  @Override
  public Object get() {
    return this.createModel();
  }
}
