/*
 * Implements SimpleActionContract.Model with one CreditCardService request for user info. It sends
 * the UserEntity token as read at the moment loadStatus is called.
 */
package com.melridor.xinfinance.component.creditcard.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.melridor.xinfinance.commonsdk.bean.BaseJson;
import com.melridor.xinfinance.commonsdk.bean.UserEntity;
import com.melridor.xinfinance.component.creditcard.mvp.contract.SimpleActionContract;
import com.melridor.xinfinance.component.creditcard.mvp.model.api.CreditCardService;

import io.reactivex.Observable;

public class BannerBenefitModel extends BaseModel implements SimpleActionContract.Model {

    Gson gson;
    Application application;

    public BannerBenefitModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        // The base cleanup runs before the two fields are cleared.
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Override
    public Observable<BaseJson> loadStatus() {
        return mRepositoryManager.obtainRetrofitService(CreditCardService.class)
                .getUserInfo(UserEntity.getToken());
    }
}
