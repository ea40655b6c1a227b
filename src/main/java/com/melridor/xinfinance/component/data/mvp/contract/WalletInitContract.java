/*
 * Declares the wallet start pair. getWalletInit takes no arguments and emits BaseJson, and the
 * view shows a single WalletInitBean.
 */
package com.melridor.xinfinance.component.data.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.melridor.xinfinance.commonsdk.bean.BaseJson;
import com.melridor.xinfinance.component.data.mvp.model.entity.WalletInitBean;

import io.reactivex.Observable;

public interface WalletInitContract {
    interface View2 extends IView {

        void showWalletInit(WalletInitBean walletInitBean);
    }
    interface Model extends IModel{

        Observable<BaseJson> getWalletInit();
    }

}
