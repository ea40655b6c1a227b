package com.melridor.xinfinance.component.data.mvp.model;

import android.app.Application;

/**
 * Creates a fresh DataListPageModel on every request. The providers are kept rather than their
 * values, so each build reads them anew.
 */
public final class DataListPageModel_Factory implements a.a.b_2 {
  private final javax.a.a_2<com.jess.arms.c.j> repositoryManagerProvider;

  private final javax.a.a_2<com.google.gson.e> gsonProvider;

  private final javax.a.a_2<Application> applicationProvider;

  public DataListPageModel_Factory(
      javax.a.a_2<com.jess.arms.c.j> repositoryManagerProvider,
      javax.a.a_2<com.google.gson.e> gsonProvider,
      javax.a.a_2<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Static shortcut for the constructor. The argument order must match the constructor's.
   */
  public static DataListPageModel_Factory create(
      javax.a.a_2<com.jess.arms.c.j> repositoryManagerProvider,
      javax.a.a_2<com.google.gson.e> gsonProvider,
      javax.a.a_2<Application> applicationProvider) {
    return new DataListPageModel_Factory(
        repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  public DataListPageModel newDataListPageModel() {
    // Construction precedes field injection, so gson and application are still null inside the
    // DataListPageModel constructor.
    DataListPageModel instance = new DataListPageModel(repositoryManagerProvider.b());
    DataListPageModel_MembersInjector.injectGson(instance, gsonProvider.b());
    DataListPageModel_MembersInjector.injectApplication(instance, applicationProvider.b());
    return instance;
  }

  @Override
  public Object b() {
    return newDataListPageModel();
  }
}
