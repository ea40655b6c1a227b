/*
 * Supplies the StrategyPageContract.View2 held by a StrategyPageModule, reading getView on each
 * get. A null view, which the module's constructor accepts, makes get throw NullPointerException.
 */
package com.melridor.xinfinance.component.strategy.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.melridor.xinfinance.component.strategy.mvp.contract.StrategyPageContract;

public final class StrategyPageProvideViewFactory implements Factory<StrategyPageContract.View2> {
  private final StrategyPageModule module;

  public StrategyPageProvideViewFactory(StrategyPageModule module) {
    this.module = module;
  }

  @Override
  public StrategyPageContract.View2 get() {
    return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static StrategyPageProvideViewFactory create(StrategyPageModule module) {
    return new StrategyPageProvideViewFactory(module);
  }
}
