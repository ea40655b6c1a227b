/*
 * Supplies the paged strategy list screen with network Observables. Each method asks the
 * repository manager for the StrategyApi Retrofit service and returns the call's Observable
 * unchanged, leaving subscription and threading to the caller. Gson and Application come from
 * StrategyPageModelInjector and are cleared in onDestroy.
 */
package com.melridor.xinfinance.component.strategy.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.melridor.xinfinance.commonsdk.bean.BaseJson;
import com.melridor.xinfinance.component.strategy.api.StrategyApi;
import com.melridor.xinfinance.component.strategy.mvp.contract.StrategyPageContract;

import io.reactivex.Observable;

public class StrategyPageModel extends BaseModel implements StrategyPageContract.Model {

    /**
     * Set only by the injector.
     */
    Gson mGson;
    Application mApplication;

    public StrategyPageModel(IRepositoryManager manager) {
        super(manager);
    }

    @Override
    public Observable<BaseJson> fetchStrategyType(int typeId) {
        return mRepositoryManager.obtainRetrofitService(StrategyApi.class).addFavourite(typeId);

    }

    @Override
    public Observable<BaseJson> fetchStrategyList(int typeId, int pageNum, int pageSize) {
        // Passes typeId, pageNum and pageSize straight through with no range checks, so page
        // numbering follows whatever the caller uses.
        return mRepositoryManager.obtainRetrofitService(StrategyApi.class).getStrategyList(typeId, pageNum, pageSize);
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
