/*
 * Loads share content by type. fetchInviteServices and fetchInviteProducts each pass the same int
 * type to a different module API endpoint, and neither attaches a token. onDestroy clears the
 * injected fields after base cleanup.
 */
package com.melridor.xinfinance.component.mine.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.melridor.xinfinance.commonsdk.bean.BaseJson;
import com.melridor.xinfinance.component.mine.mvp.contract.InviteContract;
import com.melridor.xinfinance.component.mine.mvp.model.api.MineApi;

import io.reactivex.Observable;

public class InviteCardModel extends BaseModel implements InviteContract.Model {
    Gson gson;
    Application application;

    public InviteCardModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseJson> fetchInviteServices(int type) {
        // The type is passed through unchanged. Nothing here checks its range, so any int reaches
        // the server.
        return mRepositoryManager.obtainRetrofitService(MineApi.class).getShareService(type);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Override
    public Observable<BaseJson> fetchInviteProducts(int type) {
        return mRepositoryManager.obtainRetrofitService(MineApi.class).getShareProduct(type);
    }
}
