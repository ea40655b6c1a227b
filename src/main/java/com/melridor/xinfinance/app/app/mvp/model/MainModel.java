/*
 * Implements the main model by turning each request into a call on the ApiService Retrofit service
 * obtained from the repository manager. The gson and application fields are filled after
 * construction by MainModelInjector and cleared in onDestroy.
 */
package com.melridor.xinfinance.app.app.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.melridor.xinfinance.app.app.mvp.contract.MainContract;
import com.melridor.xinfinance.commonsdk.api.ApiService;
import com.melridor.xinfinance.commonsdk.bean.BaseJson;

import io.reactivex.Observable;

public class MainModel extends BaseModel implements MainContract.Model {
    Gson gson;
    Application application;

    public MainModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);

    }

    @Override
    public Observable<BaseJson> checkAppVersion(String version) {
        // The service is fetched from the repository manager on each call rather than kept in a
        // field, and the version string is passed through unchanged.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).validateEdition(version, 0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Override
    public Observable<BaseJson> getHomeAdvise() {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getAlertInfo();
    }
}
