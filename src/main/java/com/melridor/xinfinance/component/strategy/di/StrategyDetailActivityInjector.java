/*
 * Declares the single inject call that fills a StrategyDetailActivity's dependencies.
 */
package com.melridor.xinfinance.component.strategy.di;

import com.melridor.xinfinance.component.strategy.mvp.ui.activity.StrategyDetailActivity;

public interface StrategyDetailActivityInjector {
    void inject(StrategyDetailActivity fragment);

}
