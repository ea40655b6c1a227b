/*
 * Sends two requests that both carry the token. One sends user details built from a mobile number
 * and a second string, and the other loads grade information. Each reads the current token from
 * UserEntity at the moment it is called.
 */
package com.melridor.xinfinance.component.mine.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.melridor.xinfinance.commonsdk.bean.BaseJson;
import com.melridor.xinfinance.commonsdk.bean.UserEntity;
import com.melridor.xinfinance.component.mine.mvp.contract.PromoteContract;
import com.melridor.xinfinance.component.mine.mvp.model.api.MineApi;

import io.reactivex.Observable;

public class IdentifyModel extends BaseModel implements PromoteContract.Model {
    Gson gson;
    Application application;

    public IdentifyModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseJson> fetchPromotes(String empty, String mobile) {

        // The service takes mobile before the other string, the reverse of this method's parameter
        // order. For example, fetchPromotes("e", "m") sends the token, then "m", then "e".
        return mRepositoryManager.obtainRetrofitService(MineApi.class).completeUsers(UserEntity.getToken(),mobile,empty);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Override
    public Observable<BaseJson> fetchPromoteDetail() {
        return mRepositoryManager.obtainRetrofitService(MineApi.class).getGradeInfos(UserEntity.getToken());
    }
}
