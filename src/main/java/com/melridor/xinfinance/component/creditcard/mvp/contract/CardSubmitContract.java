/*
 * Contract for submitting an int order id with a code. Beyond IView, the View2 declares only
 * resetPage.
 */
package com.melridor.xinfinance.component.creditcard.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.melridor.xinfinance.commonsdk.bean.BaseJson;

import io.reactivex.Observable;

public interface CardSubmitContract {
    interface View2 extends IView {
        void resetPage();
    }

    interface Model extends IModel {
        Observable<BaseJson> submitForm(int orderId, String code);
    }
}
