/*
 * Backs a feedback form. fetchFeedBackTypes requests the list of suggestion types, and
 * submitFeedBack posts the chosen int category along with three text fields. Both calls go to the
 * module API without a token.
 */
package com.melridor.xinfinance.component.mine.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.melridor.xinfinance.commonsdk.bean.BaseJson;
import com.melridor.xinfinance.component.mine.mvp.contract.FeedBackContract;
import com.melridor.xinfinance.component.mine.mvp.model.api.MineApi;

import io.reactivex.Observable;

public class FeedBackModel extends BaseModel implements FeedBackContract.Model {
    Gson gson;
    Application application;

    public FeedBackModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseJson> submitFeedBack(int classify, String info, String contact,String content) {
        // The service takes its arguments in a different order than this method: content moves to
        // second place, ahead of info and contact. For example, submitFeedBack(2, "a", "b", "c")
        // calls saveSuggest(2, "c", "a", "b").
        return mRepositoryManager.obtainRetrofitService(MineApi.class).saveSuggest(classify,content,info,contact);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Override
    public Observable<BaseJson> fetchFeedBackTypes() {

        return mRepositoryManager.obtainRetrofitService(MineApi.class).getSuggestTypes();
    }
}
