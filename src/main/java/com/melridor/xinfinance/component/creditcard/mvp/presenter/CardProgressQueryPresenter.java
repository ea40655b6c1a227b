/*
 * Supplies the progress-query screen with two lists from two separate requests. Each method sends
 * one model call together with the view and the error handler. It then turns the response data
 * into a typed list by writing it to JSON and parsing it back, and passes that list to the view.
 * The two methods share no state, so they can be called in either order.
 */
package com.melridor.xinfinance.component.creditcard.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.melridor.xinfinance.component.creditcard.mvp.contract.CardQueryContract;
import com.google.gson.reflect.TypeToken;
import com.melridor.xinfinance.commonsdk.bean.BannerBean;
import com.melridor.xinfinance.commonsdk.util.JsonUtils;
import com.melridor.xinfinance.component.creditcard.mvp.model.entity.CardQueryBean;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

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
        // The anonymous TypeToken subclass keeps List<CardQueryBean> available at runtime;
        // List.class alone would lose the element type.
        Requests.send(mModel.loadBanners(), mRootView, mErrorHandler, baseJson -> mRootView.showCards(
                JsonUtils.fromJson(JsonUtils.toJson(baseJson.getData()), new TypeToken<List<CardQueryBean>>() {
                })));
    }

    public void loadBannerList() {
        // Uses the same round trip with BannerBean as the element type and ends in showBanners.
        Requests.send(mModel.loadCards(), mRootView, mErrorHandler, baseJson -> mRootView.showBanners(
                JsonUtils.fromJson(JsonUtils.toJson(baseJson.getData()), new TypeToken<List<BannerBean>>() {
                })));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared once super.onDestroy has run; no load should start after this point.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
