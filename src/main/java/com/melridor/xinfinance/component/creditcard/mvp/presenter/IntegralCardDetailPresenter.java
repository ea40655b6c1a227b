/*
 * Loads two kinds of detail for an item and submits an exchange request, reporting each result to
 * the view. All three requests share one chain: subscribed on io, loading shown and hidden on the
 * main thread, disposed with the view's lifecycle, and errors routed to RxErrorHandler. The
 * exchange only goes out when UserEntity.isIdentify() is true. When it does, the isChange flag in
 * the response decides between resetting the page and showing the server text. onDestroy releases
 * the injected collaborators.
 */
package com.melridor.xinfinance.component.creditcard.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.mvp.BasePresenter;
import com.melridor.xinfinance.commonsdk.bean.BaseJson;
import com.melridor.xinfinance.commonsdk.util.JsonUtils;
import com.melridor.xinfinance.commonsdk.bean.UserEntity;
import com.melridor.xinfinance.commonsdk.util.UserRouteUtils;
import com.melridor.xinfinance.component.creditcard.mvp.contract.IntegralCardDetailContract;
import com.melridor.xinfinance.component.creditcard.mvp.model.entity.GoodDetailBean;
import com.melridor.xinfinance.component.creditcard.mvp.model.entity.IntegralCardDetailBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.json.JSONException;
import org.json.JSONObject;

public class IntegralCardDetailPresenter extends BasePresenter<IntegralCardDetailContract.Model, IntegralCardDetailContract.View2> {
    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;

    @Inject
    public IntegralCardDetailPresenter(IntegralCardDetailContract.Model model, IntegralCardDetailContract.View2 rootView) {
        super(model, rootView);
    }

    /**
     * Calls the model's loadGoodDetail with id and parses the data into an IntegralCardDetailBean
     * for showIntegralDetail. The object parse has no catch, so only an unsuccessful response
     * produces a message.
     */
    public void loadCardDetail(int id) {
        mModel.loadGoodDetail(id)
                .subscribeOn(Schedulers.io())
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
                    IntegralCardDetailBean bean = JsonUtils.fromJson(JsonUtils.toJson(baseJson.getData()), IntegralCardDetailBean.class);
                    mRootView.showIntegralDetail(bean);
                } else {

                    mRootView.showMessage(baseJson.getRtnInfo());
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        // Base cleanup first, then the injected references are cleared.
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    /**
     * Without an identified user, this only routes to identify or login and returns before any
     * request or loading state. Otherwise it sends exchangeGood(goodId).
     */
    public void requestCardChange(int goodId) {
        if (!UserEntity.isIdentify()) {
            UserRouteUtils.goToIdentifyOrLogin();
            return;
        }
        mModel.exchangeGood(goodId).subscribeOn(Schedulers.io())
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
                        // The data is serialized again and read as a JSONObject because only the
                        // isChange field is used. getInt throws when the key is missing or not a
                        // number, and that case is only printed.
                        JSONObject object = new JSONObject(JsonUtils.toJson(baseJson.getData()));
                        int isChange = object.getInt("isChange");
                        // An isChange of 1 resets the view, e.g. for {"isChange":1}. Any other
                        // value, such as 0, shows rtnInfo even though isSuccess() was true.
                        if (isChange == 1) {
                            mRootView.resetPage();
                        } else {
                            mRootView.showMessage(baseJson.getRtnInfo());
                        }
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
     * Calls the model's loadIntegralDetail with goodId and shows the data as a GoodDetailBean via
     * showGoodDetail. Unsuccessful responses show rtnInfo.
     */
    public void loadGoodDetail(int goodId) {
        mModel.loadIntegralDetail(goodId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable ->
                        mRootView.showLoading()
                ).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {

                    mRootView.hideLoading();

                }).compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson>(errorHandler) {

                    @Override
                    public void onNext(BaseJson baseJson) {
                        handleResponse(baseJson);
                    }

                    private void handleResponse(BaseJson baseJson) {
                        if (baseJson.isSuccess()) {
                            GoodDetailBean bean = JsonUtils.fromJson(JsonUtils.toJson(baseJson.getData()), GoodDetailBean.class);
                            mRootView.showGoodDetail(bean);
                        } else {
                            mRootView.showMessage(baseJson.getRtnInfo());
                        }
                    }
                });
    }
}
