/*
 * Contract for a detail page addressed by a String id, unlike the int ids used by the other detail
 * contracts. loadDetail feeds showDetail a CreditCardDetailWithIdBean, while loadImages takes no
 * id at all.
 */
package com.melridor.xinfinance.component.creditcard.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.melridor.xinfinance.commonsdk.bean.BaseJson;
import com.melridor.xinfinance.component.creditcard.mvp.model.entity.CreditCardDetailWithIdBean;

import io.reactivex.Observable;

public interface CreditCardDetailWithIdContract {
    interface View2 extends IView {
        void showDetail(CreditCardDetailWithIdBean detailWithIdBean);

        void resetPage();
    }

    interface Model extends IModel {
        Observable<BaseJson> loadImages();
        Observable<BaseJson> loadDetail(String id);
    }
}
