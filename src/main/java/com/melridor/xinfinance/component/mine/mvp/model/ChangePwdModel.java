/*
 * Changes the password. fetchWithdrawInfo asks for a verification code through the shared
 * ApiService, and submitWithdraw sends the old and new passwords to the module API. Neither call
 * attaches a token.
 */
package com.melridor.xinfinance.component.mine.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.melridor.xinfinance.commonsdk.api.ApiService;
import com.melridor.xinfinance.commonsdk.bean.BaseJson;
import com.melridor.xinfinance.component.mine.mvp.contract.WithdrawContract;
import com.melridor.xinfinance.component.mine.mvp.model.api.MineApi;

import io.reactivex.Observable;

public class ChangePwdModel extends BaseModel implements WithdrawContract.Model {
    Gson gson;
    Application application;

    public ChangePwdModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseJson> submitWithdraw(String oldPass, String password) {
        // The third argument is always "app", so every password change through this model sends
        // that value.
        return mRepositoryManager.obtainRetrofitService(MineApi.class).updatePassword(oldPass,password,"app");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Override
    public Observable<BaseJson> fetchWithdrawInfo() {
        // The type string is fixed as app_update_password, so this model can only request codes of
        // that type.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).sendVcode("","app_update_password");
    }
}
