/*
 * Contract for a card query page that shows both banners and CardQueryBean cards. The two
 * parameterless Model loads return BaseJson Observables, which a presenter converts into the lists
 * the View2 displays.
 */
package com.melridor.xinfinance.component.creditcard.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.melridor.xinfinance.commonsdk.bean.BannerBean;
import com.melridor.xinfinance.commonsdk.bean.BaseJson;
import com.melridor.xinfinance.component.creditcard.mvp.model.entity.CardQueryBean;

import io.reactivex.Observable;

import java.util.List;

public interface CardQueryContract {
    interface View2 extends IView {
        void showBanners(List<BannerBean> banners);

        void showCards(List<CardQueryBean> cardQueryBeans);
    }

    interface Model extends IModel {
        Observable<BaseJson> loadBanners();

        Observable<BaseJson> loadCards();
    }
}
