/*
 * Declares one method that injects dependencies into OrderDetailActivity.
 */
package com.melridor.xinfinance.component.mine.di;

import com.melridor.xinfinance.component.mine.mvp.ui.activity.OrderDetailActivity;

public interface OrderDetailActivityInjector {
    void inject(OrderDetailActivity activity);
}
