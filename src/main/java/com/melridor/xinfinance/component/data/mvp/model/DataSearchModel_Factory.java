package com.melridor.xinfinance.component.data.mvp.model;

import android.app.Application;

/**
 * Creates a fresh DataSearchModel each time it is asked. It holds the providers, not their values,
 * so each build reads them anew.
 */
public final class DataSearchModel_Factory implements a.a.b_2 {
  private final javax.a.a_2<com.jess.arms.c.j> repositoryManagerProvider;

  private final javax.a.a_2<com.google.gson.e> gsonProvider;

  private final javax.a.a_2<Application> applicationProvider;

  public DataSearchModel_Factory(
      javax.a.a_2<com.jess.arms.c.j> repositoryManagerProvider,
      javax.a.a_2<com.google.gson.e> gsonProvider,
      javax.a.a_2<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Static shortcut for the constructor. Argument order follows the constructor's.
   */
  public static DataSearchModel_Factory create(
      javax.a.a_2<com.jess.arms.c.j> repositoryManagerProvider,
      javax.a.a_2<com.google.gson.e> gsonProvider,
      javax.a.a_2<Application> applicationProvider) {
    return new DataSearchModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  public DataSearchModel newDataSearchModel() {
    // Construction precedes field injection, so gson and application are still null inside the
    // DataSearchModel constructor.
    DataSearchModel instance = new DataSearchModel(repositoryManagerProvider.b());
    DataSearchModel_MembersInjector.injectGson(instance, gsonProvider.b());
    DataSearchModel_MembersInjector.injectApplication(instance, applicationProvider.b());
    return instance;
  }

  @Override
  public Object b() {
    return newDataSearchModel();
  }
}
