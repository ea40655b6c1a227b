/*
 * Declares a text screen whose view receives a list of StrategyListBean and a content-loaded
 * callback. Its model fetches content by news id, or fetches a list with no arguments.
 */
package com.melridor.xinfinance.component.strategy.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.melridor.xinfinance.commonsdk.bean.BaseJson;
import com.melridor.xinfinance.component.strategy.mvp.model.entity.StrategyListBean;

import io.reactivex.Observable;

import java.util.List;

public interface TextContract {
    interface View2 extends IView {

        void showTextList(List<StrategyListBean> list);

        void onTextContentLoaded();
    }

    interface Model extends IModel {

        Observable<BaseJson> fetchTextContent(int newsId);

        Observable<BaseJson> fetchTextList();
    }
}
