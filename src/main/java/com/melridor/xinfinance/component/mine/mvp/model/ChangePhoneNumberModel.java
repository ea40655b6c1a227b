/*
 * Changes the phone number in two steps. verifyPassword asks for a verification code for a phone
 * and type, then resetPassword sends that code with the password and phone to the mobile update
 * endpoint. Neither call attaches a token.
 */
package com.melridor.xinfinance.component.mine.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.melridor.xinfinance.commonsdk.bean.BaseJson;
import com.melridor.xinfinance.component.mine.mvp.contract.PasswordContract;
import com.melridor.xinfinance.component.mine.mvp.model.api.MineApi;

import io.reactivex.Observable;

public class ChangePhoneNumberModel extends BaseModel implements PasswordContract.Model {
    Gson gson;
    Application application;

    public ChangePhoneNumberModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseJson> verifyPassword(String phone, String type) {

        return mRepositoryManager.obtainRetrofitService(MineApi.class).sendVerifyCode(phone,type);
    }

    @Override
    public Observable<BaseJson> resetPassword(String vcode, String password, String phone,String type) {
        // The arguments are passed by position in the same order as the parameters. All four are
        // Strings, so reordering either signature compiles and silently swaps values.
        return mRepositoryManager.obtainRetrofitService(MineApi.class).updateMobile(vcode,password,phone,type);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
