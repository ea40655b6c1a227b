/*
 * Declares the bank-card change screen. The Model submits a change (codeVerify flag, bankName, int
 * archId, smsCode) and fetches init data and bank info as raw BaseJson. View2 takes the parsed
 * ChangeBankInitBean and two argument-less success callbacks.
 */
package com.melridor.xinfinance.component.mine.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.melridor.xinfinance.commonsdk.bean.BaseJson;
import com.melridor.xinfinance.component.mine.mvp.model.entity.ChangeBankInitBean;

import io.reactivex.Observable;

public interface ChangeBankContract {
    interface Model extends IModel {

        Observable<BaseJson> submitChangeBank(boolean codeVerify, String bankName, int archId, String smsCode);

        Observable<BaseJson> fetchChangeBankInit();

        /**
         * Has the same signature as MyBankInfoContract.Model.fetchBankInfo, so one class can
         * implement both interfaces with a single method.
         */
        Observable<BaseJson> fetchBankInfo();
    }

    interface View2 extends IView {

        /**
         * 绑定银行卡网络请求成功
         */
        void showChangeBankInit(ChangeBankInitBean changeBankInitBean);

        void onSubmitSuccess();

        /** The card was added or changed. */
        void onBankChanged();
    }
}
