/*
 * Wallet bill list model for WalletBillListContract: getWalletBillList sends taskId, page number
 * and page size to the module ApiService's wallet-log request and returns the Observable. The
 * injected Gson and Application are released in onDestroy.
 */
package com.melridor.xinfinance.component.data.mvp.model;

import android.app.Application;

import com.jess.arms.mvp.BaseModel;
import com.melridor.xinfinance.commonsdk.bean.BaseJson;
import com.melridor.xinfinance.component.data.mvp.contract.WalletBillListContract;
import com.melridor.xinfinance.component.data.mvp.model.api.ApiService;

import io.reactivex.Observable;

public class WalletBillListModel extends BaseModel implements WalletBillListContract.Model {

    com.google.gson.Gson gson;
    Application application;

    public WalletBillListModel(com.jess.arms.integration.IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseJson> getWalletBillList(String taskId,int pageNum,int pageSize) {
        // taskId is a String that passes through untouched, so null or empty values reach the
        // service call as given.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getWalletLogs(taskId,pageNum,pageSize);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
