/*
 * Gathers data with four module API calls. One fetches a list filtered by a type string. Two read
 * the current token from UserEntity, for grade information and for user info. The last fetches the
 * payment-way list with no arguments. Each returns raw BaseJson, and none depends on another, so
 * they can run in any order.
 */
package com.melridor.xinfinance.component.mine.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.melridor.xinfinance.commonsdk.bean.BaseJson;
import com.melridor.xinfinance.commonsdk.bean.UserEntity;
import com.melridor.xinfinance.component.mine.mvp.contract.PayListContract;
import com.melridor.xinfinance.component.mine.mvp.model.api.MineApi;

import io.reactivex.Observable;

public class PromoteModel extends BaseModel implements PayListContract.Model {
    Gson gson;
    Application application;

    public PromoteModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseJson> fetchPayList(String type) {
        // The type string is not checked, so null is passed through as it is.
        return  mRepositoryManager.obtainRetrofitService(MineApi.class).payBack(type);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Override
    public Observable<BaseJson> fetchPayListTotal() {

        // This is the same grade request that IdentifyModel makes, with the token read when this
        // method runs.
        return mRepositoryManager.obtainRetrofitService(MineApi.class).getGradeInfos(UserEntity.getToken());
    }

    @Override
    public Observable<BaseJson> fetchPayDetail() {
        return mRepositoryManager.obtainRetrofitService(MineApi.class).getPayWay();
    }

    @Override
    public Observable<BaseJson> fetchPayStatus() {

        // The token is read when this method runs, so a later change in UserEntity does not affect
        // an Observable that has already been returned.
        return mRepositoryManager.obtainRetrofitService(MineApi.class).getUserInfo(UserEntity.getToken());
    }
}
