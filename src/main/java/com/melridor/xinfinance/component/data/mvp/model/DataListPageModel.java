/*
 * Paged list model for DataListContract: getDataList forwards type, page number and page size to
 * the module ApiService and returns its Observable, with no user token attached, unlike the
 * extend-count call. Injected Gson and Application are cleared in onDestroy.
 */
package com.melridor.xinfinance.component.data.mvp.model;

import android.app.Application;

import com.jess.arms.mvp.BaseModel;
import com.melridor.xinfinance.commonsdk.bean.BaseJson;
import com.melridor.xinfinance.component.data.mvp.contract.DataListContract;
import com.melridor.xinfinance.component.data.mvp.model.api.ApiService;

import io.reactivex.Observable;

public class DataListPageModel extends BaseModel implements DataListContract.Model {

    com.google.gson.Gson gson;
    Application application;

    public DataListPageModel(com.jess.arms.integration.IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseJson>getDataList(int type,int pageNum,int pageSize){
        // No bounds check happens here, so zero or negative page values go out as given.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getExtendPersons(type,pageNum,pageSize);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
