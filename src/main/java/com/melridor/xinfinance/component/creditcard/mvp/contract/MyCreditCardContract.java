/*
 * Contract for a MyCreditCardBean list. Its one parameterless load returns BaseJson, which a
 * presenter turns into the list given to showCards.
 */
package com.melridor.xinfinance.component.creditcard.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.melridor.xinfinance.commonsdk.bean.BaseJson;
import com.melridor.xinfinance.component.creditcard.mvp.model.entity.MyCreditCardBean;

import io.reactivex.Observable;

import java.util.List;

public interface MyCreditCardContract {
    interface View2 extends IView {
        void showCards(List<MyCreditCardBean> myCreditCardBeans);
    }

    interface Model extends IModel {
        Observable<BaseJson> loadCards();
    }
}
