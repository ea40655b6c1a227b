/*
 * Loads credit card lists for a view and passes the parsed results to it. Each request takes a
 * model Observable and runs the network work on the io scheduler. It shows and hides the view's
 * loading state on the main thread and ends the subscription with the view's lifecycle. Responses
 * go to an ErrorHandleSubscriber that unpacks BaseJson: stream errors reach the injected
 * RxErrorHandler, and responses whose isSuccess() is false show their rtnInfo text. onDestroy
 * drops the injected collaborators after the base class cleans up.
 */
package com.melridor.xinfinance.component.creditcard.mvp.presenter;

import android.app.Application;

import com.google.gson.reflect.TypeToken;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.mvp.BasePresenter;
import com.melridor.xinfinance.commonsdk.bean.BaseJson;
import com.melridor.xinfinance.commonsdk.util.JsonUtils;
import com.melridor.xinfinance.component.creditcard.mvp.contract.HotCardListContract;
import com.melridor.xinfinance.component.creditcard.mvp.model.entity.CreditCardBean;
import com.melridor.xinfinance.component.creditcard.mvp.model.entity.HotCardBean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.json.JSONException;

public class CreditCardListPresenter extends BasePresenter<HotCardListContract.Model, HotCardListContract.View2> {
    /**
     * Field-injected after construction; all four are set to null in onDestroy.
     */
    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;

    /**
     * Dagger supplies the model and view, and the requests below reach them through mModel and
     * mRootView.
     */
    @Inject
    public CreditCardListPresenter(HotCardListContract.Model model, HotCardListContract.View2 rootView) {
        super(model, rootView);
    }


    @Override
    public void onDestroy() {
        // Base cleanup runs first, then the injected references are cleared so the presenter stops
        // holding them once it is destroyed.
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    /**
     * The recommend flag picks one of two model calls, and both feed the same handling. True pages
     * through loadCardPage(pageNo, pageSize) and ignores creditCardType. False calls
     * loadCardsByType(creditCardType) and ignores the paging arguments. For example,
     * requestCardList(1, 10, false, 3) requests only type 3 cards.
     */
    public void requestCardList(int pageNo, int pageSize, boolean recommend, int creditCardType) {
        Observable<BaseJson> baseJsonObservable;
        ErrorHandleSubscriber subscriber;

        if (recommend) {
            // The first subscribeOn sends the request to io. The second, below doOnSubscribe,
            // makes showLoading run on the main thread. doFinally sits after observeOn, so
            // hideLoading also runs there after success, error or disposal.
            baseJsonObservable = mModel.loadCardPage(pageNo, pageSize)
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe(disposable ->
                            mRootView.showLoading())
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally(() -> {
                        mRootView.hideLoading();//隐藏加载进度条
                    })
                    .compose(RxLifecycleUtils.bindToLifecycle(mRootView));//使用 Rxlifecycle,使 Disposable 和 Activity 一起销毁
            subscriber = new ErrorHandleSubscriber<BaseJson>(errorHandler) {
                @Override
                public void onNext(BaseJson baseJson) {
                    handleResponse(baseJson);
                }

                private void handleResponse(BaseJson baseJson) {
                    if (baseJson.isSuccess()) {
                        try {
                            // getData() is turned back into JSON text and parsed again with a
                            // TypeToken, so the elements become HotCardBean. This fromJson
                            // overload declares JSONException, which is why the catch is here.
                            List<HotCardBean> hotCardBeans = JsonUtils.fromJson(JsonUtils.toJson(baseJson.getData()), new TypeToken<List<HotCardBean>>() {
                            });
                            mRootView.showHotCards(hotCardBeans);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            mRootView.showMessage("数据解析失败");
                        }
                    } else {
                        mRootView.showMessage(baseJson.getRtnInfo());
                    }
                }
            };

        } else {
            // Same threading and loading chain as the recommend branch; only the source call
            // differs.
            baseJsonObservable = mModel.loadCardsByType(creditCardType)
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe(disposable ->
                            mRootView.showLoading())
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally(() -> {
                        mRootView.hideLoading();//隐藏加载进度条
                    })
                    .compose(RxLifecycleUtils.bindToLifecycle(mRootView));//使用 Rxlifecycle,使 Disposable 和 Activity 一起销毁
            subscriber = new ErrorHandleSubscriber<BaseJson>(errorHandler) {
                @Override
                public void onNext(BaseJson baseJson) {
                    handleResponse(baseJson);
                }

                private void handleResponse(BaseJson baseJson) {
                    if (baseJson.isSuccess()) {
                        try {
                            List<HotCardBean> hotCardBeans = JsonUtils.fromJson(JsonUtils.toJson(baseJson.getData()), new TypeToken<List<HotCardBean>>() {
                            });
                            mRootView.showHotCards(hotCardBeans);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            mRootView.showMessage("数据解析失败");
                        }
                    } else {
                        mRootView.showMessage(baseJson.getRtnInfo());
                    }
                }
            };
        }
        // Subscribing here starts the request the branch chose; nothing is sent before this line.
        baseJsonObservable.subscribe(subscriber);
    }

    /**
     * Fetches from loadHot without calling showLoading first, then passes CreditCardBean items to
     * showCards.
     */
    public void loadCreditCardList() {
        mModel.loadHot().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(RxLifecycleUtils.bindToLifecycle(mRootView)).subscribe(new ErrorHandleSubscriber<BaseJson>(errorHandler) {
            @Override
            public void onNext(BaseJson baseJson) {
                handleResponse(baseJson);
            }

            private void handleResponse(BaseJson baseJson) {
                if (baseJson.isSuccess()) {
                    try {
                        List<CreditCardBean> list = JsonUtils.fromJson(JsonUtils.toJson(baseJson.getData()), new TypeToken<List<CreditCardBean>>() {
                        });
                        mRootView.showCards(list);
                    } catch (JSONException e) {
                        // Only the parse-failure and unsuccessful paths call hideLoading here; the
                        // success path does not touch the loading state.
                        mRootView.hideLoading();
                        mRootView.showMessage("数据解析失败");
                    }
                } else {
                    mRootView.hideLoading();
                    mRootView.showMessage(baseJson.getRtnInfo());
                }
            }
        });

    }

}
