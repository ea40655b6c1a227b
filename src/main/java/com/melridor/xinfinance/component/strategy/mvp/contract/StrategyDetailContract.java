/*
 * Declares the view callbacks and the model calls for a strategy detail screen. Each model call
 * takes a news id and returns an Observable of BaseJson.
 */
package com.melridor.xinfinance.component.strategy.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.melridor.xinfinance.commonsdk.bean.BaseJson;

import io.reactivex.Observable;

public interface StrategyDetailContract {
    interface View2 extends IView {

        void onDetailLoaded();

        void onStrategySubscribed();

        void showCollectResult();
    }

    interface Model extends IModel {

        Observable<BaseJson> fetchDetail(int newsId);

        Observable<BaseJson> collectStrategy(int newsId);

        Observable<BaseJson> shareStrategy(int newsId);
    }
}
