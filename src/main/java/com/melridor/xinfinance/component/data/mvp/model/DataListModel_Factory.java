package com.melridor.xinfinance.component.data.mvp.model;

import android.app.Application;

/**
 * Creates a fresh DataListModel each time it is asked. It holds the three providers, not their
 * values, so each build reads them again.
 */
public final class DataListModel_Factory implements a.a.b_2 {
  private final javax.a.a_2<com.jess.arms.c.j> repositoryManagerProvider;

  private final javax.a.a_2<com.google.gson.e> gsonProvider;

  private final javax.a.a_2<Application> applicationProvider;

  public DataListModel_Factory(
      javax.a.a_2<com.jess.arms.c.j> repositoryManagerProvider,
      javax.a.a_2<com.google.gson.e> gsonProvider,
      javax.a.a_2<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Static shortcut for the constructor that takes the same three providers in the same order.
   */
  public static DataListModel_Factory create(
      javax.a.a_2<com.jess.arms.c.j> repositoryManagerProvider,
      javax.a.a_2<com.google.gson.e> gsonProvider,
      javax.a.a_2<Application> applicationProvider) {
    return new DataListModel_Factory(
        repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  public DataListModel newDataListModel() {
    // The constructor argument comes first and the two fields are set only afterwards. The
    // DataListModel constructor therefore must not read gson or application.
    DataListModel instance = new DataListModel(repositoryManagerProvider.b());
    DataListModel_MembersInjector.injectGson(instance, gsonProvider.b());
    DataListModel_MembersInjector.injectApplication(instance, applicationProvider.b());
    return instance;
  }

  @Override
  public Object b() {
    return newDataListModel();
  }
}
