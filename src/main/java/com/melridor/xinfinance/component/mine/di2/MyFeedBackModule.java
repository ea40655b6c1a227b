/*
 * Keeps the MyFeedBackContract.View2 given to its constructor and returns it through getView.
 * bindModel returns a MyFeedBackModel typed as MyFeedBackContract.Model.
 */
package com.melridor.xinfinance.component.mine.di2;

import com.melridor.xinfinance.component.mine.mvp.contract.MyFeedBackContract;
import com.melridor.xinfinance.component.mine.mvp.model.MyFeedBackModel;

public class MyFeedBackModule {
    private MyFeedBackContract.View2 view;

    MyFeedBackContract.Model bindModel(MyFeedBackModel myFeedBackModel) {
        return myFeedBackModel;
    }

    MyFeedBackContract.View2 getView() {
        return this.view;
    }

    public MyFeedBackModule(MyFeedBackContract.View2 view) {
        this.view = view;
    }
}
