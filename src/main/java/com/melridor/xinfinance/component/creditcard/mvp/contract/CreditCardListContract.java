/*
 * Contract for a card list page. The View2 shows hot cards and credit cards through separate
 * callbacks. The Model offers a parameterless loadHeader and a keyword searchCards, and both
 * return BaseJson Observables that a presenter must unwrap into the bean lists.
 */
package com.melridor.xinfinance.component.creditcard.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.melridor.xinfinance.commonsdk.bean.BaseJson;
import com.melridor.xinfinance.component.creditcard.mvp.model.entity.CreditCardBean;
import com.melridor.xinfinance.component.creditcard.mvp.model.entity.HotCardBean;

import io.reactivex.Observable;

import java.util.List;

public interface CreditCardListContract {
    interface View2 extends IView {
        void showHotCards(List<HotCardBean> hotCardBeans);
        void showCards(List<CreditCardBean> creditCardBeans);
    }

    interface Model extends IModel {
        Observable<BaseJson> loadHeader();
        Observable<BaseJson> searchCards(String keywords);
    }
}
