/*
 * Builds OrderDetailModel instances for the dependency graph. Each get() constructs a model with
 * the resolved repository manager, then passes the resolved Gson and Application to the members
 * injector. No instance is cached here, so every call returns a new model.
 */
package com.melridor.xinfinance.component.mine.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class OrderDetailModelFactory implements Factory<OrderDetailModel> {
  /**
   * Kept as a provider so the value is looked up on each get(), not once when the factory is
   * created.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public OrderDetailModelFactory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public OrderDetailModel get() {
    // The model must exist before field injection can write into it, so the injector calls come
    // after this line.
    OrderDetailModel instance = new OrderDetailModel(repositoryManagerProvider.get());
    OrderDetailModelMembersInjector.injectGson(instance, gsonProvider.get());
    OrderDetailModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  public static OrderDetailModelFactory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // Static shortcut that does the same as the public constructor.
    return new OrderDetailModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
