/*
 * Supplies the StrategyDetailContract.Model by taking a StrategyDetailModel from the given
 * provider and passing it through the module's provideModel, which returns it unchanged. Nothing
 * is cached here: each get asks the model provider again, so whether callers share one model
 * depends on how that provider is wrapped. A null result throws NullPointerException.
 */
package com.melridor.xinfinance.component.strategy.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.melridor.xinfinance.component.strategy.mvp.contract.StrategyDetailContract;
import com.melridor.xinfinance.component.strategy.mvp.model.StrategyDetailModel;

import javax.inject.Provider;

public final class StrategyDetailProvideModelFactory implements Factory<StrategyDetailContract.Model> {
  private final StrategyDetailModule module;

  private final Provider<StrategyDetailModel> modelProvider;

  public StrategyDetailProvideModelFactory(StrategyDetailModule module,
      Provider<StrategyDetailModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public StrategyDetailContract.Model get() {
    return Preconditions.checkNotNull(module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Only stores its arguments; no model is requested until get is called.
   */
  public static StrategyDetailProvideModelFactory create(StrategyDetailModule module,
      Provider<StrategyDetailModel> modelProvider) {
    return new StrategyDetailProvideModelFactory(module, modelProvider);
  }
}
