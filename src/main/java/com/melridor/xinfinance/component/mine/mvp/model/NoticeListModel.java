/*
 * Meets the item-deletion contract with a single module API request keyed by an int item id. It
 * also clears the injected Gson and Application when destroyed.
 */
package com.melridor.xinfinance.component.mine.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.melridor.xinfinance.commonsdk.bean.BaseJson;
import com.melridor.xinfinance.component.mine.mvp.contract.ItemDeleteContract;
import com.melridor.xinfinance.component.mine.mvp.model.api.MineApi;

import io.reactivex.Observable;

public class NoticeListModel extends BaseModel implements ItemDeleteContract.Model {
    Gson gson;
    Application application;

    public NoticeListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseJson> deleteItem(int itemId) {
        // The id is the service's only argument. Nothing here rejects zero or negative ids.
        return mRepositoryManager.obtainRetrofitService(MineApi.class).readNoticeType(itemId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
