/*
 * Declares one method that injects dependencies into an AddAndChangeBankActivity instance.
 */
package com.melridor.xinfinance.component.mine.di;

import com.melridor.xinfinance.component.mine.mvp.ui.activity.AddAndChangeBankActivity;

public interface AddAndChangeBankActivityInjector {
    void inject(AddAndChangeBankActivity activity);
}
