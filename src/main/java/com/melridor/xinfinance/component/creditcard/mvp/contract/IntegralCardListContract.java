package com.melridor.xinfinance.component.creditcard.mvp.contract;

import com.jess.arms.mvp.a_2;
import com.jess.arms.mvp.c;
import com.melridor.xinfinance.commonsdk.bean.BannerBean;
import com.melridor.xinfinance.commonsdk.bean.BaseJson;
import com.melridor.xinfinance.component.creditcard.mvp.model.entity.IntegralCardListBean;

import io.reactivex.Observable;

import java.util.List;

public interface IntegralCardListContract {
    interface View extends c {
        void showIntegralCards(List<IntegralCardListBean> integralCardListBeans);

        void showBanners(List<BannerBean> bannerBeans);
    }

    interface Model extends a_2 {
        Observable<BaseJson> loadIntegralCards();
        Observable<BaseJson> loadBanners();
    }
}
