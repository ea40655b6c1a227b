/*
 * Supplies the extend-count request to a presenter: getExtendCount builds the call through the
 * repository manager's Retrofit service and returns an Observable that has not yet been
 * subscribed.
 */
package com.melridor.xinfinance.component.data.mvp.model;

import android.app.Application;

import com.jess.arms.mvp.BaseModel;
import com.melridor.xinfinance.commonsdk.bean.BaseJson;
import com.melridor.xinfinance.commonsdk.bean.UserEntity;
import com.melridor.xinfinance.component.data.mvp.contract.DataExtendCountContract;
import com.melridor.xinfinance.component.data.mvp.model.api.ApiService;

import io.reactivex.Observable;

public class DataListModel extends BaseModel implements DataExtendCountContract.Model {

    com.google.gson.Gson gson;
    Application application;

    public DataListModel(com.jess.arms.integration.IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseJson> getExtendCount() {
        // The token is read each time this method runs, so each new Observable carries whichever
        // user token is current at that moment.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getExtendCount(UserEntity.getToken());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropping the injected references after the base cleanup lets them be collected.
        this.gson = null;
        this.application = null;
    }
}
