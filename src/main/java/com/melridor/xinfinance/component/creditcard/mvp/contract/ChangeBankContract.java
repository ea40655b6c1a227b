/*
 * Contract for changing a bank card. The Model loads initial data, which the View2 shows through
 * showInit as a ChangeBankInitBean. submitChange sends the card number, bank name and phone as
 * strings, along with four int values.
 */
package com.melridor.xinfinance.component.creditcard.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.melridor.xinfinance.commonsdk.bean.BaseJson;
import com.melridor.xinfinance.component.creditcard.mvp.model.entity.ChangeBankInitBean;

import io.reactivex.Observable;

public interface ChangeBankContract {
    interface View2 extends IView {
        void showInit(ChangeBankInitBean bean);
    }

    interface Model extends IModel {
        Observable<BaseJson> submitChange(String cardNo, String bank, int type,  String phone, int bankId,int cardId,int dayType);

        Observable<BaseJson> loadInit();
    }
}
