/*
 * Searches data-list entries by a typed key and shows the results. search strips spaces from the
 * key and returns early when nothing remains. Otherwise it runs the model request on the IO
 * scheduler with the loading indicator on the main thread, bound to the view lifecycle. A
 * successful envelope's data is parsed into a DataListBean list for showDataListByType; a failed
 * one shows the server message.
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
import com.melridor.xinfinance.component.data.mvp.contract.DataListByTypeContract;
import com.melridor.xinfinance.component.data.mvp.model.entity.DataListBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.json.JSONException;

public class DataSearchPresenter extends BasePresenter<DataListByTypeContract.Model, DataListByTypeContract.View> {

    @Inject
    RxErrorHandler errorHandler;
    @Inject
    AppManager appManager;
    @Inject
    ImageLoader imageLoader;
    @Inject
    Application application;

    @Inject
    public DataSearchPresenter(DataListByTypeContract.Model model, DataListByTypeContract.View rootView) {
        super(model, rootView);
    }

    public void search(String key) {
        // A key of only spaces, such as "   ", becomes empty after trim and replace. No request is
        // made, loading is never shown, and the view is left as it was.
        if (key.trim().replace(" ", "").length() == 0) {
            return;
        }
        if (key == null) {
            return;
        }
        // trim drops leading and trailing whitespace, and replace then removes every inner space
        // character, so " a b " is sent as "ab". Inner tabs or other whitespace stay in the key.
        key = key.trim().replace(" ", "");
        // The model receives the cleaned key; the raw input is not kept anywhere.
        mModel.getDataListByType(key)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson>(errorHandler) {
                    @Override
                    public void onNext(BaseJson baseJson) {
                        if (baseJson.isSuccess()) {
                            try {
                                // The data is round-tripped through JSON text so the TypeToken can
                                // restore the List<DataListBean> element type.
                                String json = JsonUtils.toJson(baseJson.getData());
                                List<DataListBean> dataListBeans = JsonUtils.fromJson(json, new TypeToken<List<DataListBean>>() {
                                });
                                mRootView.showDataListByType(dataListBeans);
                            } catch (JSONException e) {
                                // A parse failure is logged and reported, and the view keeps
                                // whatever it showed before.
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
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
