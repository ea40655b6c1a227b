/*
 * Makes one request with no arguments, for share poster data from the module API, and returns it
 * as unparsed BaseJson. It clears the injected fields on destroy.
 */
package com.melridor.xinfinance.component.mine.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.melridor.xinfinance.commonsdk.bean.BaseJson;
import com.melridor.xinfinance.component.mine.mvp.contract.HelpListContract;
import com.melridor.xinfinance.component.mine.mvp.model.api.MineApi;

import io.reactivex.Observable;

public class PersonInviteModel extends BaseModel implements HelpListContract.Model {
    Gson gson;
    Application application;

    public PersonInviteModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Override
    public Observable<BaseJson> fetchHelpList() {
        // No token and no parameters are sent, so every call makes the same request.
        return mRepositoryManager.obtainRetrofitService(MineApi.class).getSharePoster();
    }
}
