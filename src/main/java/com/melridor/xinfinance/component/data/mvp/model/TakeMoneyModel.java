/*
 * Cash withdrawal model for TakeMoneyInitContract with three requests, each reading the user token
 * at the moment it is called. The init request and the submission use the module ApiService, while
 * the captcha request uses the common SDK's ApiService.
 */
package com.melridor.xinfinance.component.data.mvp.model;

import android.app.Application;

import com.jess.arms.mvp.BaseModel;
import com.melridor.xinfinance.commonsdk.bean.BaseJson;
import com.melridor.xinfinance.commonsdk.bean.UserEntity;
import com.melridor.xinfinance.component.data.mvp.contract.TakeMoneyInitContract;
import com.melridor.xinfinance.component.data.mvp.model.api.ApiService;

import io.reactivex.Observable;

public class TakeMoneyModel extends BaseModel implements TakeMoneyInitContract.Model {

    com.google.gson.Gson gson;
    Application application;

    public TakeMoneyModel(com.jess.arms.integration.IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseJson> getTakeMoneyInit() {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).initDrawCash(UserEntity.getToken());
    }

    @Override
    public Observable<BaseJson> getTakeMoneyRecord() {
        // Despite its name, this method asks the common SDK service to send a captcha for the
        // "drawCash" action; the action string is a fixed literal.
        return mRepositoryManager.obtainRetrofitService(com.melridor.xinfinance.commonsdk.api.ApiService.class).sendCaptchaToken(UserEntity.getToken(),"drawCash");
    }

    @Override
    public Observable<BaseJson> submitTakeMoney(String amount, String captcha) {
        // amount and captcha are forwarded as strings, without parsing or validation here.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).drawCash(UserEntity.getToken(),amount,captcha);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
