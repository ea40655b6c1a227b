/*
 * Loads one page of red packets and hands the parsed list to its view. The request runs on the io
 * scheduler, and the reply is handled on the main thread with the stream tied to the view's
 * lifecycle. A successful reply's data is re-serialised and parsed into a List<RedPacketBean>,
 * while an unsuccessful one shows the server's rtnInfo. onDestroy() clears the injected references
 * after the base cleanup.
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
import com.melridor.xinfinance.component.mine.mvp.contract.RedPacketContract;
import com.melridor.xinfinance.component.mine.mvp.model.entity.RedPacketBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.json.JSONException;

public class MineRedPacketPresenter extends BasePresenter<RedPacketContract.Model, RedPacketContract.View2> {
    RxErrorHandler errorHandler;
    AppManager appManager;
    ImageLoader imageLoader;
    Application application;

    public MineRedPacketPresenter(RedPacketContract.Model model, RedPacketContract.View2 rootView) {
        super(model, rootView);
    }


    /**
     * Both arguments go to fetchRedPackets unchanged and in the same order. No loading indicator
     * is shown for this request.
     */
    public void loadRedPacketList(int pageNum, int currentPage) {
        mModel.fetchRedPackets(pageNum, currentPage).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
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
                                // The anonymous TypeToken subclass keeps the generic element type
                                // at runtime, so the parser builds RedPacketBean items rather than
                                // untyped maps.
                                List<RedPacketBean> redPacketBeans = JsonUtils.fromJson(data, new TypeToken<List<RedPacketBean>>() {
                                });
                                mRootView.showRedPackets(redPacketBeans);
                            } catch (JSONException e) {
                                // On a parse failure the trace is printed and the view gets
                                // a message instead of a list.
                                e.printStackTrace();
                                mRootView.showMessage("数据解析失败");
                            }
                        } else {
                            // A failed reply shows rtnInfo, and showRedPackets is not called, so
                            // the view receives no list.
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
