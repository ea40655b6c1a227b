/*
 * Stores the OrderListContract view for OrderListPageViewFactory and offers an identity binding
 * from OrderListPageModel to OrderListContract.Model for OrderListPageModelFactory.
 */
package com.melridor.xinfinance.component.mine.di2;

import com.melridor.xinfinance.component.mine.mvp.contract.OrderListContract;
import com.melridor.xinfinance.component.mine.mvp.model.OrderListPageModel;

public class OrderListPageModule {

    private OrderListContract.View2 view;

    public OrderListPageModule(OrderListContract.View2 view) {
        this.view = view;
    }

    OrderListContract.Model bindOrderListPageModel(OrderListPageModel model) {
        return model;
    }

    OrderListContract.View2 getView() {
        return view;
    }
}
