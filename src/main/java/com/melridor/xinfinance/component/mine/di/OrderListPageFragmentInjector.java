/*
 * Declares one method that injects dependencies into an OrderListPageFragment instance.
 */
package com.melridor.xinfinance.component.mine.di;

import com.melridor.xinfinance.component.mine.mvp.ui.fragment.OrderListPageFragment;

public interface OrderListPageFragmentInjector {
    void inject(OrderListPageFragment fragment);
}
