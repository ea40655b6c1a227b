/*
 * Lists the user's past feedback one page at a time. fetchFeedBacks passes the page number and
 * size to the module API and returns the server's reply as BaseJson.
 */
package com.melridor.xinfinance.component.mine.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.melridor.xinfinance.commonsdk.bean.BaseJson;
import com.melridor.xinfinance.component.mine.mvp.contract.MyFeedBackContract;
import com.melridor.xinfinance.component.mine.mvp.model.api.MineApi;

import io.reactivex.Observable;

public class MyFeedBackModel extends BaseModel implements MyFeedBackContract.Model {
    Gson gson;
    Application application;

    public MyFeedBackModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseJson> fetchFeedBacks(int currentPage, int pageSize) {
        // No token is attached, and both ints are passed through without checks, so swapping them
        // at a call site still compiles.
        return mRepositoryManager.obtainRetrofitService(MineApi.class).getSuggestList(currentPage,pageSize);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
