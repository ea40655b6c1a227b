/*
 * Model for EmptyContract that adds no requests of its own: it only passes the repository manager
 * to BaseModel and, on destroy, clears the injected Gson and Application after the base cleanup.
 */
package com.melridor.xinfinance.component.data.mvp.model;

import android.app.Application;

import com.jess.arms.mvp.BaseModel;
import com.melridor.xinfinance.component.data.mvp.contract.EmptyContract;

public class DataRankModel extends BaseModel implements EmptyContract.Model {

    com.google.gson.Gson gson;
    Application application;

    public DataRankModel(com.jess.arms.integration.IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
