/*
 * Declares injection into MineRedPacketActivity, plus a nested builder contract that accepts the
 * app component and a RedPacketContract.View2 view and then builds the injector.
 */
package com.melridor.xinfinance.component.mine.di;

import com.melridor.xinfinance.component.mine.mvp.contract.RedPacketContract;
import com.melridor.xinfinance.component.mine.mvp.ui.activity.MineRedPacketActivity;

public interface MineRedPacketActivityInjector {
    void inject(MineRedPacketActivity activity);

    interface Builder {
        MineRedPacketActivityInjector build();

        Builder appComponent(com.jess.arms.di.component.AppComponent appComponent);

        Builder view(RedPacketContract.View2 view);
    }
}
