/*
 * Contract for an integral card detail page that shows two beans, a GoodDetailBean and an
 * IntegralCardDetailBean, each loaded by its own int id. exchangeGood takes the same
 * integralGoodsId as loadGoodDetail, and resetPage lets the presenter restore the view after a
 * call.
 */
package com.melridor.xinfinance.component.creditcard.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.melridor.xinfinance.commonsdk.bean.BaseJson;
import com.melridor.xinfinance.component.creditcard.mvp.model.entity.GoodDetailBean;
import com.melridor.xinfinance.component.creditcard.mvp.model.entity.IntegralCardDetailBean;

import io.reactivex.Observable;

public interface IntegralCardDetailContract {
    interface View2 extends IView {
        void showGoodDetail(GoodDetailBean goodDetailBean);

        void showIntegralDetail(IntegralCardDetailBean integralCardDetailBean);

        void resetPage();
    }

    interface Model extends IModel {
        Observable<BaseJson> loadGoodDetail(int integralGoodsId);
        Observable<BaseJson> loadIntegralDetail(int integralCardTypeId);
        Observable<BaseJson> exchangeGood(int integralGoodsId);
    }
}
