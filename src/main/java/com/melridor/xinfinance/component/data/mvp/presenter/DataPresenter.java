/*
 * Drives the "my data" screen with two independent requests. loadMyData fetches a MyDataBean and
 * loadGrades fetches a GradeBean; each is parsed from the envelope's data and pushed to the view,
 * or replaced by the server message when the envelope is not successful. Both run the request on
 * the IO scheduler, deliver on the main thread and are disposed with the view lifecycle, but only
 * loadMyData toggles the loading indicator. The two calls share no state and can be made in any
 * order.
 */
package com.melridor.xinfinance.component.data.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.melridor.xinfinance.commonsdk.bean.BaseJson;
import com.melridor.xinfinance.commonsdk.util.JsonUtils;
import com.melridor.xinfinance.component.data.mvp.contract.MyDataContract;
import com.melridor.xinfinance.component.data.mvp.model.entity.GradeBean;
import com.melridor.xinfinance.component.data.mvp.model.entity.MyDataBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class DataPresenter extends BasePresenter<MyDataContract.Model, MyDataContract.View> {

    @Inject
    RxErrorHandler errorHandler;
    @Inject
    AppManager appManager;
    @Inject
    ImageLoader imageLoader;
    @Inject
    Application application;

    @Inject
    public DataPresenter(MyDataContract.Model model, MyDataContract.View rootView) {
        super(model, rootView);
    }

    public void loadMyData() {
        // The second subscribeOn affects only the doOnSubscribe above it, so showLoading runs on
        // the main thread while the request stays on IO.
        mModel.getMyData()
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
                            MyDataBean myDataBean = JsonUtils.fromJson(JsonUtils.toJson(baseJson.getData()), MyDataBean.class);
                            mRootView.showMyData(myDataBean);
                        } else {
                            mRootView.showMessage(baseJson.getRtnInfo());
                        }
                    }
                });
    }

    public void loadGrades() {
        // There is no doOnSubscribe or doFinally here, so loading grades never shows or hides the
        // loading state. When both loads run together, hideLoading comes only from loadMyData.
        mModel.getGrade()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson>(errorHandler) {
                    @Override
                    public void onNext(BaseJson baseJson) {
                        if (baseJson.isSuccess()) {
                            // Parsed the same way as MyDataBean: the data is re-serialized to JSON
                            // and read back as a single GradeBean object.
                            GradeBean myDataBeans = JsonUtils.fromJson(JsonUtils.toJson(baseJson.getData()), GradeBean.class);
                            mRootView.showGrade(myDataBeans);
                        } else {
                            mRootView.showMessage(baseJson.getRtnInfo());
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after super.onDestroy() so the destroyed presenter holds none of the injected
        // helpers.
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
