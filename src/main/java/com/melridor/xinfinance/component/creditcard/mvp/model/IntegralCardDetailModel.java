/*
 * Implements IntegralCardDetailContract.Model with three id-keyed CreditCardService requests about
 * one bonus-points item: its details, its instructions, and a time check. None of them sends a
 * token. The presenter receives each BaseJson reply unchanged.
 */
package com.melridor.xinfinance.component.creditcard.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.melridor.xinfinance.commonsdk.bean.BaseJson;
import com.melridor.xinfinance.component.creditcard.mvp.contract.IntegralCardDetailContract;
import com.melridor.xinfinance.component.creditcard.mvp.model.api.CreditCardService;

import io.reactivex.Observable;

public class IntegralCardDetailModel extends BaseModel implements IntegralCardDetailContract.Model {

    Gson gson;
    Application application;

    public IntegralCardDetailModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseJson> loadGoodDetail(int id) {
        // The id goes unchanged to getBonusPointsDetails.
        return mRepositoryManager.obtainRetrofitService(CreditCardService.class)
                .getBonusPointsDetails(id);
    }

    @Override
    public void onDestroy() {
        // The base cleanup runs before the fields are cleared.
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Override
    public Observable<BaseJson> loadIntegralDetail(int id) {
        // The same id goes to getBonusPointsInstructions, which is a separate request from the
        // details call.
        return mRepositoryManager.obtainRetrofitService(CreditCardService.class)
                .getBonusPointsInstructions(id);
    }

    @Override
    public Observable<BaseJson> exchangeGood(int id) {
        // exchangeGood only calls checkBonusPointsTime for the id. It does not create an order;
        // IntegralChangeModel.submitVerify does that.
        return mRepositoryManager.obtainRetrofitService(CreditCardService.class)
                .checkBonusPointsTime(id);
    }
}
