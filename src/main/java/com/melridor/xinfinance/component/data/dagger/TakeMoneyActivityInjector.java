/*
 * Declares the one method that fills a TakeMoneyActivity with its dependencies.
 */
package com.melridor.xinfinance.component.data.dagger;

import com.melridor.xinfinance.component.data.mvp.ui.activity.TakeMoneyActivity;

public interface TakeMoneyActivityInjector {

    //绑定页面
    void injectTakeMoneyActivity(TakeMoneyActivity activity);

}
