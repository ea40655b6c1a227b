/*
 * Team bonus model for TeamBonusContract with two requests on the module ApiService: the income
 * list, and the income detail for one user id. Both return the service Observable unsubscribed and
 * send no token; onDestroy clears the injected Gson and Application.
 */
package com.melridor.xinfinance.component.data.mvp.model;

import android.app.Application;

import com.jess.arms.mvp.BaseModel;
import com.melridor.xinfinance.commonsdk.bean.BaseJson;
import com.melridor.xinfinance.component.data.mvp.contract.TeamBonusContract;
import com.melridor.xinfinance.component.data.mvp.model.api.ApiService;

import io.reactivex.Observable;

public class TeamBonusListModel extends BaseModel implements TeamBonusContract.Model {

    com.google.gson.Gson gson;
    Application application;

    public TeamBonusListModel(com.jess.arms.integration.IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseJson>getTeamBonusDetail(int userId){
        // userId is a primitive int, so it cannot be null, and zero or negative ids are passed on
        // unchecked.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getIncomeInfo(userId);
    }
    @Override
    public Observable<BaseJson>getTeamBonusList(){
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getIncomes();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
