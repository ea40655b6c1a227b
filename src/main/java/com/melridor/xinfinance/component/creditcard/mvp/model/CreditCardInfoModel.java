/*
 * Implements CreditCardDetailWithIdContract.Model with two CreditCardService requests. One fetches
 * card-type details by a string id, and the other fetches user info using the current UserEntity
 * token. There is no shared state, so each method can be called on its own.
 */
package com.melridor.xinfinance.component.creditcard.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.melridor.xinfinance.commonsdk.bean.BaseJson;
import com.melridor.xinfinance.commonsdk.bean.UserEntity;
import com.melridor.xinfinance.component.creditcard.mvp.contract.CreditCardDetailWithIdContract;
import com.melridor.xinfinance.component.creditcard.mvp.model.api.CreditCardService;

import io.reactivex.Observable;

public class CreditCardInfoModel extends BaseModel implements CreditCardDetailWithIdContract.Model {

    Gson gson;
    Application application;

    public CreditCardInfoModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseJson> loadDetail(String id) {
        // The id here is a String, unlike the int ids in the other detail models. It goes
        // unchanged to getCardTypeDetails, with no token.
        return mRepositoryManager.obtainRetrofitService(CreditCardService.class)
                .getCardTypeDetails(id);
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
