/*
 * Backs the strategy detail screen with network calls. Each method gets the StrategyApi Retrofit
 * service from the repository manager and returns its Observable for the given news id. Gson and
 * Application arrive after construction through StrategyDetailModelInjector and are dropped in
 * onDestroy.
 */
package com.melridor.xinfinance.component.strategy.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.melridor.xinfinance.commonsdk.bean.BaseJson;
import com.melridor.xinfinance.component.strategy.api.StrategyApi;
import com.melridor.xinfinance.component.strategy.mvp.contract.StrategyDetailContract;

import io.reactivex.Observable;

public class StrategyDetailModel extends BaseModel implements StrategyDetailContract.Model {

    /**
     * Package-private so the injector in this package can set it; no method here reads either
     * field.
     */
    Gson mGson;
    Application mApplication;

    public StrategyDetailModel(IRepositoryManager manager) {
        super(manager);
    }

    @Override
    public Observable<BaseJson> fetchDetail(int newsId) {
        return mRepositoryManager.obtainRetrofitService(StrategyApi.class).addFavourite(newsId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseJson> collectStrategy(int newsId) {
        return mRepositoryManager.obtainRetrofitService(StrategyApi.class).deleteFavourite(newsId);
    }

    @Override
    public Observable<BaseJson> shareStrategy(int newsId) {
        return mRepositoryManager.obtainRetrofitService(StrategyApi.class).addPoint(newsId);
    }
}
