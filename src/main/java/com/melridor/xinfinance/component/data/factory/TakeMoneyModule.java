/*
 * Keeps the TakeMoneyInitContract.View2 passed in for TakeMoneyViewFactory. It also returns a
 * TakeMoneyModel unchanged, typed as the contract's Model.
 */
package com.melridor.xinfinance.component.data.factory;

import com.melridor.xinfinance.component.data.mvp.contract.TakeMoneyInitContract;
import com.melridor.xinfinance.component.data.mvp.model.TakeMoneyModel;

public class TakeMoneyModule {

    /**
     * Not checked on entry; a null stored here fails only when TakeMoneyViewFactory reads it.
     */
    private TakeMoneyInitContract.View2 view;

    public TakeMoneyModule(TakeMoneyInitContract.View2 view) {
        this.view = view;
    }

    TakeMoneyInitContract.Model provideTakeMoneyModel(TakeMoneyModel model) {
        return model;
    }

    TakeMoneyInitContract.View2 getView() {
        return this.view;
    }

}
