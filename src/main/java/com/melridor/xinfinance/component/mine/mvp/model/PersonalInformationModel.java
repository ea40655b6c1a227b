/*
 * Serves a profile screen. fetchProfile passes a string from the caller to the user info endpoint,
 * updateProfile sends one field change with the current token, and fetchUserEntity makes a further
 * request with no arguments. Each returns the raw BaseJson reply.
 */
package com.melridor.xinfinance.component.mine.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.melridor.xinfinance.commonsdk.bean.BaseJson;
import com.melridor.xinfinance.commonsdk.bean.UserEntity;
import com.melridor.xinfinance.component.mine.mvp.contract.ProfileContract;
import com.melridor.xinfinance.component.mine.mvp.model.api.MineApi;

import io.reactivex.Observable;

public class PersonalInformationModel extends BaseModel implements ProfileContract.Model {
    Gson gson;
    Application application;

    public PersonalInformationModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseJson> fetchProfile(String empty) {
        // The string is passed to the service unchanged; no token from UserEntity is added.
        return mRepositoryManager.obtainRetrofitService(MineApi.class).getUserInfo(empty);
    }

    @Override
    public Observable<BaseJson> updateProfile(String where, String content) {
        // Because the constant comes first, equals is null-safe. Only the exact value "icon" goes
        // to updateIcon; anything else, including null or "Icon", goes to updateWechat.
        if("icon".equals(where)) {
            return mRepositoryManager.obtainRetrofitService(MineApi.class).updateIcon(UserEntity.getToken(), content);
        }else{
            return mRepositoryManager.obtainRetrofitService(MineApi.class).updateWechat(UserEntity.getToken(), content);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Override
    public Observable<BaseJson> fetchUserEntity() {


        return mRepositoryManager.obtainRetrofitService(MineApi.class).doLogout();
    }
}
