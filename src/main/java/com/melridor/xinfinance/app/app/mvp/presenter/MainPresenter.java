/*
 * Drives the main screen's two network flows, an update check and a home advisory fetch. Each asks
 * the model for an observable, runs the request on the io scheduler and delivers results on the
 * Android main thread. Each subscription is bound to the view's lifecycle, so it ends with the
 * view. Successful responses are re-parsed into typed beans and passed to the view, and errors go
 * to the injected RxErrorHandler. A failed manual update check continues with requestHomeAdvise.
 */
package com.melridor.xinfinance.app.app.mvp.presenter;

import android.app.Application;

import com.blankj.utilcode.util.AppUtils;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.melridor.xinfinance.app.app.mvp.contract.MainContract;
import com.melridor.xinfinance.commonsdk.bean.BaseJson;
import com.melridor.xinfinance.commonsdk.bean.HomeAdviseBean;
import com.melridor.xinfinance.commonsdk.bean.UpdateInfoBean;
import com.melridor.xinfinance.commonsdk.util.JsonUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class MainPresenter extends BasePresenter<MainContract.Model, MainContract.View2> {

    /**
     * These are package-private so MainPresenterInjector can set them after the constructor;
     * onDestroy() nulls them again.
     */
    RxErrorHandler errorHandler;
    Application application;
    ImageLoader imageLoader;
    AppManager appManager;

    public MainPresenter(MainContract.Model model, MainContract.View2 rootView) {
        super(model, rootView);


    }

    /**
     * The subscriber captures isManual and passes it on to showUpdateInfo. When the response is
     * not a success, isManual decides whether the advisory request follows: for example,
     * isManual=false with a failed response shows nothing at all.
     */
    public void checkUpdate(final boolean isManual) {
        mModel.checkAppVersion(AppUtils.getAppVersionName()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.<BaseJson>bindToLifecycle(mRootView)).subscribe(new ErrorHandleSubscriber<BaseJson>(errorHandler) {
            @Override
            public void onNext(BaseJson value) {
                handleUpdateInfo(value);

            }

            public void handleUpdateInfo(BaseJson json) {
                if (json.isSuccess()) {
                    // The data object is serialized back to JSON and parsed as UpdateInfoBean, so
                    // the view gets a typed bean whatever form getData returns it in.
                    UpdateInfoBean info = JsonUtils.fromJson(JsonUtils.toJson(json.getData()), UpdateInfoBean.class);
                    mRootView.showUpdateInfo(info, isManual);
                } else {
                    if (isManual) {
                        requestHomeAdvise();
                    }
                }
            }
        });
    }


    @Override
    public void onDestroy() {
        // super.onDestroy() runs first, then the injected references are dropped. errorHandler is null
        // afterwards, so no new request should start.
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    public void requestHomeAdvise() {
        mModel.getHomeAdvise()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson>(errorHandler) {
                    public void handleHomeAdvise(BaseJson json) {
                        // The bean is shown only when the success flag is set and the payload is
                        // non-null; otherwise the view is left unchanged.
                        if (json.isSuccess() & (null != json.getData())) {
                            HomeAdviseBean bean = JsonUtils.fromJson(JsonUtils.toJson(json.getData()), HomeAdviseBean.class);
                            mRootView.showHomeAdvise(bean);
                        }
                    }

                    @Override
                    public void onNext(BaseJson baseJson) {

                        handleHomeAdvise(baseJson);
                    }
                });
    }

}
