/*
 * Model behind MyDataContract with two independent requests, the data index and the current income
 * grade, each taken from the module ApiService through the repository manager and returned as an
 * Observable. Neither call takes arguments or sends the user token.
 */
package com.melridor.xinfinance.component.data.mvp.model;

import android.app.Application;

import com.jess.arms.mvp.BaseModel;
import com.melridor.xinfinance.commonsdk.bean.BaseJson;
import com.melridor.xinfinance.component.data.mvp.contract.MyDataContract;
import com.melridor.xinfinance.component.data.mvp.model.api.ApiService;

import io.reactivex.Observable;

public class DataModel extends BaseModel implements MyDataContract.Model {

    com.google.gson.Gson gson;
    Application application;

    public DataModel(com.jess.arms.integration.IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseJson>getMyData(){
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getDataIndex();
    }

    @Override
    public Observable<BaseJson> getGrade() {
        // Builds its own service call, so it does not depend on getMyData having run first.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getIncomeGradeNow();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
