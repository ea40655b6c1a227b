/*
 * Satisfies EmptyContract.Model without any requests of its own. It only holds the inherited
 * repository manager and the two fields that onDestroy clears.
 */
package com.melridor.xinfinance.component.creditcard.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.melridor.xinfinance.component.creditcard.mvp.contract.EmptyContract;

public class CreditCardShareModel extends BaseModel implements EmptyContract.Model {

    Gson gson;
    Application application;

    public CreditCardShareModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        // The base cleanup runs before the fields are cleared.
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
