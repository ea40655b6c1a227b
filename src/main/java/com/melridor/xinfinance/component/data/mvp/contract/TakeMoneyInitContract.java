/*
 * Declares the withdrawal pair. The model loads initial data, loads records, and submits a string
 * amount with a password, each returning a BaseJson Observable. The view shows the initial bean,
 * finishes the withdrawal and clears its input.
 */
package com.melridor.xinfinance.component.data.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.melridor.xinfinance.commonsdk.bean.BaseJson;
import com.melridor.xinfinance.component.data.mvp.model.entity.TakeMoneyInitBean;

import io.reactivex.Observable;

public interface TakeMoneyInitContract {
    interface View2 extends IView {

        void showTakeMoneyInit(TakeMoneyInitBean takeMoneyInitBean);

        void finishTakeMoney();

        /**
         * Empties the amount and code boxes and closes the code popup after a withdrawal.
         */
        void clearInput();
    }
    interface Model extends IModel{

        Observable<BaseJson> submitTakeMoney(String amount, String password);

        Observable<BaseJson> getTakeMoneyInit();

        Observable<BaseJson> getTakeMoneyRecord();
    }

}
