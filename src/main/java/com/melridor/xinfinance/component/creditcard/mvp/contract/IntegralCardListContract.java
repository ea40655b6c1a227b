/*
 * Contract for an integral card list page that also shows banners. The Model's two parameterless
 * loads return BaseJson, and the View2 receives IntegralCardListBean and BannerBean lists through
 * separate callbacks.
 */
package com.melridor.xinfinance.component.creditcard.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.melridor.xinfinance.commonsdk.bean.BannerBean;
import com.melridor.xinfinance.commonsdk.bean.BaseJson;
import com.melridor.xinfinance.component.creditcard.mvp.model.entity.IntegralCardListBean;

import io.reactivex.Observable;

import java.util.List;

public interface IntegralCardListContract {
    interface View2 extends IView {
        void showIntegralCards(List<IntegralCardListBean> integralCardListBeans);

        void showBanners(List<BannerBean> bannerBeans);
    }

    interface Model extends IModel {
        Observable<BaseJson> loadIntegralCards();
        Observable<BaseJson> loadBanners();
    }
}
