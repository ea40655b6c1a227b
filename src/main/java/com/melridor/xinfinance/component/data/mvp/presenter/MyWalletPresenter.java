/*
 * Loads the wallet's starting data from the model and passes it to the view. getWalletInit runs
 * the model request on the IO pool and shows a loading indicator on the main thread until the
 * stream ends. It ties the subscription to the view's lifecycle and sends stream errors to
 * rxErrorHandler. A successful response is converted into a WalletInitBean; a failed one becomes a
 * message. The four framework fields are set by MyWalletPresenterMembersInjector after
 * construction, so they are still null inside the constructor, and onDestroy clears them again.
 */
package com.melridor.xinfinance.component.data.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.mvp.BasePresenter;
import com.melridor.xinfinance.commonsdk.bean.BaseJson;
import com.melridor.xinfinance.commonsdk.util.JsonUtils;
import com.melridor.xinfinance.component.data.mvp.contract.WalletInitContract;
import com.melridor.xinfinance.component.data.mvp.model.entity.WalletInitBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class MyWalletPresenter extends BasePresenter<WalletInitContract.Model, WalletInitContract.View2> {

    /**
     * Handed to the ErrorHandleSubscriber in getWalletInit, so it must be set before that method
     * is called; errors from the request go here and not to onNext.
     */
    RxErrorHandler rxErrorHandler;

    Application application;

    ImageLoader imageLoader;

    AppManager appManager;

    public MyWalletPresenter(WalletInitContract.Model model, WalletInitContract.View2 rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after the base teardown, so no request should be started once onDestroy has run.
        this.rxErrorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    /**
     * 获取钱包初始化信息
     */
    public void getWalletInit() {
        // The first subscribeOn puts the request on the IO pool. The second one decides where
        // doOnSubscribe runs, so showLoading reaches the view on the main thread. doFinally runs
        // on success, error or disposal, so the indicator is hidden in every case.
        mModel.getWalletInit()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson>(rxErrorHandler) {
                    @Override
                    public void onNext(BaseJson baseJson) {
                        if (baseJson.isSuccess()){
                            // The payload is written back to JSON and parsed again, which turns
                            // whatever getData() holds into a typed WalletInitBean.
                            WalletInitBean walletInitBean = JsonUtils.fromJson(JsonUtils.toJson(baseJson.getData()), WalletInitBean.class);
                            mRootView.showWalletInit(walletInitBean);
                        }else {
                            // On a failed response the server's rtnInfo text is shown, and
                            // showWalletInit is not called.
                            mRootView.showMessage(baseJson.getRtnInfo());
                        }
                    }
                });
    }
}
