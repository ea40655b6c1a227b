/*
 * A presenter for a strategy listing screen with four model requests: the page header, a paged
 * strategy list, collecting, and shareStrategy. Results move from the model on an IO thread to the
 * view on the main thread, and each subscription is disposed with the view's lifecycle. The list
 * request turns the response payload into typed StrategyListBean objects before handing them over.
 * Collaborators are injected by StrategyPagePresenter_MembersInjector after construction and
 * cleared in onDestroy.
 */
package com.melridor.xinfinance.component.strategy.mvp.presenter;

import android.app.Application;

import com.google.gson.reflect.TypeToken;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.melridor.xinfinance.commonsdk.bean.BaseJson;
import com.melridor.xinfinance.commonsdk.util.JsonUtils;
import com.melridor.xinfinance.component.strategy.mvp.contract.StrategyPageContract;
import com.melridor.xinfinance.component.strategy.mvp.model.entity.StrategyListBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.json.JSONException;

public class StrategyPagePresenter extends BasePresenter<StrategyPageContract.Model, StrategyPageContract.View2> {

    /**
     * Package-private fields for the members injector. errorHandler is read when each subscriber
     * is built, so it must be set before any request starts.
     */
    RxErrorHandler errorHandler;
    Application application;
    AppManager appManager;
    ImageLoader imageLoader;

    public StrategyPagePresenter(StrategyPageContract.Model model, StrategyPageContract.View2 view) {
        super(model, view);
    }


    public void loadPage(int id) {
        // Shows a loading indicator on the main thread while fetchStrategyType runs on IO, and
        // hides it in doFinally on every outcome. Success calls onPageLoaded, and a non-success
        // response shows rtnInfo.
        mModel.fetchStrategyType(id).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson>(errorHandler) {
                    @Override
                    public void onNext(BaseJson baseJson) {
                        if (baseJson.isSuccess()) {
                            mRootView.onPageLoaded();
                        } else {
                            mRootView.showMessage(baseJson.getRtnInfo());
                        }
                    }
                });
    }
    public void loadPageList(int id, int pageNum, int pageSize) {
        // Passes pageNum and pageSize straight to the model with no checks and no loading
        // indicator, so the caller chooses the page numbering.
        mModel.fetchStrategyList(id, pageNum, pageSize).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson>(errorHandler) {
                    @Override
                    public void onNext(BaseJson baseJson) {
                        if (baseJson.isSuccess()) {
                            // The payload is turned into JSON text and parsed back with a
                            // TypeToken, which keeps the List element type StrategyListBean that a
                            // plain class literal would lose to erasure.
                            try {
                                // Re-serialize the payload and parse it as a list of strategies
                                List<com.melridor.xinfinance.component.strategy.mvp.model.entity.StrategyListBean> list = JsonUtils.fromJson(JsonUtils.toJson(baseJson.getData()), new TypeToken<List<com.melridor.xinfinance.component.strategy.mvp.model.entity.StrategyListBean>>() {
                                });
                                // The view receives whatever list the parse returns; this
                                // presenter adds no empty or null check.
                                mRootView.showStrategyList(list);
                            } catch (JSONException e) {
                                // A parse failure prints the stack trace and tells the view with a
                                // message.
                                e.printStackTrace();
                                mRootView.showMessage("数据解析失败");
                            }
                        } else {
                            // The server's rtnInfo message is shown as given.
                            mRootView.showMessage(baseJson.getRtnInfo());
                        }
                    }
                });
    }

    public void subscribeStrategy(int id) {
        // Uses the same loading and threading chain as loadPage, calling collectStrategy and
        // reporting success through onStrategySubscribed.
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
        // Calls shareStrategy silently. Only a success response reaches the view, through
        // onLoadComplete; any other response makes no view call.
        mModel.shareStrategy(strategyId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson>(errorHandler) {
                    @Override
                    public void onNext(BaseJson baseJson) {
                        if (baseJson.isSuccess()) {
                           mRootView.onLoadComplete();
                        }
                    }
                });
    }


    @Override
    public void onDestroy() {
        // Teardown order: the base class first, then the injected references are dropped.
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
