package com.melridor.xinfinance.component.data.mvp.model;

import android.app.Application;

/**
 * Creates a fresh DataRankListPageModel on every request. It holds providers, not values, so each
 * build reads them again.
 */
public final class DataRankListPageModel_Factory implements a.a.b_2 {
  private final javax.a.a_2<com.jess.arms.c.j> repositoryManagerProvider;

  private final javax.a.a_2<com.google.gson.e> gsonProvider;

  private final javax.a.a_2<Application> applicationProvider;

  public DataRankListPageModel_Factory(
      javax.a.a_2<com.jess.arms.c.j> repositoryManagerProvider,
      javax.a.a_2<com.google.gson.e> gsonProvider,
      javax.a.a_2<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Static shortcut for the constructor. The provider order has to match the constructor's
   * parameters.
   */
  public static DataRankListPageModel_Factory create(
      javax.a.a_2<com.jess.arms.c.j> repositoryManagerProvider,
      javax.a.a_2<com.google.gson.e> gsonProvider,
      javax.a.a_2<Application> applicationProvider) {
    return new DataRankListPageModel_Factory(
        repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  public DataRankListPageModel newDataRankListPageModel() {
    // Construction happens first and field injection second, so gson and application are null
    // while the DataRankListPageModel constructor runs.
    DataRankListPageModel instance = new DataRankListPageModel(repositoryManagerProvider.b());
    DataRankListPageModel_MembersInjector.injectGson(instance, gsonProvider.b());
    DataRankListPageModel_MembersInjector.injectApplication(instance, applicationProvider.b());
    return instance;
  }

  @Override
  public Object b() {
    return newDataRankListPageModel();
  }
}
