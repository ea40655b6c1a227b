/*
 * Fetches the favourites list from the module API with no arguments or token and returns the raw
 * BaseJson reply. onDestroy clears the injected references after base cleanup has run.
 */
package com.melridor.xinfinance.component.mine.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.melridor.xinfinance.commonsdk.bean.BaseJson;
import com.melridor.xinfinance.component.mine.mvp.contract.CollectContract;
import com.melridor.xinfinance.component.mine.mvp.model.api.MineApi;

import io.reactivex.Observable;

public class MyCollectModel extends BaseModel implements CollectContract.Model {
    Gson gson;
    Application application;

    public MyCollectModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        // The base cleanup runs before the fields are cleared, the same order every model in this
        // package uses.
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Override
    public Observable<BaseJson> fetchCollects() {
        return  mRepositoryManager.obtainRetrofitService(MineApi.class).getFavourList();
    }
}
