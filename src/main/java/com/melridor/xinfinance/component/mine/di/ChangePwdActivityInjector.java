/*
 * Declares injection into ChangePwdActivity, plus a nested builder contract that takes the app
 * component and a WithdrawContract.View2 view before building the injector.
 */
package com.melridor.xinfinance.component.mine.di;

import com.melridor.xinfinance.component.mine.mvp.contract.WithdrawContract;
import com.melridor.xinfinance.component.mine.mvp.ui.activity.ChangePwdActivity;

public interface ChangePwdActivityInjector {
    void inject(ChangePwdActivity activity);

    interface Builder {
        Builder appComponent(com.jess.arms.di.component.AppComponent appComponent);

        Builder view(WithdrawContract.View2 view);

        ChangePwdActivityInjector build();
    }
}
