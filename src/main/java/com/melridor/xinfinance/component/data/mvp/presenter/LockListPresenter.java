/*
 * Fetches one page of lock-list entries for a phone number and hands them to the view.
 * loadLockList runs the model request on the IO scheduler, delivers on the main thread and is
 * disposed with the view lifecycle. A successful envelope's data is parsed into LockListBean
 * items, and a failed one shows the server message. Unlike the other list presenters, it never
 * shows or hides the loading indicator.
 */
package com.melridor.xinfinance.component.data.mvp.presenter;

import android.app.Application;

import com.google.gson.reflect.TypeToken;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.melridor.xinfinance.commonsdk.bean.BaseJson;
import com.melridor.xinfinance.commonsdk.util.JsonUtils;
import com.melridor.xinfinance.component.data.mvp.contract.LockListContract;
import com.melridor.xinfinance.component.data.mvp.model.entity.LockListBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.json.JSONException;

public class LockListPresenter extends BasePresenter<LockListContract.Model, LockListContract.View> {

    @Inject
    RxErrorHandler errorHandler;
    @Inject
    AppManager appManager;
    @Inject
    ImageLoader imageLoader;
    @Inject
    Application application;

    @Inject
    public LockListPresenter(LockListContract.Model model, LockListContract.View rootView) {
        super(model, rootView);
    }

    /**
     * No checks are made on phone, pageNum or pageSize; they are passed to the model as given, so
     * a null phone or a non-positive page reaches the request unchanged.
     */
    public void loadLockList(String phone, int pageNum, int pageSize) {
        mModel.getLockList(phone, pageNum, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson>(errorHandler) {
                    @Override
                    public void onNext(BaseJson baseJson) {
                        if (baseJson.isSuccess()) {
                            try {
                                // getData() is untyped, so it is written back to JSON text and
                                // reparsed with a TypeToken to get List<LockListBean>.
                                String json = JsonUtils.toJson(baseJson.getData());
                                List<LockListBean> lockListBeans = JsonUtils.fromJson(json, new TypeToken<List<LockListBean>>() {
                                });
                                mRootView.showLockList(lockListBeans);
                            } catch (JSONException e) {
                                // A parse failure is logged and reported, and showLockList is not
                                // called.
                                e.printStackTrace();
                                mRootView.showMessage("数据解析失败");
                            }
                        } else {
                            mRootView.showMessage(baseJson.getRtnInfo());
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The injected helpers are released after the base teardown. A subscriber that is already
        // running keeps the errorHandler reference it was constructed with.
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
