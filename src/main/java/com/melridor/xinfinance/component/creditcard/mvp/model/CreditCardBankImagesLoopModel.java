/*
 * Implements CreditCardBankImageContract.Model with two CreditCardService requests. One fetches
 * card details by id without a token. The other fetches user info using the current UserEntity
 * token. The two are independent and can be subscribed to in either order.
 */
package com.melridor.xinfinance.component.creditcard.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.melridor.xinfinance.commonsdk.bean.BaseJson;
import com.melridor.xinfinance.commonsdk.bean.UserEntity;
import com.melridor.xinfinance.component.creditcard.mvp.contract.CreditCardBankImageContract;
import com.melridor.xinfinance.component.creditcard.mvp.model.api.CreditCardService;

import io.reactivex.Observable;

public class CreditCardBankImagesLoopModel extends BaseModel implements CreditCardBankImageContract.Model {

    Gson gson;
    Application application;

    public CreditCardBankImagesLoopModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseJson> loadImageDetail(int id) {
        return mRepositoryManager.obtainRetrofitService(CreditCardService.class)
                .getCreditCardDetails(id);
    }

    @Override
    public void onDestroy() {
        // The base cleanup runs before the fields are cleared.
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Override
    public Observable<BaseJson> loadImages() {
        return mRepositoryManager.obtainRetrofitService(CreditCardService.class)
                .getUserInfo(UserEntity.getToken());
    }
}
