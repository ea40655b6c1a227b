/*
 * Reads and updates the user's account. fetchUserInfo sends an authorization string supplied by
 * the caller instead of reading UserEntity, and updateUserInfo sends a refer code to a separate
 * endpoint.
 */
package com.melridor.xinfinance.component.mine.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.melridor.xinfinance.commonsdk.bean.BaseJson;
import com.melridor.xinfinance.component.mine.mvp.contract.UserInfoContract;
import com.melridor.xinfinance.component.mine.mvp.model.api.MineApi;

import io.reactivex.Observable;

public class MineModel extends BaseModel implements UserInfoContract.Model {
    Gson gson;
    Application application;

    public MineModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseJson> fetchUserInfo(String authorization) {
        // The caller decides which authorization value is sent; null and empty strings are passed
        // on as they are.
        return mRepositoryManager.obtainRetrofitService(MineApi.class).getUserInfo(authorization);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Override
    public Observable<BaseJson> updateUserInfo(String referCode) {
        // No token is attached; the refer code is the only thing sent.
        return  mRepositoryManager.obtainRetrofitService(MineApi.class).updateReferKey(referCode);
    }
}
