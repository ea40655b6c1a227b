/*
 * Supplies the StrategyDetailContract.View2 held by a StrategyDetailModule, reading getView on
 * every get. The module does not check its constructor argument, so a null view surfaces here as a
 * NullPointerException.
 */
package com.melridor.xinfinance.component.strategy.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.melridor.xinfinance.component.strategy.mvp.contract.StrategyDetailContract;

public final class StrategyDetailProvideViewFactory implements Factory<StrategyDetailContract.View2> {
  private final StrategyDetailModule module;

  public StrategyDetailProvideViewFactory(StrategyDetailModule module) {
    this.module = module;
  }

  @Override
  public StrategyDetailContract.View2 get() {
    return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static StrategyDetailProvideViewFactory create(StrategyDetailModule module) {
    return new StrategyDetailProvideViewFactory(module);
  }
}
