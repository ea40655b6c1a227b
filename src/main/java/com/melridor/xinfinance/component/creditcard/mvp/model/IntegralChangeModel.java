/*
 * Implements CardActionContract.Model with one CreditCardService request that creates a
 * bonus-points order from an item id and a verification code.
 */
package com.melridor.xinfinance.component.creditcard.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.melridor.xinfinance.commonsdk.bean.BaseJson;
import com.melridor.xinfinance.component.creditcard.mvp.contract.CardActionContract;
import com.melridor.xinfinance.component.creditcard.mvp.model.api.CreditCardService;

import io.reactivex.Observable;

public class IntegralChangeModel extends BaseModel implements CardActionContract.Model {

    Gson gson;
    Application application;

    public IntegralChangeModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseJson> submitVerify(int bounsPointsId ,String vCode) {
        // Both values go in order to createBonusPointsOrder. No token is attached, and the code is
        // not checked locally.
        return mRepositoryManager.obtainRetrofitService(CreditCardService.class)
                .createBonusPointsOrder(bounsPointsId,vCode);
    }

    @Override
    public void onDestroy() {
        // The base cleanup runs before the fields are cleared.
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
