/*
 * Implements MyCreditCardContract.Model with one CreditCardService request that returns the card
 * list as a raw BaseJson reply. It keeps no state, so each call gives a new Observable.
 */
package com.melridor.xinfinance.component.creditcard.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.melridor.xinfinance.commonsdk.bean.BaseJson;
import com.melridor.xinfinance.component.creditcard.mvp.contract.MyCreditCardContract;
import com.melridor.xinfinance.component.creditcard.mvp.model.api.CreditCardService;

import io.reactivex.Observable;

public class AddCreditCardListModel extends BaseModel implements MyCreditCardContract.Model {

    Gson gson;
    Application application;

    public AddCreditCardListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        // The base cleanup runs before the two field references are cleared.
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Override
    public Observable<BaseJson> loadCards() {
        return mRepositoryManager.obtainRetrofitService(CreditCardService.class)
                .getMyCreditCards();
    }
}
