/*
 * Declares one method that injects dependencies into LoginActivity.
 */
package com.melridor.xinfinance.component.mine.di;

import com.melridor.xinfinance.component.mine.mvp.ui.activity.LoginActivity;

public interface LoginActivityInjector {
    void inject(LoginActivity activity);
}
