package com.melridor.xinfinance.component.data.mvp.contract;

import com.jess.arms.mvp.a_2;
import com.jess.arms.mvp.c;
import com.melridor.xinfinance.commonsdk.bean.BaseJson;
import com.melridor.xinfinance.component.data.mvp.model.entity.WalletInitBean;

import io.reactivex.Observable;

public interface WalletInitContract {
    interface View2 extends c {

        void showWalletInit(WalletInitBean walletInitBean);
    }
    interface Model extends a_2{

        /**
         * Takes no arguments. The raw response becomes the WalletInitBean passed to
         * showWalletInit.
         */
        Observable<BaseJson> getWalletInit();
    }

}
