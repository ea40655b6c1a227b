/*
 * Declares one method that injects dependencies into a PersonInviteActivity instance.
 */
package com.melridor.xinfinance.component.mine.di;

import com.melridor.xinfinance.component.mine.mvp.ui.activity.PersonInviteActivity;

public interface PersonInviteActivityInjector {
    void inject(PersonInviteActivity activity);
}
