package com.melridor.xinfinance.component.mine.di;

import com.jess.arms.di.component.AppComponent;
import com.melridor.xinfinance.component.mine.mvp.contract.FeedBackContract;
import com.melridor.xinfinance.component.mine.mvp.ui.activity.FeedBackActivity;

/**
 * Injection entry point for FeedBackActivity. Its Builder gathers the AppComponent instance and the
 * view.
 */
public interface FeedBackComponent2 {
    void inject(FeedBackActivity activity);

    interface Builder {
        FeedBackComponent2 build();

        Builder appComponent(AppComponent appComponent);

        /**
         * The view given here is what the graph later hands out as FeedBackContract.View2.
         */
        Builder view(FeedBackContract.View2 view);
    }
}
