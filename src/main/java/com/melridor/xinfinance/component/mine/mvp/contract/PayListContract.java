/*
 * Declares payment records. The Model has one fetch taking a recorderId and three argument-less
 * fetches (total, detail, status), all returning BaseJson. View2 receives PromoteBean and
 * PayListBean lists and a success callback.
 */
package com.melridor.xinfinance.component.mine.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.melridor.xinfinance.commonsdk.bean.BaseJson;
import com.melridor.xinfinance.component.mine.mvp.model.entity.PayListBean;
import com.melridor.xinfinance.component.mine.mvp.model.entity.PromoteBean;

import io.reactivex.Observable;

import java.util.List;

public interface PayListContract {

    interface Model extends IModel {

        /**
         * recorderId is a String here, but OrderListContract.Model.submitOrderOperation takes
         * recorderId as an int, so values passed between them need converting.
         */
        Observable<BaseJson> fetchPayList(String recorderId);

        Observable<BaseJson> fetchPayListTotal();

        Observable<BaseJson> fetchPayDetail();

        Observable<BaseJson> fetchPayStatus();
    }

    interface View2 extends IView {

        void showPromoteList(List<PromoteBean> promoteBeanList);
        void showPayList(List<PayListBean> payListBeanList);

        /** The payment was confirmed (pay_back); the result page is open. */
        void onSubmitSuccess();
    }

}
