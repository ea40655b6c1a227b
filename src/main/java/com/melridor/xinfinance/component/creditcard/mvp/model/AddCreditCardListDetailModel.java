/*
 * Fetches, changes and deletes one of the user's saved credit cards through CreditCardService, and
 * hands each server reply back as an Observable<BaseJson> for the presenter to subscribe to. Each
 * method gets the service from the inherited repository manager and reads the token from
 * UserEntity at call time, so the next request picks up a changed token.
 */
package com.melridor.xinfinance.component.creditcard.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.melridor.xinfinance.commonsdk.bean.BaseJson;
import com.melridor.xinfinance.commonsdk.bean.UserEntity;
import com.melridor.xinfinance.component.creditcard.mvp.contract.CreditCardDetailContract;
import com.melridor.xinfinance.component.creditcard.mvp.model.api.CreditCardService;

import io.reactivex.Observable;

public class AddCreditCardListDetailModel extends BaseModel implements CreditCardDetailContract.Model {

    /**
     * Both fields are written from outside by the generated members injector, and onDestroy sets
     * them back to null.
     */
    Gson gson;
    Application application;

    public AddCreditCardListDetailModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseJson> loadDetail(int id) {
        return mRepositoryManager.obtainRetrofitService(CreditCardService.class)
                .getMyCreditCardById(UserEntity.getToken(),id);
    }

    @Override
    public Observable<BaseJson> submitDetail(int identified,String cardno,
                                             int scenesId,int cardStatus,int id) {
        return mRepositoryManager.obtainRetrofitService(CreditCardService.class)
                .modifyMyCreditCard(UserEntity.getToken(),identified,cardno,scenesId,cardStatus,id);
    }

    @Override
    public void onDestroy() {
        // The base cleanup runs first, and then the two injected references are dropped.
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Override
    public Observable<BaseJson> loadBankImages(int id) {
        return mRepositoryManager.obtainRetrofitService(CreditCardService.class)
                .deleteMyCreditCard(UserEntity.getToken(),id);
    }
}
