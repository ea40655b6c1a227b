/*
 * Declares how an UnderListActivity is given its dependencies. A nested builder takes an
 * UnderListContract.View2 and an AppComponent, and then build() returns the injector.
 */
package com.melridor.xinfinance.component.data.dagger;

import com.melridor.xinfinance.component.data.mvp.contract.UnderListContract;
import com.melridor.xinfinance.component.data.mvp.ui.activity.UnderListActivity;
import com.jess.arms.di.component.AppComponent;

public interface UnderListActivityInjector {

    //绑定页面
    void injectUnderListActivity(UnderListActivity activity);

    /**
     * Each setter returns the Builder, so the calls can be chained and end with build().
     */
    interface Builder {
        Builder activityModule(UnderListContract.View2 activityModule);

        Builder appModule(AppComponent appModule);

        UnderListActivityInjector build();
    }

}
