/*
 * Declares what a paged strategy list screen needs. The view receives lists of StrategyListBean
 * and completion callbacks. The model returns Observables of BaseJson for a type, a page of items,
 * a collect and a share.
 */
package com.melridor.xinfinance.component.strategy.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.melridor.xinfinance.commonsdk.bean.BaseJson;
import com.melridor.xinfinance.component.strategy.mvp.model.entity.StrategyListBean;

import io.reactivex.Observable;

import java.util.List;

public interface StrategyPageContract {
    interface View2 extends IView {

        void showStrategyList(List<StrategyListBean> list);

        void onPageLoaded();

        void onStrategySubscribed();

        void onLoadComplete();
    }

    interface Model extends IModel {

        Observable<BaseJson> fetchStrategyType(int typeId);

        Observable<BaseJson> fetchStrategyList(int typeId, int pageNum, int pageSize);

        Observable<BaseJson> collectStrategy(int newsId);

        Observable<BaseJson> shareStrategy(int newsId);
    }
}
