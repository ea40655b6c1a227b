/*
 * Drives a home view through five independent requests, each feeding one view method: a paged card
 * list, a points submission, a banner list and two plain string lists. Every request uses the same
 * chain. Work is subscribed on io, showLoading and hideLoading run on the main thread, disposal is
 * tied to the view's lifecycle, and stream errors go through ErrorHandleSubscriber to
 * RxErrorHandler. Successful BaseJson data is serialized again and parsed into typed beans. The
 * methods differ in which failures reach the user, since some drop parse errors or unsuccessful
 * responses without a message.
 */
package com.melridor.xinfinance.component.creditcard.mvp.presenter;

import android.app.Application;

import com.google.gson.reflect.TypeToken;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.mvp.BasePresenter;
import com.melridor.xinfinance.commonsdk.bean.BannerBean;
import com.melridor.xinfinance.commonsdk.bean.BaseJson;
import com.melridor.xinfinance.commonsdk.bean.NoticePointsBean;
import com.melridor.xinfinance.commonsdk.util.JsonUtils;
import com.melridor.xinfinance.component.creditcard.mvp.contract.HomeContract;
import com.melridor.xinfinance.component.creditcard.mvp.model.entity.HotCardBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.json.JSONException;

public class HomePresenter extends BasePresenter<HomeContract.Model, HomeContract.View2> {
    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;

    @Inject
    public HomePresenter(HomeContract.Model model, HomeContract.View2 rootView) {
        super(model, rootView);
    }

    /**
     * Requests page pageNo of size pageSize through the model's loadBannerPage and shows the
     * result as HotCardBean items via showHotCards. Parse errors and unsuccessful responses both
     * produce a message.
     */
    public void loadHotCards(int pageNo, int pageSize) {
        // The subscribeOn below doOnSubscribe puts showLoading on the main thread, while the
        // request itself stays on io.
        mModel.loadBannerPage(pageNo,pageSize).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable ->
                        mRootView.showLoading()
                ).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    mRootView.hideLoading();
                }).compose(RxLifecycleUtils.bindToLifecycle(mRootView)).subscribe(new ErrorHandleSubscriber<BaseJson>(errorHandler) {

            @Override
            public void onNext(BaseJson baseJson) {
                handleResponse(baseJson);
            }

            private void handleResponse(BaseJson baseJson) {
                if (baseJson.isSuccess()) {
                    try {
                        List<HotCardBean> strings = JsonUtils.fromJson(JsonUtils.toJson(baseJson.getData()), new TypeToken<List<HotCardBean>>() {
                        });
                        mRootView.showHotCards(strings);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        mRootView.showMessage("数据解析失败");
                    }
                } else {
                    mRootView.showMessage(baseJson.getRtnInfo());
                }
            }
        });
    }

    /**
     * Sends the three account arguments through submitPoints and shows the returned
     * NoticePointsBean. Only success is handled: an unsuccessful response shows nothing apart from
     * the loading state being hidden.
     */
    public void loadNoticePoints(String accountInfo, String accountType, String opening) {
        mModel.submitPoints(accountInfo, accountType, opening).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable ->
                        mRootView.showLoading()
                ).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    mRootView.hideLoading();
                }).compose(RxLifecycleUtils.bindToLifecycle(mRootView)).subscribe(new ErrorHandleSubscriber<BaseJson>(errorHandler) {

            @Override
            public void onNext(BaseJson baseJson) {
                handleResponse(baseJson);
            }

            private void handleResponse(BaseJson baseJson) {
                if (baseJson.isSuccess()) {
                    // Single-object parse with a Class, so it uses no TypeToken and needs no
                    // JSONException catch.
                    NoticePointsBean pointsBean = JsonUtils.fromJson(JsonUtils.toJson(baseJson.getData()), NoticePointsBean.class);
                    mRootView.showNoticePoints(pointsBean);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        // Base cleanup first, then the injected references are released.
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    /**
     * Fetches through the model's loadNoticePoints and shows the data as BannerBean items via
     * showBanners. A parse failure is only printed, so the view gets neither banners nor a
     * message; an unsuccessful response shows rtnInfo.
     */
    public void loadBanners() {
        mModel.loadNoticePoints().subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable ->
                        mRootView.showLoading()
                ).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    mRootView.hideLoading();
                }).compose(RxLifecycleUtils.bindToLifecycle(mRootView)).subscribe(new ErrorHandleSubscriber<BaseJson>(errorHandler) {
            @Override
            public void onNext(BaseJson baseJson) {
                handleResponse(baseJson);
            }

            private void handleResponse(BaseJson baseJson) {
                if (baseJson.isSuccess()) {
                    try {
                        List<BannerBean> strings = JsonUtils.fromJson(JsonUtils.toJson(baseJson.getData()), new TypeToken<List<BannerBean>>() {
                        });
                        mRootView.showBanners(strings);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    mRootView.showMessage(baseJson.getRtnInfo());
                }
            }
        });
    }

    /**
     * Fetches through the model's loadHotCards and passes the data as plain strings to showTags. A
     * parse failure is only printed and an unsuccessful response is ignored, so the user sees no
     * message in either case.
     */
    public void loadHotSearchWords() {
        mModel.loadHotCards().subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable ->
                        mRootView.showLoading()
                ).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    mRootView.hideLoading();

                }).compose(RxLifecycleUtils.bindToLifecycle(mRootView)).subscribe(new ErrorHandleSubscriber<BaseJson>(errorHandler) {

            @Override
            public void onNext(BaseJson baseJson) {
                handleResponse(baseJson);
            }

            private void handleResponse(BaseJson baseJson) {
                if (baseJson.isSuccess()) {
                    try {
                        List<String> strings = JsonUtils.fromJson(JsonUtils.toJson(baseJson.getData()), new TypeToken<List<String>>() {
                        });
                        mRootView.showTags(strings);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Fetches through the model's loadTags and passes the strings to showNotices. Parse failures
     * are only printed; unsuccessful responses show rtnInfo.
     */
    public void loadHotTags() {
        mModel.loadTags().subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable ->
                        mRootView.showLoading()
                ).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    mRootView.hideLoading();
                }).compose(RxLifecycleUtils.bindToLifecycle(mRootView)).subscribe(new ErrorHandleSubscriber<BaseJson>(errorHandler) {
            @Override
            public void onNext(BaseJson baseJson) {
                handleResponse(baseJson);
            }

            private void handleResponse(BaseJson baseJson) {
                if (baseJson.isSuccess()) {
                    try {
                        List<String> strings = JsonUtils.fromJson(JsonUtils.toJson(baseJson.getData()), new TypeToken<List<String>>() {
                        });
                        mRootView.showNotices(strings);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    mRootView.showMessage(baseJson.getRtnInfo());
                }
            }
        });

    }
}
