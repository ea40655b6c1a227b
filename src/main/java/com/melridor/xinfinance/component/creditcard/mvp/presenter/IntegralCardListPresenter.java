/*
 * Loads the integral card list and the banner list for a View2 screen and turns each BaseJson
 * reply into typed beans. Both loaders use the same pipeline. The request runs on an io thread and
 * the loading indicator appears on subscribe. Results are delivered on the main thread, the
 * indicator is hidden in doFinally, and the chain is disposed with the view's lifecycle. A
 * successful reply has its data parsed into a list; a failed one shows its rtnInfo text. The four
 * framework fields are filled by field injection after construction and cleared in onDestroy.
 */
package com.melridor.xinfinance.component.creditcard.mvp.presenter;

import android.app.Application;

import com.google.gson.reflect.TypeToken;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.melridor.xinfinance.commonsdk.bean.BannerBean;
import com.melridor.xinfinance.commonsdk.bean.BaseJson;
import com.melridor.xinfinance.commonsdk.util.JsonUtils;
import com.melridor.xinfinance.component.creditcard.mvp.contract.IntegralCardListContract;
import com.melridor.xinfinance.component.creditcard.mvp.model.entity.IntegralCardListBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.json.JSONException;

public class IntegralCardListPresenter extends BasePresenter<IntegralCardListContract.Model, IntegralCardListContract.View2> {
    /**
     * Assigned after construction by field injection and nulled in onDestroy; each
     * ErrorHandleSubscriber reads errorHandler when it is created, so it must be set before a
     * loader runs.
     */
    Application application;
    RxErrorHandler errorHandler;
    AppManager appManager;
    ImageLoader imageLoader;

    public IntegralCardListPresenter(IntegralCardListContract.Model model, IntegralCardListContract.View2 view) {
        super(model, view);
    }

    /**
     * Releases the injected references after the base cleanup, so a destroyed presenter no longer
     * holds the Application or AppManager.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }


    public void loadIntegralCards() {
        // The first subscribeOn places the model request on an io thread. The later
        // subscribeOn(mainThread) makes the subscription itself, and therefore showLoading in
        // doOnSubscribe, run on the main thread. doFinally hides the indicator on success, error
        // or disposal alike.
        mModel.loadIntegralCards()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())//显示进度条
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())//隐藏进度条
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber(errorHandler) {

                    @Override
                    public void onNext(Object object) {
                        // The model is expected to emit BaseJson objects, and this cast is
                        // unchecked.
                        handleResponse((BaseJson) object);
                    }

                    private void handleResponse(BaseJson baseJson) {
                        if (baseJson.isSuccess()) {
                            try {
                                // Round-trips the payload through JSON: getData() is serialized
                                // back to text and reparsed with a TypeToken so the generic list
                                // element type IntegralCardListBean is preserved.
                                List<IntegralCardListBean> integralCardListBeans = JsonUtils.fromJson(JsonUtils.toJson(baseJson.getData()),new TypeToken<List<IntegralCardListBean>>(){});
                                mRootView.showIntegralCards(integralCardListBeans);
                            } catch (JSONException e) {
                                e.printStackTrace();
                                mRootView.showMessage("数据解析失败");
                            }
                        } else {
                            // The server reported failure, so its rtnInfo text is shown unchanged.
                            mRootView.showMessage(baseJson.getRtnInfo());
                        }
                    }
                });
    }


    public void loadBanners() {
        // Same pipeline as loadIntegralCards, but the data is parsed into BannerBean items for
        // showBanners.
        mModel.loadBanners()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())//显示进度条
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())//隐藏进度条
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber(errorHandler) {

                    @Override
                    public void onNext(Object object) {
                        handleResponse((BaseJson) object);
                    }

                    private void handleResponse(BaseJson baseJson) {
                        if (baseJson.isSuccess()) {
                            try {
                                List<BannerBean> pictureBeans = JsonUtils.fromJson(JsonUtils.toJson(baseJson.getData()), new TypeToken<List<BannerBean>>() {
                                });
                                mRootView.showBanners(pictureBeans);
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
