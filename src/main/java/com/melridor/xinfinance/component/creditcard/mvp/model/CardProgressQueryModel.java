/*
 * Backs CardQueryContract.Model with two CreditCardService requests that take no arguments and
 * carry no token. The method names do not match the calls: loadBanners fetches the credit bank
 * list, and loadCards fetches advertisements.
 */
package com.melridor.xinfinance.component.creditcard.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.melridor.xinfinance.commonsdk.bean.BaseJson;
import com.melridor.xinfinance.component.creditcard.mvp.contract.CardQueryContract;
import com.melridor.xinfinance.component.creditcard.mvp.model.api.CreditCardService;

import io.reactivex.Observable;

public class CardProgressQueryModel extends BaseModel implements CardQueryContract.Model {

    Gson gson;
    Application application;

    public CardProgressQueryModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        // The base cleanup comes first, and then the fields are cleared.
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Override
    public Observable<BaseJson> loadBanners() {
        return mRepositoryManager.obtainRetrofitService(CreditCardService.class)
                .getCreditBankList();
    }

    @Override
    public Observable<BaseJson> loadCards() {
        return mRepositoryManager.obtainRetrofitService(CreditCardService.class)
                .getAdvertise(3);
    }
}
