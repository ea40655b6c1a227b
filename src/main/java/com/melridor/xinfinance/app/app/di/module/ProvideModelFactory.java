/*
 * Supplies the main screen's model: each get() takes a MainModel from its provider, passes it
 * through MainModule.provideModel, and rejects a null result.
 */
package com.melridor.xinfinance.app.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import com.melridor.xinfinance.app.app.mvp.contract.MainContract;
import com.melridor.xinfinance.app.app.mvp.model.MainModel;

public final class ProvideModelFactory implements Factory<MainContract.Model> {
  private final MainModule module;

  private final Provider<MainModel> mainModelProvider;

  public ProvideModelFactory(MainModule module, Provider<MainModel> mainModelProvider) {
    this.module = module;
    this.mainModelProvider = mainModelProvider;
  }

  public static ProvideModelFactory create(MainModule module, Provider<MainModel> mainModelProvider) {
    return new ProvideModelFactory(module, mainModelProvider);
  }

  @Override
  public MainContract.Model get() {
    // Preconditions.checkNotNull throws a NullPointerException with this message if provideModel
    // returns null, so callers of get() never receive a null model.
    return Preconditions.checkNotNull(module.provideModel(mainModelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
