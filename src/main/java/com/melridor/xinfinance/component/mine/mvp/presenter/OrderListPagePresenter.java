/*
 * Loads pages of orders and sends an order request that, on success, notifies other parts of the
 * app and the view. loadOrderList maps an order type of -1 to null, runs the request on io between
 * showLoading() and hideLoading(), and parses the reply into a List<OrderListBean>. On the first
 * page it also reads a total from the reply's expandData. deleteOrder posts an EventBus event
 * tagged "order_delete" on success and then passes its three arguments back to the view.
 */
package com.melridor.xinfinance.component.mine.mvp.presenter;

import android.app.Application;

import com.google.gson.reflect.TypeToken;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.mvp.BasePresenter;
import com.melridor.xinfinance.commonsdk.bean.BaseJson;
import com.melridor.xinfinance.commonsdk.util.JsonUtils;
import com.melridor.xinfinance.component.mine.mvp.contract.OrderListContract;
import com.melridor.xinfinance.component.mine.mvp.model.entity.OrderListBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;

public class OrderListPagePresenter extends BasePresenter<OrderListContract.Model, OrderListContract.View2> {
    RxErrorHandler errorHandler;
    AppManager appManager;
    ImageLoader imageLoader;
    Application application;

    public OrderListPagePresenter(OrderListContract.Model model, OrderListContract.View2 rootView) {
        super(model, rootView);
    }


    public void loadOrderList(Integer orderType, String orderNum, int pageNum, int pageSize) {
        // -1 is turned into null before the request, so loadOrderList(-1, "A1", 1, 10) calls
        // submitOrderOperation(null, "A1", 1, 10). Any other value is passed through unchanged.
        if (orderType == -1) {
            orderType = null;
        }
        // showLoading() runs on subscribe and hideLoading() in doFinally. The later
        // subscribeOn(mainThread) puts showLoading() on the main thread while the request stays
        // on io.
        mModel
                .submitOrderOperation(orderType, orderNum, pageNum, pageSize)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson>(errorHandler) {
                    @Override
                    public void onNext(BaseJson baseJson) {
                        handleResult(baseJson);
                    }

                    private void handleResult(BaseJson baseJson) {

                        if (baseJson.isSuccess()) {
                            try {
                                String data = JsonUtils.toJson(baseJson.getData());
                                List<OrderListBean> orderListBeans = JsonUtils.fromJson(data, new TypeToken<List<OrderListBean>>() {
                                });
                                // Only the first page reads expandData. For example, with pageNum
                                // 1 and an expandData of {"total":25}, the view gets
                                // showOrderStatus(25) before showOrders. Later pages skip this
                                // step.
                                if (pageNum == 1) {
                                    String expandData = JsonUtils.toJson(baseJson.getExpandData());
                                    // getInt throws JSONException when "total" is missing or not
                                    // numeric. In that case the catch shows a message and
                                    // showOrders is never called for this page.
                                    int total = new JSONObject(expandData).getInt("total");
                                    mRootView.showOrderStatus(total);
                                }
                                mRootView.showOrders(orderListBeans);
                            } catch (JSONException e) {
                                // On a parse failure the trace is printed and the view gets a
                                // message.
                                e.printStackTrace();
                                mRootView.showMessage("数据解析失败");
                            }
                        } else {
                            mRootView.showMessage(baseJson.getRtnInfo());
                        }
                    }
                });


    }

    /**
     * fetchOrderList receives orderId and type, while status is used only when the view is
     * notified after success.
     */
    public void deleteOrder(int status, int orderId, int type) {
        mModel.fetchOrderList(orderId, type).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    mRootView.hideLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson>(errorHandler){
                    @Override
                    public void onNext(BaseJson baseJson) {
                        handleResult(baseJson);
                    }

                    private void handleResult(BaseJson baseJson){
                        if (baseJson.isSuccess()) {
                            //删除订单，更新列表
                            EventBus.getDefault().post(orderId, "order_delete");
                            // The arguments are passed to the view in the order type, status,
                            // orderId, which differs from this method's parameter order.
                            mRootView.showOrderCounts(type,status,orderId);
                        } else {
                            mRootView.showMessage(baseJson.getRtnInfo());
                        }
                    }
                });


    }

    @Override
    public void onDestroy() {
        // The base cleanup runs first, and then all four references are set to null.
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

}
