/*
 * Contract for viewing and editing a stored credit card. loadDetail and submitDetail are both
 * keyed by an int creditCardId; submitDetail also carries the card number, bank code, and expiry
 * year and month as separate ints. loadBankImages fetches by bank code alone.
 */
package com.melridor.xinfinance.component.creditcard.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.melridor.xinfinance.commonsdk.bean.BaseJson;
import com.melridor.xinfinance.component.creditcard.mvp.model.entity.MyCreditCardDetailBean;

import io.reactivex.Observable;

public interface CreditCardDetailContract {
    interface View2 extends IView {

        void showDetail(MyCreditCardDetailBean myCreditCardDetailBean);
    }

    interface Model extends IModel {
        Observable<BaseJson> loadDetail(int creditCardId);
        Observable<BaseJson> submitDetail(int creditCardId, String cardNo,int bankCode,int validYear,int validMonth);
        Observable<BaseJson> loadBankImages(int bankCode);
    }
}
