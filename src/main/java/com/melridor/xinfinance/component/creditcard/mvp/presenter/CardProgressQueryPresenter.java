package com.melridor.xinfinance.component.creditcard.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.melridor.xinfinance.commonsdk.bean.BaseJson;
import com.melridor.xinfinance.component.creditcard.mvp.contract.CardQueryContract;
import com.google.gson.reflect.TypeToken;
import com.melridor.xinfinance.commonsdk.bean.BannerBean;
import com.melridor.xinfinance.commonsdk.util.JsonUtils;
import com.melridor.xinfinance.component.creditcard.mvp.model.entity.CardQueryBean;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * Loads the banks whose application progress can be queried, and the adverts of the query page (CardProgressQueryActivity). The model names are crossed: loadBanners gives the banks, loadCards the adverts.
 */
public class CardProgressQueryPresenter extends BasePresenter<CardQueryContract.Model, CardQueryContract.View2> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public CardProgressQueryPresenter(CardQueryContract.Model model, CardQueryContract.View2 rootView) {
        super(model, rootView);
    }

    public void loadCardQueryList() {
        request(mModel.loadBanners(), baseJson -> mRootView.showCards(
                JsonUtils.fromJson(JsonUtils.toJson(baseJson.getData()), new TypeToken<List<CardQueryBean>>() {
                })));
    }

    public void loadBannerList() {
        request(mModel.loadCards(), baseJson -> mRootView.showBanners(
                JsonUtils.fromJson(JsonUtils.toJson(baseJson.getData()), new TypeToken<List<BannerBean>>() {
                })));
    }

    /** Runs the request off the main thread with the loading view shown; a success goes to onSuccess, a failure shows rtnInfo. */
    private void request(Observable<BaseJson> call, Consumer<BaseJson> onSuccess) {
        call.subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson baseJson) {
                        if (baseJson.isSuccess()) {
                            try {
                                onSuccess.accept(baseJson);
                            } catch (Exception e) {
                                onError(e);
                            }
                        } else {
                            mRootView.showMessage(baseJson.getRtnInfo());
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
