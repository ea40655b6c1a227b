/*
 * Declares one method that injects dependencies into a MineFragment.
 */
package com.melridor.xinfinance.component.mine.di;

import com.melridor.xinfinance.component.mine.mvp.ui.fragment.MineFragment;

public interface MineFragmentInjector {
    void inject(MineFragment fragment);
}
