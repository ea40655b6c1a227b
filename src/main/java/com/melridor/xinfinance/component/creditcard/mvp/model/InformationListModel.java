/*
 * Implements InformationListContract.Model with one paged CreditCardService request for
 * strategies. It passes no token and keeps no paging state, so the caller tracks which page to ask
 * for next.
 */
package com.melridor.xinfinance.component.creditcard.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.melridor.xinfinance.commonsdk.bean.BaseJson;
import com.melridor.xinfinance.component.creditcard.mvp.contract.InformationListContract;
import com.melridor.xinfinance.component.creditcard.mvp.model.api.CreditCardService;

import io.reactivex.Observable;

public class InformationListModel extends BaseModel implements InformationListContract.Model {

    Gson gson;
    Application application;

    public InformationListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseJson> loadInformation(int type,int page) {
        // The first argument is fixed at 5, followed by type and page. For example,
        // loadInformation(2, 1) calls getStrategies(5, 2, 1).
        return mRepositoryManager.obtainRetrofitService(CreditCardService.class)
                .getStrategies(5,type,page);
    }

    @Override
    public void onDestroy() {
        // The base cleanup runs before the fields are cleared.
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
