/*
 * Loads a single extend-count record for the view. loadExtendCount subscribes to the model's
 * request on the IO scheduler, wraps it in the view's loading indicator on the main thread and
 * binds it to the view lifecycle. A successful envelope is converted into DataExtendCountBean and
 * shown; otherwise its message is shown. onDestroy releases the injected helpers.
 */
package com.melridor.xinfinance.component.data.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.melridor.xinfinance.commonsdk.bean.BaseJson;
import com.melridor.xinfinance.commonsdk.util.JsonUtils;
import com.melridor.xinfinance.component.data.mvp.contract.DataExtendCountContract;
import com.melridor.xinfinance.component.data.mvp.model.entity.DataExtendCountBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class DataListPresenter extends BasePresenter<DataExtendCountContract.Model, DataExtendCountContract.View> {

    @Inject
    RxErrorHandler errorHandler;
    @Inject
    AppManager appManager;
    @Inject
    ImageLoader imageLoader;
    @Inject
    Application application;

    @Inject
    public DataListPresenter(DataExtendCountContract.Model model, DataExtendCountContract.View rootView) {
        super(model, rootView);
    }

    public void loadExtendCount() {
        // As in the other presenters, the request runs on IO while the second subscribeOn puts
        // showLoading on the main thread. doFinally pairs it with hideLoading on every outcome.
        mModel.getExtendCount()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson>(errorHandler) {
                    @Override
                    public void onNext(BaseJson baseJson) {
                        // Only the success branch parses, so a failed envelope never reaches
                        // showExtendCount.
                        if (baseJson.isSuccess()) {
                            // The untyped data is round-tripped through JSON text into the bean
                            // class. This class-based fromJson is called without a try block,
                            // unlike the TypeToken list parsing in the other presenters.
                            DataExtendCountBean dataExtendCountBean = JsonUtils.fromJson(JsonUtils.toJson(baseJson.getData()), DataExtendCountBean.class);
                            mRootView.showExtendCount(dataExtendCountBean);
                        } else {
                            mRootView.showMessage(baseJson.getRtnInfo());
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Nulled after the base teardown so no injected reference outlives the presenter.
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
