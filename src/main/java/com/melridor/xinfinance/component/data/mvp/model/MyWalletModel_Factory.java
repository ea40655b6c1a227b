package com.melridor.xinfinance.component.data.mvp.model;

import android.app.Application;

/**
 * Creates a fresh MyWalletModel each time it is asked. It keeps the providers rather than their
 * values, so each build reads them again.
 */
public final class MyWalletModel_Factory implements a.a.b_2 {
  private final javax.a.a_2<com.jess.arms.c.j> repositoryManagerProvider;

  private final javax.a.a_2<com.google.gson.e> gsonProvider;

  private final javax.a.a_2<Application> applicationProvider;

  public MyWalletModel_Factory(
      javax.a.a_2<com.jess.arms.c.j> repositoryManagerProvider,
      javax.a.a_2<com.google.gson.e> gsonProvider,
      javax.a.a_2<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Static shortcut for the constructor. Provider order matches the constructor parameters.
   */
  public static MyWalletModel_Factory create(
      javax.a.a_2<com.jess.arms.c.j> repositoryManagerProvider,
      javax.a.a_2<com.google.gson.e> gsonProvider,
      javax.a.a_2<Application> applicationProvider) {
    return new MyWalletModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  public MyWalletModel newMyWalletModel() {
    // Construction comes first and field injection second, so gson and application are null during
    // the MyWalletModel constructor.
    MyWalletModel instance = new MyWalletModel(repositoryManagerProvider.b());
    MyWalletModel_MembersInjector.injectGson(instance, gsonProvider.b());
    MyWalletModel_MembersInjector.injectApplication(instance, applicationProvider.b());
    return instance;
  }

  @Override
  public Object b() {
    return newMyWalletModel();
  }
}
