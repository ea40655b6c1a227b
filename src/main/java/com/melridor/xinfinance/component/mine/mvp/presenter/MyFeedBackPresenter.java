/*
 * Loads a page of feedback entries and hands the parsed list to its view. The request runs on the
 * io scheduler, and the reply is handled on the main thread with the stream tied to the view's
 * lifecycle. A successful reply's data is re-serialised and parsed into a List<MyFeedBackBean>. A
 * failed reply shows the server's rtnInfo, and onDestroy() clears the injected references after
 * the base cleanup.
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
import com.melridor.xinfinance.component.mine.mvp.contract.MyFeedBackContract;
import com.melridor.xinfinance.component.mine.mvp.model.entity.MyFeedBackBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.json.JSONException;

public class MyFeedBackPresenter extends BasePresenter<MyFeedBackContract.Model, MyFeedBackContract.View2> {
    RxErrorHandler errorHandler;
    AppManager appManager;
    ImageLoader imageLoader;
    Application application;

    public MyFeedBackPresenter(MyFeedBackContract.Model model, MyFeedBackContract.View2 rootView) {
        super(model, rootView);
    }


    /**
     * pageNum and pageSize are passed straight to fetchFeedBacks. No loading indicator is shown
     * for this request.
     */
    public void loadFeedBackList(int pageNum,int pageSize) {
        mModel.fetchFeedBacks(pageNum,pageSize).subscribeOn(Schedulers.io())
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
                                // The anonymous TypeToken subclass keeps the MyFeedBackBean
                                // element type at runtime, so the list holds typed items.
                                List<MyFeedBackBean> feedBackBeans = JsonUtils.fromJson(data, new TypeToken<List<MyFeedBackBean>>() {
                                });
                                mRootView.showFeedBacks(feedBackBeans);
                            } catch (JSONException e) {
                                // On a parse failure the trace is printed and the view receives
                                // an error message.
                                e.printStackTrace();
                                mRootView.showMessage("数据解析失败");
                            }
                        } else {
                            // On failure showFeedBacks is not called, and only rtnInfo reaches the
                            // view.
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
