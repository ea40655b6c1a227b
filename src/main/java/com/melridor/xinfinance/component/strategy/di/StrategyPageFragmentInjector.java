/*
 * Declares the single inject call that fills a StrategyPageFragment's dependencies.
 */
package com.melridor.xinfinance.component.strategy.di;

import com.melridor.xinfinance.component.strategy.mvp.ui.fragment.StrategyPageFragment;

public interface StrategyPageFragmentInjector {
    void inject(StrategyPageFragment fragment);

}
