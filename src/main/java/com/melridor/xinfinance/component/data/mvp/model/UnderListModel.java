/*
 * Model for UnderListContract that passes userMobile, pageNum and pageSize unchanged to the module
 * ApiService's next-users request and returns the Observable. Injected Gson and Application are
 * cleared on destroy.
 */
package com.melridor.xinfinance.component.data.mvp.model;

import android.app.Application;

import com.jess.arms.mvp.BaseModel;
import com.melridor.xinfinance.component.data.mvp.contract.UnderListContract;
import com.melridor.xinfinance.component.data.mvp.model.api.ApiService;

import io.reactivex.Observable;

public class UnderListModel extends BaseModel implements UnderListContract.Model {

    com.google.gson.Gson gson;
    Application application;

    public UnderListModel(com.jess.arms.integration.IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Returns a raw Observable, so the element type goes unchecked and subscribers must cast the
     * items they receive.
     */
    @Override
    public Observable getUnderList(String userMobile,int pageNum,int pageSize) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getNextUsers(userMobile,pageNum,pageSize);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
