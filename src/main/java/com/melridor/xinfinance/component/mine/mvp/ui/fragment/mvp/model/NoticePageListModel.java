/*
 * Implements the notice-list model by turning each request into a call on the MineApi service
 * obtained from the repository manager. Reading and deleting a notice also send the current user
 * token from UserEntity, while fetching a page sends only type, page and size. Each method returns
 * the service's Observable as is, leaving threading and error handling to the presenter.
 */
package com.melridor.xinfinance.component.mine.mvp.ui.fragment.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.melridor.xinfinance.commonsdk.bean.BaseJson;
import com.melridor.xinfinance.commonsdk.bean.UserEntity;
import com.melridor.xinfinance.component.mine.mvp.model.api.MineApi;
import com.melridor.xinfinance.component.mine.mvp.ui.fragment.mvp.contract.NoticeListContract;

import io.reactivex.Observable;

public class NoticePageListModel extends BaseModel implements NoticeListContract.Model {
    /**
     * Set after construction by NoticePageListModelInjector and cleared in onDestroy.
     */
    Gson gson;
    Application application;

    public NoticePageListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseJson> fetchNotices(int id) {
        // The token is read on each call, so a later change of the stored token affects the next
        // request.
        return mRepositoryManager.obtainRetrofitService(MineApi.class).readNotice(UserEntity.getToken(), id);
    }

    @Override
    public Observable<BaseJson> fetchNoticePage(int type, int currentPage, int pageSize) {
        return mRepositoryManager.obtainRetrofitService(MineApi.class).getNotices(type, currentPage, pageSize);
    }

    @Override
    public void onDestroy() {
        // Lets BaseModel release its own state before the injected references are dropped.
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Override
    public Observable<BaseJson> deleteNotice(int id) {
        return mRepositoryManager.obtainRetrofitService(MineApi.class).deleteNotice(UserEntity.getToken(), id);
    }
}
