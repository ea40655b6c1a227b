package com.melridor.xinfinance.component.data.mvp.model;

import android.app.Application;

/**
 * Creates a fresh DataRankModel each time it is asked. It keeps the providers, so their values are
 * read per build.
 */
public final class DataRankModel_Factory implements a.a.b_2 {
  private final javax.a.a_2<com.jess.arms.c.j> repositoryManagerProvider;

  private final javax.a.a_2<com.google.gson.e> gsonProvider;

  private final javax.a.a_2<Application> applicationProvider;

  public DataRankModel_Factory(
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
  public static DataRankModel_Factory create(
      javax.a.a_2<com.jess.arms.c.j> repositoryManagerProvider,
      javax.a.a_2<com.google.gson.e> gsonProvider,
      javax.a.a_2<Application> applicationProvider) {
    return new DataRankModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  public DataRankModel newDataRankModel() {
    // The constructor runs before the two injections, so the DataRankModel constructor must not
    // touch gson or application.
    DataRankModel instance = new DataRankModel(repositoryManagerProvider.b());
    DataRankModel_MembersInjector.injectGson(instance, gsonProvider.b());
    DataRankModel_MembersInjector.injectApplication(instance, applicationProvider.b());
    return instance;
  }

  @Override
  public Object b() {
    return newDataRankModel();
  }
}
