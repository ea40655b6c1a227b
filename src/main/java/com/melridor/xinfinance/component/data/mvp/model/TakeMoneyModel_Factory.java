package com.melridor.xinfinance.component.data.mvp.model;

import android.app.Application;

/**
 * Creates a fresh TakeMoneyModel on every request. It holds providers, not values, so each build
 * reads them anew.
 */
public final class TakeMoneyModel_Factory implements a.a.b_2 {
  private final javax.a.a_2<com.jess.arms.c.j> repositoryManagerProvider;

  private final javax.a.a_2<com.google.gson.e> gsonProvider;

  private final javax.a.a_2<Application> applicationProvider;

  public TakeMoneyModel_Factory(
      javax.a.a_2<com.jess.arms.c.j> repositoryManagerProvider,
      javax.a.a_2<com.google.gson.e> gsonProvider,
      javax.a.a_2<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Static shortcut for the constructor, taking the same three providers in the same order.
   */
  public static TakeMoneyModel_Factory create(
      javax.a.a_2<com.jess.arms.c.j> repositoryManagerProvider,
      javax.a.a_2<com.google.gson.e> gsonProvider,
      javax.a.a_2<Application> applicationProvider) {
    return new TakeMoneyModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  public TakeMoneyModel newTakeMoneyModel() {
    // The constructor runs before the two injections. The TakeMoneyModel constructor must not read
    // gson or application.
    TakeMoneyModel instance = new TakeMoneyModel(repositoryManagerProvider.b());
    TakeMoneyModel_MembersInjector.injectGson(instance, gsonProvider.b());
    TakeMoneyModel_MembersInjector.injectApplication(instance, applicationProvider.b());
    return instance;
  }

  @Override
  public Object b() {
    return newTakeMoneyModel();
  }
}
