/*
 * Keeps the detail screen's view for injection; provideModel only narrows the model it is handed
 * to the contract's Model type.
 */
package com.melridor.xinfinance.component.creditcard.dagger;

import com.melridor.xinfinance.component.creditcard.mvp.contract.CreditCardDetailContract;
import com.melridor.xinfinance.component.creditcard.mvp.model.AddCreditCardListDetailModel;

/**
 * Binds AddCreditCardListDetailModel as CreditCardDetailContract's Model and hands out the view given at construction.
 */
public class AddCreditCardListDetailModule {

    /**
     * Set once by the constructor, so provideView always returns the same instance, which is null
     * if null was passed.
     */
    private CreditCardDetailContract.View2 view;

    public AddCreditCardListDetailModule(CreditCardDetailContract.View2 view) {
        this.view = view;
    }

    public CreditCardDetailContract.Model provideModel(AddCreditCardListDetailModel model) {
        return model;
    }

    public CreditCardDetailContract.View2 provideView() {
        return this.view;
    }
}
