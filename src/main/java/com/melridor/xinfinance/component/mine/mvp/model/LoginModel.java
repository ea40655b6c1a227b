/*
 * Logs in with a verification code. sendBindCode requests a code for a mobile number and type, and
 * bindAccount submits that code with the mobile, the type and the wxCode string, plus the device's
 * Android version name and model. The two methods do not depend on each other, so the caller
 * decides the order.
 */
package com.melridor.xinfinance.component.mine.mvp.model;

import android.app.Application;

import com.blankj.utilcode.util.DeviceUtils;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.melridor.xinfinance.commonsdk.bean.BaseJson;
import com.melridor.xinfinance.component.mine.mvp.contract.BindContract;
import com.melridor.xinfinance.component.mine.mvp.model.api.MineApi;

import io.reactivex.Observable;

public class LoginModel extends BaseModel implements BindContract.Model {
    Gson gson;
    Application application;

    public LoginModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseJson> sendBindCode(String mobile,String type) {
        return mRepositoryManager.obtainRetrofitService(MineApi.class).sendVerifyCode(mobile,type);
    }

    @Override
    public Observable<BaseJson> bindAccount(String checkCode, String mobile, String type, String wxCode) {
        // The device details come from the utilcode DeviceUtils each time this is called, so
        // callers don't pass them. They describe the device running the app.
        return mRepositoryManager.obtainRetrofitService(MineApi.class)
                .doLogin(checkCode, mobile, type, wxCode, DeviceUtils.getSDKVersionName(), DeviceUtils.getModel());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
