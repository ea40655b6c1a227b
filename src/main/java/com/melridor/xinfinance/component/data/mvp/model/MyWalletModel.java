/*
 * Wallet model for WalletInitContract: getWalletInit requests the wallet data from the module
 * ApiService, with no arguments or token, and returns the Observable for subscription. onDestroy
 * runs the base cleanup first, then clears the injected Gson and Application.
 */
package com.melridor.xinfinance.component.data.mvp.model;

import android.app.Application;

import com.jess.arms.mvp.BaseModel;
import com.melridor.xinfinance.commonsdk.bean.BaseJson;
import com.melridor.xinfinance.component.data.mvp.contract.WalletInitContract;
import com.melridor.xinfinance.component.data.mvp.model.api.ApiService;

import io.reactivex.Observable;

public class MyWalletModel extends BaseModel implements WalletInitContract.Model {

    com.google.gson.Gson gson;
    Application application;

    public MyWalletModel(com.jess.arms.integration.IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Override
    public Observable<BaseJson> getWalletInit() {
        // Each invocation returns a new Observable; earlier ones are not reused.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getMyWallet();
    }
}
