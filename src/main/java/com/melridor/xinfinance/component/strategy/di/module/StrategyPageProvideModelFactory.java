/*
 * Supplies the StrategyPageContract.Model by taking a StrategyPageModel from the given provider
 * and passing it through StrategyPageModule.provideModel, which returns it unchanged. No caching
 * happens here, since every get asks the model provider again. A null result becomes a
 * NullPointerException with the stated message.
 */
package com.melridor.xinfinance.component.strategy.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.melridor.xinfinance.component.strategy.mvp.contract.StrategyPageContract;
import com.melridor.xinfinance.component.strategy.mvp.model.StrategyPageModel;

import javax.inject.Provider;

public final class StrategyPageProvideModelFactory implements Factory<StrategyPageContract.Model> {
  private final StrategyPageModule module;

  private final Provider<StrategyPageModel> modelProvider;

  public StrategyPageProvideModelFactory(StrategyPageModule module,
      Provider<StrategyPageModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public StrategyPageContract.Model get() {
    return Preconditions.checkNotNull(module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Only stores its arguments; the model provider is not called until get runs.
   */
  public static StrategyPageProvideModelFactory create(StrategyPageModule module,
      Provider<StrategyPageModel> modelProvider) {
    return new StrategyPageProvideModelFactory(module, modelProvider);
  }
}
