/*
 * Submits a card application for a card id and flow id through the model and reports the outcome
 * to its View2 screen. The request runs on an io thread and shows a loading indicator on
 * subscribe. The result is delivered on the main thread, the indicator is hidden in doFinally, and
 * the chain is disposed with the view's lifecycle. A successful reply resets the page; any other
 * reply shows its rtnInfo text.
 */
package com.melridor.xinfinance.component.creditcard.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.melridor.xinfinance.commonsdk.bean.BaseJson;
import com.melridor.xinfinance.component.creditcard.mvp.contract.CardSubmitContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class NoIdentifyApplyCardPresenter extends BasePresenter<CardSubmitContract.Model, CardSubmitContract.View2> {
    /**
     * Set by field injection after construction and nulled in onDestroy; errorHandler must be
     * present when submitForm builds its subscriber.
     */
    Application application;
    RxErrorHandler errorHandler;
    AppManager appManager;
    ImageLoader imageLoader;

    public NoIdentifyApplyCardPresenter(CardSubmitContract.Model model, CardSubmitContract.View2 view) {
        super(model, view);
    }

    /**
     * 提交申请
     */
    public void submitForm(int cardId, String flowId){
        // ErrorHandleSubscriber routes transport errors to errorHandler, so handleResult only ever
        // sees replies that actually arrived.
        mModel.submitForm(cardId, flowId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())//显示进度条
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())//隐藏进度条
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber(errorHandler) {

                    public void handleResult(BaseJson baseJson) {
                        if (baseJson.isSuccess()) {
                            // On success the screen is reset through resetPage rather than closed.
                            mRootView.resetPage();
                        } else {
                            mRootView.showMessage(baseJson.getRtnInfo());
                        }
                    }

                    @Override
                    public void onNext(Object object) {
                        handleResult((BaseJson) object);
                    }

                });
    }


    /**
     * Drops the injected references after the base cleanup so the destroyed presenter holds no
     * Application or AppManager.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
