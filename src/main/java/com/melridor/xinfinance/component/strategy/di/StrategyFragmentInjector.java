/*
 * Declares the single inject call that fills a StrategyFragment's dependencies.
 */
package com.melridor.xinfinance.component.strategy.di;

import com.melridor.xinfinance.component.strategy.mvp.ui.fragment.StrategyFragment;

public interface StrategyFragmentInjector {
    void inject(StrategyFragment fragment);

}
