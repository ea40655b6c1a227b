/*
 * Pairs a banner-list view with a model of four BaseJson Observables. The view takes
 * List<BannerBean> while the model yields raw BaseJson, so a presenter has to convert between
 * them, including for the paged loadBanners.
 */
package com.melridor.xinfinance.component.creditcard.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.melridor.xinfinance.commonsdk.bean.BannerBean;
import com.melridor.xinfinance.commonsdk.bean.BaseJson;

import io.reactivex.Observable;

import java.util.List;

public interface BannerContract {
    interface View2 extends IView {
        void showBanners(List<BannerBean> banners);

        void resetPage();

        void finishRefresh();
    }

    interface Model extends IModel {
        Observable<BaseJson> loadBanners(int pageNum, int pageSize);
        Observable<BaseJson> loadCategories();
        Observable<BaseJson> loadBannerDetail(String bannerId, String imgId);
        /**
         * The click upload passes longitude and latitude as strings, together with the banner and
         * image ids.
         */
        Observable<BaseJson> uploadBannerClick(String bannerId, String imgId, String longitude, String latitude);
    }
}
