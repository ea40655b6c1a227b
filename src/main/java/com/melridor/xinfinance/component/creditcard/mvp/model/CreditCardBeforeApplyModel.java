/*
 * Implements LoopImageContract.Model with one method that either submits or creates a credit-card
 * order, depending on a sentinel type value. Both paths return the server's BaseJson reply without
 * change.
 */
package com.melridor.xinfinance.component.creditcard.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.melridor.xinfinance.commonsdk.bean.BaseJson;
import com.melridor.xinfinance.component.creditcard.mvp.contract.LoopImageContract;
import com.melridor.xinfinance.component.creditcard.mvp.model.api.CreditCardService;

import io.reactivex.Observable;

public class CreditCardBeforeApplyModel extends BaseModel implements LoopImageContract.Model {

    Gson gson;
    Application application;

    public CreditCardBeforeApplyModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseJson> loadPage(int num,int type) {
        //判断是否是提交订单 -1表示提交
        if(type == -1){
            // For example, loadPage(12, -1) calls submitCreditCardOrder(12). num is the only value
            // sent, and type is dropped.
            return mRepositoryManager.obtainRetrofitService(CreditCardService.class)
                    .submitCreditCardOrder(num);
        }else {
            // Any other type takes this path. For example, loadPage(12, 0) calls
            // createCreditCardOrder(12, 0, ""): num goes first, type second, and the third
            // argument is an empty string.
            return mRepositoryManager.obtainRetrofitService(CreditCardService.class)
                    .createCreditCardOrder(num,type,"");
        }
    }

    @Override
    public void onDestroy() {
        // The base cleanup runs before the fields are cleared.
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
