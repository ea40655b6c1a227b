/*
 * Declares withdrawals: submitWithdraw passes the amount as a String along with pwd. View2 has
 * only a success callback, with no method for showing what fetchWithdrawInfo returns.
 */
package com.melridor.xinfinance.component.mine.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.melridor.xinfinance.commonsdk.bean.BaseJson;

import io.reactivex.Observable;

public interface WithdrawContract {

    interface Model extends IModel {

        Observable<BaseJson> submitWithdraw(String withdrawMoney,String pwd);

        Observable<BaseJson> fetchWithdrawInfo();
    }

    interface View2 extends IView {

        void onWithdrawSuccess();
    }

}
