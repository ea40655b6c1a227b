/*
 * Declares one method that injects dependencies into NoticeListActivity.
 */
package com.melridor.xinfinance.component.mine.di;

import com.melridor.xinfinance.component.mine.mvp.ui.activity.NoticeListActivity;

public interface NoticeListActivityInjector {
    void inject(NoticeListActivity activity);
}
