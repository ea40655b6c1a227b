/*
 * Runs the app-update check for a view. checkUpdate asks the model for update info keyed by the
 * installed version name; on a successful response it converts the payload into an UpdateInfoBean
 * and hands it to the view. A failed response produces no view call, while stream errors go to the
 * ErrorHandleSubscriber built with mErrorHandler.
 */
package com.melridor.xinfinance.component.mine.mvp.presenter;

import android.app.Application;

import com.blankj.utilcode.util.AppUtils;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.melridor.xinfinance.commonsdk.bean.BaseJson;
import com.melridor.xinfinance.commonsdk.bean.UpdateInfoBean;
import com.melridor.xinfinance.commonsdk.util.JsonUtils;
import com.melridor.xinfinance.component.mine.mvp.contract.UpdateContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class AboutPresenter extends BasePresenter<UpdateContract.Model, UpdateContract.View2> {
    RxErrorHandler mErrorHandler;
    Application mApplication;
    ImageLoader mImageLoader;
    AppManager mAppManager;

    public AboutPresenter(UpdateContract.Model model, UpdateContract.View2 rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The held framework references are cleared only after the base cleanup has run.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * 检查更新
     */
    public void checkUpdate() {
        // The later subscribeOn(mainThread) makes showLoading run on the main thread, while the
        // first subscribeOn(io) moves the request onto the io scheduler. observeOn delivers the
        // result on the main thread, doFinally hides the loader on success, error or disposal, and
        // bindToLifecycle ties the request to the view's lifecycle.
        mModel.fetchUpdateInfo(AppUtils.getAppVersionName())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson>(mErrorHandler) {

                    public void handleUpdateInfo(BaseJson json) {
                        if (json.isSuccess()) {
                            // The data is serialized to JSON and parsed back as UpdateInfoBean,
                            // which turns whatever object getData holds into the typed bean.
                            UpdateInfoBean updateInfoBean = JsonUtils.fromJson(JsonUtils.toJson(json.getData()), UpdateInfoBean.class);
                            mRootView.showUpdateInfo(updateInfoBean);
                        }
                    }

                    @Override
                    public void onNext(BaseJson json) {
                    handleUpdateInfo(json);
                    }
                });
    }

}
