package com.melridor.xinfinance.component.data.mvp.model;

import android.app.Application;

/**
 * Creates a fresh DataModel each time it is asked. It keeps the providers themselves, so values
 * are read per build.
 */
public final class DataModel_Factory implements a.a.b_2 {
  private final javax.a.a_2<com.jess.arms.c.j> repositoryManagerProvider;

  private final javax.a.a_2<com.google.gson.e> gsonProvider;

  private final javax.a.a_2<Application> applicationProvider;

  public DataModel_Factory(
      javax.a.a_2<com.jess.arms.c.j> repositoryManagerProvider,
      javax.a.a_2<com.google.gson.e> gsonProvider,
      javax.a.a_2<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Static shortcut for the constructor, taking the three providers in the same order.
   */
  public static DataModel_Factory create(
      javax.a.a_2<com.jess.arms.c.j> repositoryManagerProvider,
      javax.a.a_2<com.google.gson.e> gsonProvider,
      javax.a.a_2<Application> applicationProvider) {
    return new DataModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  public DataModel newDataModel() {
    // The constructor runs before both injections. The DataModel constructor must not rely on gson
    // or application.
    DataModel instance = new DataModel(repositoryManagerProvider.b());
    DataModel_MembersInjector.injectGson(instance, gsonProvider.b());
    DataModel_MembersInjector.injectApplication(instance, applicationProvider.b());
    return instance;
  }

  @Override
  public Object b() {
    return newDataModel();
  }
}
