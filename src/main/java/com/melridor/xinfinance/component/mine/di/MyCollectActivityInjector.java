/*
 * Declares injection into MyCollectActivity, plus a nested builder contract that takes the app
 * component and a CollectContract.View before building the injector.
 */
package com.melridor.xinfinance.component.mine.di;

import com.melridor.xinfinance.component.mine.mvp.contract.CollectContract;
import com.melridor.xinfinance.component.mine.mvp.ui.activity.MyCollectActivity;

public interface MyCollectActivityInjector {
    void inject(MyCollectActivity activity);

    interface Builder {
        MyCollectActivityInjector build();

        Builder appComponent(com.jess.arms.di.component.AppComponent appComponent);

        Builder view(CollectContract.View view);
    }
}
