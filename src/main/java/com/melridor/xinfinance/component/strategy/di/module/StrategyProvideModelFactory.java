/*
 * Supplies the StrategyContract.Model by taking a StrategyModel from the provider and passing it
 * through StrategyModule.provideModel unchanged. Each get calls the model provider again, and a
 * null result throws NullPointerException.
 */
package com.melridor.xinfinance.component.strategy.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.melridor.xinfinance.component.strategy.mvp.contract.StrategyContract;
import com.melridor.xinfinance.component.strategy.mvp.model.StrategyModel;

import javax.inject.Provider;

public final class StrategyProvideModelFactory implements Factory<StrategyContract.Model> {
  private final StrategyModule module;

  private final Provider<StrategyModel> modelProvider;

  public StrategyProvideModelFactory(StrategyModule module, Provider<StrategyModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public StrategyContract.Model get() {
    return Preconditions.checkNotNull(module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Only stores its arguments; the model is requested later, in get.
   */
  public static StrategyProvideModelFactory create(StrategyModule module,
      Provider<StrategyModel> modelProvider) {
    return new StrategyProvideModelFactory(module, modelProvider);
  }
}
