package com.melridor.xinfinance.component.data.mvp.model;

import android.app.Application;

/**
 * Creates a fresh LockListModel on every request. The providers themselves are kept, so values are
 * read per build.
 */
public final class LockListModel_Factory implements a.a.b_2 {
  private final javax.a.a_2<com.jess.arms.c.j> repositoryManagerProvider;

  private final javax.a.a_2<com.google.gson.e> gsonProvider;

  private final javax.a.a_2<Application> applicationProvider;

  public LockListModel_Factory(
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
  public static LockListModel_Factory create(
      javax.a.a_2<com.jess.arms.c.j> repositoryManagerProvider,
      javax.a.a_2<com.google.gson.e> gsonProvider,
      javax.a.a_2<Application> applicationProvider) {
    return new LockListModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  public LockListModel newLockListModel() {
    // The constructor runs before both injections. The LockListModel constructor must not depend
    // on gson or application.
    LockListModel instance = new LockListModel(repositoryManagerProvider.b());
    LockListModel_MembersInjector.injectGson(instance, gsonProvider.b());
    LockListModel_MembersInjector.injectApplication(instance, applicationProvider.b());
    return instance;
  }

  @Override
  public Object b() {
    return newLockListModel();
  }
}
