/*
 * Serves CreditCardListContract.Model with two CreditCardService requests that carry no token. One
 * fetches a bank list for the header, and the other fetches a card list chosen by a key string.
 * The two methods share no state, so they can be called independently and in either order.
 */
package com.melridor.xinfinance.component.creditcard.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.melridor.xinfinance.commonsdk.bean.BaseJson;
import com.melridor.xinfinance.component.creditcard.mvp.contract.CreditCardListContract;
import com.melridor.xinfinance.component.creditcard.mvp.model.api.CreditCardService;

import io.reactivex.Observable;

public class AllCreditCardListModel extends BaseModel implements CreditCardListContract.Model {

    Gson gson;
    Application application;

    public AllCreditCardListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseJson> searchCards(String key) {
        return mRepositoryManager.obtainRetrofitService(CreditCardService.class)
                .getCreditListByBank(key);
    }

    @Override
    public void onDestroy() {
        // The base cleanup runs before the field references are cleared.
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Override
    public Observable<BaseJson> loadHeader() {
        return mRepositoryManager.obtainRetrofitService(CreditCardService.class)
                .getBankList();
    }
}
