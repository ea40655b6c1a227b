package com.melridor.xinfinance.component.creditcard.mvp.contract;

import com.jess.arms.mvp.a_2;
import com.jess.arms.mvp.c;
import com.melridor.xinfinance.commonsdk.bean.BannerBean;
import com.melridor.xinfinance.commonsdk.bean.BaseJson;

import io.reactivex.Observable;

import java.util.List;

public interface BannerContract {
    interface View extends c {
        void showBanners(List<BannerBean> banners);

        void resetPage();

        void finishRefresh();
    }

    interface Model extends a_2 {
        Observable<BaseJson> loadBanners(int pageNum, int pageSize);
        Observable<BaseJson> loadCategories();
        Observable<BaseJson> loadBannerDetail(String bannerId, String imgId);
        Observable<BaseJson> uploadBannerClick(String bannerId, String imgId, String longitude, String latitude);
    }
}
