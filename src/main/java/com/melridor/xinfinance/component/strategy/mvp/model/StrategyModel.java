/*
 * Model for the strategy screen with no network calls. It only holds Gson and Application, set by
 * StrategyModelInjector, and clears both when onDestroy runs after the base cleanup.
 */
package com.melridor.xinfinance.component.strategy.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.melridor.xinfinance.component.strategy.mvp.contract.StrategyContract;

public class StrategyModel extends BaseModel implements StrategyContract.Model {

    Gson mGson;
    Application mApplication;

    public StrategyModel(IRepositoryManager manager) {
        super(manager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
