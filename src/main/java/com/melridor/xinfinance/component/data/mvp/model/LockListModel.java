/*
 * Lock list model for LockListContract: getLockList passes the team name, page number and page
 * size straight to the module ApiService's lock-user request and returns the Observable. This
 * model attaches no user token. onDestroy clears the injected Gson and Application.
 */
package com.melridor.xinfinance.component.data.mvp.model;

import android.app.Application;

import com.jess.arms.mvp.BaseModel;
import com.melridor.xinfinance.commonsdk.bean.BaseJson;
import com.melridor.xinfinance.component.data.mvp.contract.LockListContract;
import com.melridor.xinfinance.component.data.mvp.model.api.ApiService;

import io.reactivex.Observable;

public class LockListModel extends BaseModel implements LockListContract.Model {

    com.google.gson.Gson gson;
    Application application;

    public LockListModel(com.jess.arms.integration.IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseJson> getLockList(String teamName,int pageNum,int pageSize) {
        // Paging values are not checked here.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getLockUsers(teamName,pageNum,pageSize);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
