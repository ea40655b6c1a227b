/*
 * Pages through the user's red packets. Each fetchRedPackets call passes a page number and page
 * size to the module API and returns the reply unparsed as BaseJson.
 */
package com.melridor.xinfinance.component.mine.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.melridor.xinfinance.commonsdk.bean.BaseJson;
import com.melridor.xinfinance.component.mine.mvp.contract.RedPacketContract;
import com.melridor.xinfinance.component.mine.mvp.model.api.MineApi;

import io.reactivex.Observable;

public class MineRedPacketModel extends BaseModel implements RedPacketContract.Model {
    Gson gson;
    Application application;

    public MineRedPacketModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseJson> fetchRedPackets(int currentPage, int pageSize) {
        // Neither paging value is checked here, so whether pages start at 0 or 1 is left to the
        // server.
        return mRepositoryManager.obtainRetrofitService(MineApi.class).getRedBagList(currentPage,pageSize);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
