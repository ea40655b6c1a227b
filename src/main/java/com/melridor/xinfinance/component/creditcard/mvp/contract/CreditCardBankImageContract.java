/*
 * Contract for a bank-image screen. loadImageDetail takes an int id, and its result reaches
 * showImageDetail as a CreditCardBankImageDetailBean. loadImages takes no arguments, and resetPage
 * lets the presenter restore the view.
 */
package com.melridor.xinfinance.component.creditcard.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.melridor.xinfinance.commonsdk.bean.BaseJson;
import com.melridor.xinfinance.component.creditcard.mvp.model.entity.CreditCardBankImageDetailBean;

import io.reactivex.Observable;

public interface CreditCardBankImageContract {
    interface View2 extends IView {
        void showImageDetail(CreditCardBankImageDetailBean bankImageDetailBean);

        void resetPage();
    }

    interface Model extends IModel {
        Observable<BaseJson> loadImageDetail(int id);
        Observable<BaseJson> loadImages();
    }
}
