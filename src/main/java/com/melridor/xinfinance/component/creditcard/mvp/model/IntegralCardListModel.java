/*
 * Implements IntegralCardListContract.Model with two CreditCardService requests that take no
 * arguments and carry no token: the bonus-points list and advertisements. They share no state and
 * can be subscribed to in either order.
 */
package com.melridor.xinfinance.component.creditcard.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.melridor.xinfinance.commonsdk.bean.BaseJson;
import com.melridor.xinfinance.component.creditcard.mvp.contract.IntegralCardListContract;
import com.melridor.xinfinance.component.creditcard.mvp.model.api.CreditCardService;

import io.reactivex.Observable;

public class IntegralCardListModel extends BaseModel implements IntegralCardListContract.Model {

    Gson gson;
    Application application;

    public IntegralCardListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        // The base cleanup runs before the fields are cleared.
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Override
    public Observable<BaseJson> loadIntegralCards() {
        // Fetches the full bonus-points list in one call, with no paging parameters.
        return mRepositoryManager.obtainRetrofitService(CreditCardService.class)
                .getBonusPointsList();
    }

    @Override
    public Observable<BaseJson> loadBanners() {
        // Fetches advertisements with the fixed argument 4.
        return mRepositoryManager.obtainRetrofitService(CreditCardService.class)
                .getAdvertise(4);
    }
}
