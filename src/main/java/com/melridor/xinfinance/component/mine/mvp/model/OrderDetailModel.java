/*
 * Makes no requests of its own. It meets the base contract, holds the injected Gson and
 * Application fields, and clears them on destroy after base cleanup.
 */
package com.melridor.xinfinance.component.mine.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.melridor.xinfinance.component.mine.mvp.contract.BaseMineContract;

public class OrderDetailModel extends BaseModel implements BaseMineContract.Model {
    Gson gson;
    Application application;

    public OrderDetailModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        // Clearing the fields after super.onDestroy releases the Application reference once the
        // model's lifecycle ends.
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
