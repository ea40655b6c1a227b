/*
 * Checks for an app update. The presenter passes a version code and gets back an Observable that
 * wraps the server's BaseJson reply, and onDestroy releases the injected references.
 */
package com.melridor.xinfinance.component.mine.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.melridor.xinfinance.commonsdk.api.ApiService;
import com.melridor.xinfinance.commonsdk.bean.BaseJson;
import com.melridor.xinfinance.component.mine.mvp.contract.UpdateContract;

import io.reactivex.Observable;

public class AboutModel extends BaseModel implements UpdateContract.Model {
    /**
     * Package-private so an injector in the same package can set it after construction; this class
     * never reads it.
     */
    Gson gson;
    Application application;

    public AboutModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseJson> fetchUpdateInfo(String versionCode) {

        // The request goes out only when the Observable is subscribed. The second argument is
        // always the same constant.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).validateEdition(versionCode,0);
    }

    @Override
    public void onDestroy() {
        // Base cleanup runs first, then the injected fields are cleared, so the model keeps no
        // Application reference once it is destroyed.
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
