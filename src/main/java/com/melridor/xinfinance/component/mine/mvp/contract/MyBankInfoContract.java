/*
 * Declares a single argument-less bank-info fetch returning BaseJson. Its result is shown through
 * View2 as one MyBankInfoBean rather than a list.
 */
package com.melridor.xinfinance.component.mine.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.melridor.xinfinance.commonsdk.bean.BaseJson;
import com.melridor.xinfinance.component.mine.mvp.model.entity.MyBankInfoBean;

import io.reactivex.Observable;

public interface MyBankInfoContract {

    interface Model extends IModel {

        Observable<BaseJson> fetchBankInfo();
    }

    interface View2 extends IView {

        void showBankInfo(MyBankInfoBean myBankInfoBean);
    }

}
