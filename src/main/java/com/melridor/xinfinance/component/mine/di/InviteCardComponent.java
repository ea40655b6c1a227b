/*
 * Declares one injection method that takes an InviteCardActivity instance as its target.
 */
package com.melridor.xinfinance.component.mine.di;

import com.melridor.xinfinance.component.mine.mvp.ui.activity.InviteCardActivity;

public interface InviteCardComponent {
     void inject(InviteCardActivity inviteCardActivity);
}
