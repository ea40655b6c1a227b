/*
 * Supplies ChangeBankContract.Model with two CreditCardService requests. One loads initial data
 * using the current UserEntity token, and the other adds a card from the form values. Neither
 * validates anything locally: the presenter's inputs and the server's BaseJson reply pass straight
 * through.
 */
package com.melridor.xinfinance.component.creditcard.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.melridor.xinfinance.commonsdk.bean.BaseJson;
import com.melridor.xinfinance.commonsdk.bean.UserEntity;
import com.melridor.xinfinance.component.creditcard.mvp.contract.ChangeBankContract;
import com.melridor.xinfinance.component.creditcard.mvp.model.api.CreditCardService;

import io.reactivex.Observable;

public class AddCreditCardModel extends BaseModel implements ChangeBankContract.Model {

    Gson gson;
    Application application;

    public AddCreditCardModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseJson> submitChange(String cardNo, String mobile, int type, String vcode, int bankType, int billDay, int repaymentDay) {
        return mRepositoryManager.obtainRetrofitService(CreditCardService.class)
                .addMyCreditCard(cardNo,mobile,type,vcode,bankType,billDay,repaymentDay);
    }

    @Override
    public void onDestroy() {
        // The base cleanup comes first, and then the fields are cleared.
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Override
    public Observable<BaseJson> loadInit() {
        return mRepositoryManager.obtainRetrofitService(CreditCardService.class)
                .initAuthCard(UserEntity.getToken());
    }
}
