/*
 * Search model for DataListByTypeContract: the keyword goes unchanged to the module ApiService's
 * user search request, and the resulting Observable is returned for the presenter to subscribe to.
 * The injected Gson and Application fields are set to null in onDestroy.
 */
package com.melridor.xinfinance.component.data.mvp.model;

import android.app.Application;

import com.jess.arms.mvp.BaseModel;
import com.melridor.xinfinance.commonsdk.bean.BaseJson;
import com.melridor.xinfinance.component.data.mvp.contract.DataListByTypeContract;
import com.melridor.xinfinance.component.data.mvp.model.api.ApiService;

import io.reactivex.Observable;

public class DataSearchModel extends BaseModel implements DataListByTypeContract.Model {

    com.google.gson.Gson gson;
    Application application;

    public DataSearchModel(com.jess.arms.integration.IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseJson> getDataListByType(String keyword) {
        // Empty or null keywords are forwarded as they are; no filtering happens here.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).searchUsers(keyword);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
