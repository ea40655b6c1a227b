/*
 * Supplies the StrategyContract.View2 held by a StrategyModule, reading getView on each get. A
 * null view passed to the module throws NullPointerException here.
 */
package com.melridor.xinfinance.component.strategy.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.melridor.xinfinance.component.strategy.mvp.contract.StrategyContract;

public final class StrategyProvideViewFactory implements Factory<StrategyContract.View2> {
  private final StrategyModule module;

  public StrategyProvideViewFactory(StrategyModule module) {
    this.module = module;
  }

  @Override
  public StrategyContract.View2 get() {
    return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static StrategyProvideViewFactory create(StrategyModule module) {
    return new StrategyProvideViewFactory(module);
  }
}
