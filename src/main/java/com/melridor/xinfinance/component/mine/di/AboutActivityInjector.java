/*
 * Declares the single method that injects dependencies into AboutActivity.
 */
package com.melridor.xinfinance.component.mine.di;

import com.melridor.xinfinance.component.mine.mvp.ui.activity.AboutActivity;

public interface AboutActivityInjector {
    void inject(AboutActivity activity);
}
