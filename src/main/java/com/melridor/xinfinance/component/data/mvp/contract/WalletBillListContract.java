package com.melridor.xinfinance.component.data.mvp.contract;

import com.jess.arms.mvp.a_2;
import com.jess.arms.mvp.c;
import com.melridor.xinfinance.commonsdk.bean.BaseJson;
import com.melridor.xinfinance.component.data.mvp.model.entity.WalletBillListBean;

import io.reactivex.Observable;

import java.util.List;

public interface WalletBillListContract {
    interface View2 extends c {

        void showWalletBillList(List<WalletBillListBean> walletBillList);
    }
    interface Model extends a_2{

        /**
         * Uses the same paging shape as getLockList: a String type, a page number and a page size,
         * returning raw BaseJson.
         */
        Observable<BaseJson> getWalletBillList(String type,int pageNum,int pageSize);
    }

}
