/*
 * Declares the wallet bill list. The model pages by string type, page number and page size and
 * emits BaseJson; the view shows a list of WalletBillListBean.
 */
package com.melridor.xinfinance.component.data.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.melridor.xinfinance.commonsdk.bean.BaseJson;
import com.melridor.xinfinance.component.data.mvp.model.entity.WalletBillListBean;

import io.reactivex.Observable;

import java.util.List;

public interface WalletBillListContract {
    interface View2 extends IView {

        void showWalletBillList(List<WalletBillListBean> walletBillList);
    }
    interface Model extends IModel{

        Observable<BaseJson> getWalletBillList(String type,int pageNum,int pageSize);
    }

}
