/*
 * Declares one method that injects dependencies into MyBankActivity.
 */
package com.melridor.xinfinance.component.mine.di;

import com.melridor.xinfinance.component.mine.mvp.ui.activity.MyBankActivity;

public interface MyBankActivityInjector {
    void inject(MyBankActivity activity);
}
