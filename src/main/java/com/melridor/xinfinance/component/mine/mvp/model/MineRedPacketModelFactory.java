/*
 * Dagger factory that keeps three providers and produces MineRedPacketModel objects on request.
 * The private constructor makes create the only way to get a factory; each get queries every
 * provider once and returns a brand-new model, with nothing cached between calls.
 */
package com.melridor.xinfinance.component.mine.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new MineRedPacketModel from the repository manager and sets its gson and application fields.
 */
public final class MineRedPacketModelFactory implements Factory<MineRedPacketModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  private MineRedPacketModelFactory(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Gson and application are assigned once the constructor has returned, so that constructor
   * cannot read either value; both are null there.
   */
  @Override
  public MineRedPacketModel get() {
    MineRedPacketModel instance = new MineRedPacketModel(repositoryManagerProvider.get());
    instance.gson = gsonProvider.get();
    instance.application = applicationProvider.get();
    return instance;
  }

  /**
   * The given providers are stored as they are; a null one fails only when get runs.
   */
  public static MineRedPacketModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new MineRedPacketModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
