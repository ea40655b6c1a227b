/*
 * Loads the bank card bound to the current user. fetchBankInfo reads the token from UserEntity and
 * requests the card from the module API, and the presenter gets the raw BaseJson to unpack.
 */
package com.melridor.xinfinance.component.mine.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.melridor.xinfinance.commonsdk.bean.BaseJson;
import com.melridor.xinfinance.commonsdk.bean.UserEntity;
import com.melridor.xinfinance.component.mine.mvp.contract.MyBankInfoContract;
import com.melridor.xinfinance.component.mine.mvp.model.api.MineApi;

import io.reactivex.Observable;

public class MyBankModel extends BaseModel implements MyBankInfoContract.Model {
    Gson gson;
    Application application;

    public MyBankModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Override
    public Observable<BaseJson> fetchBankInfo() {
        // The token is read once, when this method runs; subscribing to the returned Observable
        // again reuses that value.
        return mRepositoryManager.obtainRetrofitService(MineApi.class).getCard(UserEntity.getToken());
    }
}
