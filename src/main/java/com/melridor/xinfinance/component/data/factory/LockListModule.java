/*
 * Keeps the LockListContract.View given at construction, and returns a LockListModel unchanged as
 * the contract's Model.
 */
package com.melridor.xinfinance.component.data.factory;

import com.melridor.xinfinance.component.data.mvp.contract.LockListContract;
import com.melridor.xinfinance.component.data.mvp.model.LockListModel;

public class LockListModule {

    private LockListContract.View view;

    public LockListModule(LockListContract.View view) {
        this.view = view;
    }

    LockListContract.Model provideLockListModel(LockListModel model) {
        return model;
    }

    LockListContract.View getView() {
        return this.view;
    }

}
