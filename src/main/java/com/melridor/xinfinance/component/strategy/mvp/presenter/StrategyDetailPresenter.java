/*
 * A presenter for a strategy detail screen that runs three model requests, fetchDetail,
 * collectStrategy and shareStrategy, and reports each result to the view. Each request starts on
 * an IO thread, delivers on the main thread, and is bound to the view's lifecycle through
 * RxLifecycleUtils. Every BaseJson response is checked with isSuccess before the view is called.
 * The four collaborator fields are filled after construction by
 * StrategyDetailPresenter_MembersInjector and cleared in onDestroy.
 */
package com.melridor.xinfinance.component.strategy.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.melridor.xinfinance.commonsdk.bean.BaseJson;
import com.melridor.xinfinance.component.strategy.mvp.contract.StrategyDetailContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class StrategyDetailPresenter extends BasePresenter<StrategyDetailContract.Model, StrategyDetailContract.View2> {
    /**
     * Package-private so the members injector can assign it directly. Every request reads
     * errorHandler when it builds its ErrorHandleSubscriber, so it must be injected before any
     * load method runs and is null after onDestroy.
     */
    RxErrorHandler errorHandler;
    Application application;
    AppManager appManager;
    ImageLoader imageLoader;

    public StrategyDetailPresenter(StrategyDetailContract.Model model, StrategyDetailContract.View2 view) {
        super(model, view);
    }


    public void loadDetail(int id) {
        // The first subscribeOn puts the network call on IO. The second subscribeOn sits below
        // doOnSubscribe, so showLoading runs on the main thread. doFinally calls hideLoading after
        // success, error or disposal, so the loading indicator never stays up.
        mModel.fetchDetail(id).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson>(errorHandler) {
                    @Override
                    public void onNext(BaseJson baseJson) {
                        // A non-success response shows the server's rtnInfo text instead of
                        // calling onDetailLoaded; transport errors never reach onNext and go to
                        // errorHandler instead.
                        if (baseJson.isSuccess()) {
                            mRootView.onDetailLoaded();
                        } else {
                            mRootView.showMessage(baseJson.getRtnInfo());
                        }
                    }
                });
    }

    public void subscribeStrategy(int id) {
        // Uses the same threading and loading-indicator chain as loadDetail, but calls
        // collectStrategy and reports success through onStrategySubscribed.
        mModel.collectStrategy(id).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson>(errorHandler) {
                    @Override
                    public void onNext(BaseJson baseJson) {
                        if (baseJson.isSuccess()) {
                            mRootView.onStrategySubscribed();
                        } else {
                            mRootView.showMessage(baseJson.getRtnInfo());
                        }
                    }
                });
    }
    public void unsubscribeStrategy(int strategyId) {
        // Calls shareStrategy with no loading indicator. The view hears only about success,
        // through showCollectResult; a non-success response produces no view call.
        mModel.shareStrategy(strategyId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson>(errorHandler) {
                    @Override
                    public void onNext(BaseJson baseJson) {
                        if (baseJson.isSuccess()) {
                            mRootView.showCollectResult();
                        }
                    }
                });
    }


    @Override
    public void onDestroy() {
        // The base teardown runs first, then the injected references are dropped so the presenter
        // no longer holds the Application or managers.
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
