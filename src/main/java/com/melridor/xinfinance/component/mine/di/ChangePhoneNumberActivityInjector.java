/*
 * Declares one method that injects dependencies into a ChangePhoneNumberActivity instance.
 */
package com.melridor.xinfinance.component.mine.di;

import com.melridor.xinfinance.component.mine.mvp.ui.activity.ChangePhoneNumberActivity;

public interface ChangePhoneNumberActivityInjector {
    void inject(ChangePhoneNumberActivity activity);
}
