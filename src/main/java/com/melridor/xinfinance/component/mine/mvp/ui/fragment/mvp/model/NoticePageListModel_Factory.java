/*
 * Dagger factory that builds a new NoticePageListModel on each get: the repository manager goes
 * through the constructor, then Gson and Application are set by field injection.
 */
package com.melridor.xinfinance.component.mine.mvp.ui.fragment.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NoticePageListModel_Factory implements Factory<NoticePageListModel> {
  private final Provider<IRepositoryManager> repositoryManager;

  private final Provider<Gson> gson;

  private final Provider<Application> application;

  public NoticePageListModel_Factory(
      Provider<IRepositoryManager> repositoryManager,
      Provider<Gson> gson,
      Provider<Application> application) {
    this.repositoryManager = repositoryManager;
    this.gson = gson;
    this.application = application;
  }

  @Override
  public NoticePageListModel get() {
    // The constructor needs only the repository manager; the other two fields are filled in
    // afterwards, so they are set only once get returns.
    NoticePageListModel instance = new NoticePageListModel(repositoryManager.get());
    // Gson is injected before Application, and each provider's get is called once per model built.
    NoticePageListModelInjector.injectGson(instance, gson.get());
    NoticePageListModelInjector.injectApplication(instance, application.get());
    return instance;
  }

  public static NoticePageListModel_Factory create(
      Provider<IRepositoryManager> repositoryManager,
      Provider<Gson> gson,
      Provider<Application> application) {
    return new NoticePageListModel_Factory(repositoryManager, gson, application);
  }
}
