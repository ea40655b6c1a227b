/*
 * Ranking model for DataRankContract: getDataRank hands the type to the module ApiService's
 * card-top request and returns the Observable unsubscribed. Injected Gson and Application are
 * released in onDestroy.
 */
package com.melridor.xinfinance.component.data.mvp.model;

import android.app.Application;

import com.jess.arms.mvp.BaseModel;
import com.melridor.xinfinance.commonsdk.bean.BaseJson;
import com.melridor.xinfinance.component.data.mvp.contract.DataRankContract;
import com.melridor.xinfinance.component.data.mvp.model.api.ApiService;

import io.reactivex.Observable;

public class DataRankListPageModel extends BaseModel implements DataRankContract.Model {

    com.google.gson.Gson gson;
    Application application;

    public DataRankListPageModel(com.jess.arms.integration.IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseJson>getDataRank(Integer type){
        // type is a boxed Integer and is forwarded without unboxing, so a null reaches the service
        // call as null.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getCardTop(type);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
