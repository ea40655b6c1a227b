/*
 * Dagger factory producing OrderListPageModel objects from three providers held for its lifetime.
 * Because the constructor is private, create is the single entry point; each get asks every
 * provider once and returns a freshly constructed model, never a cached one.
 */
package com.melridor.xinfinance.component.mine.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new OrderListPageModel from the repository manager and sets its gson and application fields.
 */
public final class OrderListPageModelFactory implements Factory<OrderListPageModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  private OrderListPageModelFactory(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Gson and application are written only after the constructor has returned, so during
   * construction both fields are still null.
   */
  @Override
  public OrderListPageModel get() {
    OrderListPageModel instance = new OrderListPageModel(repositoryManagerProvider.get());
    instance.gson = gsonProvider.get();
    instance.application = applicationProvider.get();
    return instance;
  }

  /**
   * Providers are stored as given; a null one fails only when get is called.
   */
  public static OrderListPageModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new OrderListPageModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
