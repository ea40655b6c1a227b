/*
 * Implements CardSubmitContract.Model with one CreditCardService request that creates a
 * credit-card order from a type and a code, without a token.
 */
package com.melridor.xinfinance.component.creditcard.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.melridor.xinfinance.commonsdk.bean.BaseJson;
import com.melridor.xinfinance.component.creditcard.mvp.contract.CardSubmitContract;
import com.melridor.xinfinance.component.creditcard.mvp.model.api.CreditCardService;

import io.reactivex.Observable;

public class NoIdentifyApplyCardModel extends BaseModel implements CardSubmitContract.Model {

    Gson gson;
    Application application;

    public NoIdentifyApplyCardModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseJson> submitForm(int type, String code) {
        // type fills the first argument, the second is passed as null, and code goes third.
        // ApplyPersonIdentifyModel.loadBanners instead passes a page number second and an empty
        // string third.
        return mRepositoryManager.obtainRetrofitService(CreditCardService.class)
                .createCreditCardOrder(type,null,code);
    }

    @Override
    public void onDestroy() {
        // The base cleanup runs before the fields are cleared.
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
