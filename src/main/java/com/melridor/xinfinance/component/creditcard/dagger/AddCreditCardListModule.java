/*
 * Keeps the card list view given to the constructor; provideModel returns its argument unchanged,
 * typed as MyCreditCardContract.Model.
 */
package com.melridor.xinfinance.component.creditcard.dagger;

import com.melridor.xinfinance.component.creditcard.mvp.contract.MyCreditCardContract;
import com.melridor.xinfinance.component.creditcard.mvp.model.AddCreditCardListModel;

/**
 * Binds AddCreditCardListModel as MyCreditCardContract's Model and hands out the view given at construction.
 */
public class AddCreditCardListModule {

    private MyCreditCardContract.View2 view;

    public AddCreditCardListModule(MyCreditCardContract.View2 view) {
        this.view = view;
    }

    /**
     * The model is built by the caller; this method creates nothing.
     */
    public MyCreditCardContract.Model provideModel(AddCreditCardListModel model) {
        return model;
    }

    public MyCreditCardContract.View2 provideView() {
        return this.view;
    }
}
