/*
 * Declares one method that injects dependencies into MyFeedBackActivity.
 */
package com.melridor.xinfinance.component.mine.di;

import com.melridor.xinfinance.component.mine.mvp.ui.activity.MyFeedBackActivity;

public interface MyFeedBackActivityInjector {
    void inject(MyFeedBackActivity activity);
}
