/*
 * Fetches one page of data-list entries through the model and hands the typed list to the view.
 * loadDataList runs the request on the IO scheduler, shows and hides the view's loading state on
 * the main thread, and ends the subscription with the view's lifecycle. A successful envelope has
 * its data re-serialized and parsed into DataListBean objects. The injected helpers are used by
 * the subscriber and dropped in onDestroy.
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
import com.melridor.xinfinance.component.data.mvp.contract.DataListContract;
import com.melridor.xinfinance.component.data.mvp.model.entity.DataListBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.json.JSONException;

public class DataListPagePresenter extends BasePresenter<DataListContract.Model, DataListContract.View> {

    /**
     * ErrorHandleSubscriber uses this for failures of the request itself, and onNext uses it for
     * parse failures.
     */
    @Inject
    RxErrorHandler errorHandler;
    @Inject
    AppManager appManager;
    @Inject
    ImageLoader imageLoader;
    @Inject
    Application application;

    @Inject
    public DataListPagePresenter(DataListContract.Model model, DataListContract.View rootView) {
        super(model, rootView);
    }

    public void loadDataList(int type, int pageNum, int pageSize) {
        // The first subscribeOn decides where the request runs. The second only moves
        // doOnSubscribe, so showLoading runs on the main thread, and doFinally hides loading after
        // success, error or disposal.
        mModel.getDataList(type, pageNum, pageSize)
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
                                // getData() comes back untyped, so it is turned back into JSON
                                // text and parsed again with a TypeToken to keep the
                                // List<DataListBean> element type.
                                String json = JsonUtils.toJson(baseJson.getData());
                                List<DataListBean> dataListBeans = JsonUtils.fromJson(json, new TypeToken<List<DataListBean>>() {
                                });
                                mRootView.showDataList(dataListBeans);
                            } catch (JSONException e) {
                                // A parse failure is logged and passed to the error handler so the
                                // user is told; doFinally still hides loading.
                                e.printStackTrace();
                                errorHandler.getHandlerFactory().handleError(e);
                            }
                        } else {
                            // A non-success envelope skips parsing and shows the server's message
                            // instead of a list.
                            mRootView.showMessage(baseJson.getRtnInfo());
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after super.onDestroy() so the presenter keeps no references to the injected
        // helpers once destroyed.
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
