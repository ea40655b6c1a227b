/*
 * Declares the order list: orders are fetched by tab index and current page, and an operation is
 * submitted per order. View2 shows the order list, three separate int counts and an operator
 * value.
 */
package com.melridor.xinfinance.component.mine.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.melridor.xinfinance.commonsdk.bean.BaseJson;
import com.melridor.xinfinance.component.mine.mvp.model.entity.OrderListBean;

import io.reactivex.Observable;

import java.util.List;

public interface OrderListContract {

    interface Model extends IModel {

        Observable<BaseJson> fetchOrderList(int tabIndex, int currPage);

        /**
         * orderId is a boxed Integer, so unlike the int parameters it can be null.
         */
        Observable<BaseJson> submitOrderOperation(Integer orderId, String uuid, int operator, int recorderId);
    }

    interface View2 extends IView {

        void showOrders(List<OrderListBean> orderList);

        void showOrderCounts(int waitDelivery, int waitInstalled, int waitComplete);

        void showOrderStatus(int operator);
    }

}
