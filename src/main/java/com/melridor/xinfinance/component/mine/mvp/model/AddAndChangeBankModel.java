/*
 * Supports binding a bank card with three requests: one loads the current card state, one asks for
 * a verification code, and one submits the card number with that code and a phone number. Each
 * request reads the user's token from UserEntity. onDestroy drops the injected fields.
 */
package com.melridor.xinfinance.component.mine.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.melridor.xinfinance.commonsdk.api.ApiService;
import com.melridor.xinfinance.commonsdk.bean.BaseJson;
import com.melridor.xinfinance.commonsdk.bean.UserEntity;
import com.melridor.xinfinance.component.mine.mvp.contract.ChangeBankContract;
import com.melridor.xinfinance.component.mine.mvp.model.api.MineApi;

import io.reactivex.Observable;

public class AddAndChangeBankModel extends BaseModel implements ChangeBankContract.Model {
    Gson gson;
    Application application;

    public AddAndChangeBankModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseJson> submitChangeBank(boolean isOnCradAuth, String cardNo, int verifyCode, String mobilePhone) {
        // The token is read when this method is called, not when the Observable is subscribed, so
        // a token change between the two is not picked up. The boolean and the int code are passed
        // through unchanged.
        return mRepositoryManager.obtainRetrofitService(MineApi.class).bankcardAuth(UserEntity.getToken(), isOnCradAuth, cardNo, verifyCode, mobilePhone);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Override
    public Observable<BaseJson> fetchChangeBankInit() {
        // This call uses the shared ApiService instead of the module API, and it sends a fixed
        // purpose string along with the token.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).sendCaptchaToken(UserEntity.getToken(),"bandingBankCard");
    }

    @Override
    public Observable<BaseJson> fetchBankInfo() {

        return mRepositoryManager.obtainRetrofitService(MineApi.class).initAuthCard(UserEntity.getToken());
    }
}
