/*
 * Gives ApplyCardContract.Model three CreditCardService requests about agencies: a list fetched by
 * key, a check call, and a delete by key. Each method is a stateless pass-through that returns a
 * new Observable, so the presenter controls the order and timing of the requests.
 */
package com.melridor.xinfinance.component.creditcard.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.melridor.xinfinance.commonsdk.bean.BaseJson;
import com.melridor.xinfinance.component.creditcard.mvp.contract.ApplyCardContract;
import com.melridor.xinfinance.component.creditcard.mvp.model.api.CreditCardService;

import io.reactivex.Observable;

public class ApplyCardPersonListModel extends BaseModel implements ApplyCardContract.Model {

    Gson gson;
    Application application;

    public ApplyCardPersonListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseJson> loadPersons(String key) {
        return mRepositoryManager.obtainRetrofitService(CreditCardService.class)
                .getAgencyList(key);
    }

    @Override
    public void onDestroy() {
        // The base cleanup runs before the fields are cleared.
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Override
    public Observable<BaseJson> loadPersonInfo() {
        return mRepositoryManager.obtainRetrofitService(CreditCardService.class)
                .checkAgency();
    }

    @Override
    public Observable<BaseJson> loadPersonDetail(String key) {
        return mRepositoryManager.obtainRetrofitService(CreditCardService.class)
                .deleteAgencies(key);
    }
}
