/*
 * Backs an order list with two module API requests: one keyed by page and status, the other by
 * order id, order number and paging values. Both return raw BaseJson and attach no token.
 */
package com.melridor.xinfinance.component.mine.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.melridor.xinfinance.commonsdk.bean.BaseJson;
import com.melridor.xinfinance.component.mine.mvp.contract.OrderListContract;
import com.melridor.xinfinance.component.mine.mvp.model.api.MineApi;

import io.reactivex.Observable;

public class OrderListPageModel extends BaseModel implements OrderListContract.Model {
    Gson gson;
    Application application;

    public OrderListPageModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseJson> fetchOrderList(int page, int status) {

        // The two ints are passed in the same order they arrive, so swapping page and status at a
        // call site compiles without any error.
        return mRepositoryManager.obtainRetrofitService(MineApi.class).modifyCreditCardOrderDelete(page,status);
    }

    @Override
    public Observable<BaseJson> submitOrderOperation(Integer orderId, String orderNo, int currentPage, int pageSize) {
        // orderId is a boxed Integer, so a null id is passed on as it is instead of failing here.
        return mRepositoryManager.obtainRetrofitService(MineApi.class).getCreditCardOrders(orderId, orderNo, currentPage,pageSize);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
