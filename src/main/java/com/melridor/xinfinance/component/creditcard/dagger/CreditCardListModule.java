/*
 * Keeps the hot card list view given to the constructor; provideModel returns the
 * CreditCardListModel it receives, typed as HotCardListContract.Model.
 */
package com.melridor.xinfinance.component.creditcard.dagger;

import com.melridor.xinfinance.component.creditcard.mvp.contract.HotCardListContract;
import com.melridor.xinfinance.component.creditcard.mvp.model.CreditCardListModel;

/**
 * Binds CreditCardListModel as HotCardListContract's Model and hands out the view given at
 * construction.
 */
public class CreditCardListModule {

    private HotCardListContract.View2 view;

    public CreditCardListModule(HotCardListContract.View2 view) {
        this.view = view;
    }

    /**
     * The model is built by the caller; this method only narrows its type.
     */
    public HotCardListContract.Model provideModel(CreditCardListModel model) {
        return model;
    }

    public HotCardListContract.View2 provideView() {
        return this.view;
    }
}
