/*
 * Drives the bank-card screen through three model requests that share one pipeline. Work runs on
 * the io scheduler, and the view's loader is shown on subscribe and hidden when the stream ends.
 * Results arrive on the main thread, and each request is bound to the view's lifecycle.
 * addOrChangeBank passes its four arguments to submitChangeBank and calls onBankChanged on
 * success. loadBankInit calls fetchBankInfo and shows the parsed ChangeBankInitBean. loadBankInfo
 * calls fetchChangeBankInit, reports success to the view and shows a message in both outcomes. In
 * all three, a failed response shows the server's rtnInfo, and stream errors go to the
 * ErrorHandleSubscriber built with mErrorHandler.
 */
package com.melridor.xinfinance.component.mine.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.melridor.xinfinance.commonsdk.bean.BaseJson;
import com.melridor.xinfinance.commonsdk.util.JsonUtils;
import com.melridor.xinfinance.commonsdk.util.UserRouteUtils;
import com.melridor.xinfinance.component.mine.mvp.contract.ChangeBankContract;
import com.melridor.xinfinance.component.mine.mvp.model.entity.ChangeBankInitBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class AddAndChangeBankPresenter extends BasePresenter<ChangeBankContract.Model, ChangeBankContract.View2> {

    RxErrorHandler mErrorHandler;
    Application mApplication;
    ImageLoader mImageLoader;
    AppManager mAppManager;

    public AddAndChangeBankPresenter(ChangeBankContract.Model model, ChangeBankContract.View2 rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        // Base cleanup runs first, and only then are the four framework references cleared.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }


    /**
     * 设置或修改银行卡
     */
    public void addOrChangeBank(boolean isChange, String bankId, int type, String ruid) {

        // isChange, bankId, type and ruid reach the model unchanged. This method does no checking
        // of them, so callers must supply values the request accepts.
        mModel.submitChangeBank(isChange, bankId, type, ruid)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson>(mErrorHandler) {


                    public void handleAddOrChangeResult(BaseJson json) {
                        if (json.isSuccess()) {
                            mRootView.onBankChanged();
                        } else {
                            // Hides the loader before the message appears; doFinally calls
                            // hideLoading again once the stream ends, so hideLoading runs twice on
                            // this path.
                            mRootView.hideLoading();
                            mRootView.showMessage(json.getRtnInfo());
                        }
                    }

                    @Override
                    public void onNext(BaseJson json) {
                        handleAddOrChangeResult(json);
                    }
                });

    }


    /**
     * 获取init 数据
     */
    public void loadBankInit() {
        mModel.fetchBankInfo()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson>(mErrorHandler) {

                    public void handleBankInitResult(BaseJson json) {
                        if (json.isSuccess()) {
                            // The payload goes through a JSON round trip to become a typed
                            // ChangeBankInitBean before the view receives it.
                            ChangeBankInitBean changeBankInitBean = JsonUtils.fromJson(JsonUtils.toJson(json.getData()), ChangeBankInitBean.class);
                            mRootView.showChangeBankInit(changeBankInitBean);
                        } else {
                            mRootView.showMessage(json.getRtnInfo());
                        }
                    }

                    @Override
                    public void onNext(BaseJson json) {
                        handleBankInitResult(json);
                    }
                });

    }

    public void loadBankInfo() {


        mModel.fetchChangeBankInit()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson>(mErrorHandler) {

                    public void handleSubmitResult(BaseJson json) {
                        // rtnInfo is assigned in both branches, so the empty initial value never
                        // reaches showMessage.
                        String rtnInfo = "";
                        if (json.isSuccess()) {
                            // The view is told of success first. The message text then comes from
                            // UserRouteUtils.buildCodeMessage applied to the payload and is shown
                            // afterwards.
                            mRootView.onSubmitSuccess();
                            rtnInfo = UserRouteUtils.buildCodeMessage(json.getData());
                        } else {
                            rtnInfo = json.getRtnInfo();
                        }
                        mRootView.showMessage(rtnInfo);
                    }

                    @Override
                    public void onNext(BaseJson json) {
                        handleSubmitResult(json);
                    }
                });

    }
}
