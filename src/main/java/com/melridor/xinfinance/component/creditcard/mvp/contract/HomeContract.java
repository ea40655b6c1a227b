/*
 * Contract for a home screen built from five separately updated parts. Banners, notice points,
 * tags, hot cards and notice strings each have their own View2 callback. The Model offers a paged
 * banner load, three parameterless loads and submitPoints, all returning BaseJson Observables.
 */
package com.melridor.xinfinance.component.creditcard.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.melridor.xinfinance.commonsdk.bean.BannerBean;
import com.melridor.xinfinance.commonsdk.bean.BaseJson;
import com.melridor.xinfinance.commonsdk.bean.NoticePointsBean;
import com.melridor.xinfinance.component.creditcard.mvp.model.entity.HotCardBean;

import io.reactivex.Observable;

import java.util.List;

public interface HomeContract {
    interface View2 extends IView {
        void showBanners(List<BannerBean> bannerBeans);

        void showNoticePoints(NoticePointsBean noticePoints);

        void showTags(List<String> tags);

        void showHotCards(List<HotCardBean> hotCardBeans);

        void showNotices(List<String> notices);
    }

    interface Model extends IModel {
        Observable<BaseJson> loadBannerPage(int pageNo, int pageSize);

        Observable<BaseJson> loadNoticePoints();

        Observable<BaseJson> loadTags();

        Observable<BaseJson> loadHotCards();

        /**
         * Longitude, latitude and city are all passed as strings, the same string-coordinate
         * convention BannerContract uses for its click upload.
         */
        Observable<BaseJson> submitPoints(String longitude, String latitude,String city);
    }
}
