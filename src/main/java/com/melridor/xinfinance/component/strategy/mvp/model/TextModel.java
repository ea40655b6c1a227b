/*
 * Model for the text screen. Both methods take the StrategyApi Retrofit service from the
 * repository manager and return its Observable. Gson and Application are injected after
 * construction and cleared in onDestroy.
 */
package com.melridor.xinfinance.component.strategy.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.melridor.xinfinance.commonsdk.bean.BaseJson;
import com.melridor.xinfinance.component.strategy.api.StrategyApi;
import com.melridor.xinfinance.component.strategy.mvp.contract.TextContract;

import io.reactivex.Observable;

public class TextModel extends BaseModel implements TextContract.Model {

    Gson mGson;
    Application mApplication;

    public TextModel(IRepositoryManager manager) {
        super(manager);
    }

    @Override
    public Observable<BaseJson> fetchTextContent(int newsId) {
        return mRepositoryManager.obtainRetrofitService(StrategyApi.class).addPoint(newsId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseJson> fetchTextList() {
        // Fixes the first argument at 1 and passes null for the other two, so getStrategyList must
        // take object types there. StrategyPageModel passes its caller's values instead.
        return mRepositoryManager.obtainRetrofitService(StrategyApi.class).getStrategyList(1, null, null);
    }
}
