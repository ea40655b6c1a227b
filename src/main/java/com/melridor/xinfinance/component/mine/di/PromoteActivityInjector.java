/*
 * Declares one method that injects dependencies into PromoteActivity.
 */
package com.melridor.xinfinance.component.mine.di;

import com.melridor.xinfinance.component.mine.mvp.ui.activity.PromoteActivity;

public interface PromoteActivityInjector {
    void inject(PromoteActivity activity);
}
