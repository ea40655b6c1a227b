/*
 * Implements HotCardListContract.Model with three CreditCardService card-list requests that carry
 * no token: by type, paged hot cards, and a plain card list. Each returns a new Observable, so the
 * presenter can run them independently.
 */
package com.melridor.xinfinance.component.creditcard.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.melridor.xinfinance.commonsdk.bean.BaseJson;
import com.melridor.xinfinance.component.creditcard.mvp.contract.HotCardListContract;
import com.melridor.xinfinance.component.creditcard.mvp.model.api.CreditCardService;

import io.reactivex.Observable;

public class CreditCardListModel extends BaseModel implements HotCardListContract.Model {

    Gson gson;
    Application application;

    public CreditCardListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseJson> loadCardsByType(int type) {
        return mRepositoryManager.obtainRetrofitService(CreditCardService.class)
                .getCreditCardTypeList(type);
    }

    @Override
    public Observable<BaseJson> loadCardPage(int page, int number) {
        return mRepositoryManager.obtainRetrofitService(CreditCardService.class)
                .getHotCardList(page,number);
    }

    @Override
    public void onDestroy() {
        // The base cleanup runs before the fields are cleared.
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Override
    public Observable<BaseJson> loadHot() {
        return mRepositoryManager.obtainRetrofitService(CreditCardService.class)
                .getCreditCardList();
    }


}
