/*
 * Keeps the card info view given to the constructor; provideModel returns the CreditCardInfoModel
 * it receives, typed as the contract's Model.
 */
package com.melridor.xinfinance.component.creditcard.dagger;

import com.melridor.xinfinance.component.creditcard.mvp.contract.CreditCardDetailWithIdContract;
import com.melridor.xinfinance.component.creditcard.mvp.model.CreditCardInfoModel;

/**
 * Binds CreditCardInfoModel as CreditCardDetailWithIdContract's Model and hands out the view given at construction.
 */
public class CreditCardInfoModule {

    /**
     * Set once by the constructor and never reassigned, so every provideView call returns the same
     * view.
     */
    private CreditCardDetailWithIdContract.View2 view;

    public CreditCardInfoModule(CreditCardDetailWithIdContract.View2 view) {
        this.view = view;
    }

    public CreditCardDetailWithIdContract.Model provideModel(CreditCardInfoModel model) {
        return model;
    }

    public CreditCardDetailWithIdContract.View2 provideView() {
        return this.view;
    }
}
