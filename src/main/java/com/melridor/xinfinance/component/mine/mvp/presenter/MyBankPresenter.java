/*
 * Fetches the user's bank information and passes it to the view as one object. The request runs on
 * the io scheduler between showLoading() and hideLoading(), and its reply is handled on the main
 * thread while tied to the view's lifecycle. A successful reply with data is parsed into a
 * MyBankInfoBean. A failed reply shows the server's rtnInfo, and onDestroy() clears the injected
 * references.
 */
package com.melridor.xinfinance.component.mine.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.mvp.BasePresenter;
import com.melridor.xinfinance.commonsdk.bean.BaseJson;
import com.melridor.xinfinance.commonsdk.util.JsonUtils;
import com.melridor.xinfinance.component.mine.mvp.contract.MyBankInfoContract;
import com.melridor.xinfinance.component.mine.mvp.model.entity.MyBankInfoBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class MyBankPresenter extends BasePresenter<MyBankInfoContract.Model, MyBankInfoContract.View2> {
    RxErrorHandler errorHandler;
    AppManager appManager;
    ImageLoader imageLoader;
    Application application;

    public MyBankPresenter(MyBankInfoContract.Model model, MyBankInfoContract.View2 rootView) {
        super(model, rootView);
    }


    @Override
    public void onDestroy() {
        // The base cleanup runs before the four references are cleared.
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    public void loadBankInfo() {
        // showLoading() runs on subscribe and hideLoading() in doFinally. The later
        // subscribeOn(mainThread) puts showLoading() on the main thread while the fetch itself
        // stays on io.
        mModel
                .fetchBankInfo()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson>(errorHandler){
                    @Override
                    public void onNext(BaseJson baseJson) {
                        handleResult(baseJson);
                    }

                    private void handleResult(BaseJson baseJson){
                        if(baseJson.isSuccess()){
                            // A success reply whose data is null returns without calling the view,
                            // so neither bank info nor a message appears. hideLoading() still runs
                            // through doFinally.
                            if (baseJson.getData() == null) {
                                return;
                            }
                            String data = JsonUtils.toJson(baseJson.getData());
                            // The data is re-serialised and parsed as a single MyBankInfoBean
                            // object, not a list.
                            MyBankInfoBean myBankInfoBeans = JsonUtils.fromJson(data, MyBankInfoBean.class);
                            mRootView.showBankInfo(myBankInfoBeans);
                        }else{
                            // On failure showBankInfo is not called, and only rtnInfo reaches the
                            // view.
                            mRootView.showMessage(baseJson.getRtnInfo());
                        }
                    }
                });
    }
}
