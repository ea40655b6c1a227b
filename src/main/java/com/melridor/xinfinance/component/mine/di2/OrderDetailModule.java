/*
 * Carries the BaseMineContract view for OrderDetailViewFactory and an identity binding from
 * OrderDetailModel to BaseMineContract.Model for OrderDetailModelFactory.
 */
package com.melridor.xinfinance.component.mine.di2;

import com.melridor.xinfinance.component.mine.mvp.contract.BaseMineContract;
import com.melridor.xinfinance.component.mine.mvp.model.OrderDetailModel;

public class OrderDetailModule {

    private BaseMineContract.View2 view;

    public OrderDetailModule(BaseMineContract.View2 view) {
        this.view = view;
    }

    BaseMineContract.Model bindOrderDetailModel(OrderDetailModel model) {
        return model;
    }

    BaseMineContract.View2 getView() {
        return view;
    }
}
