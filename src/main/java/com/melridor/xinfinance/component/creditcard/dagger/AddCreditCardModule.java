package com.melridor.xinfinance.component.creditcard.dagger;

import com.melridor.xinfinance.component.creditcard.mvp.contract.ChangeBankContract;
import com.melridor.xinfinance.component.creditcard.mvp.model.AddCreditCardModel;

/**
 * Binds AddCreditCardModel as ChangeBankContract's Model and hands out the view given at construction.
 */
public class AddCreditCardModule {

    private ChangeBankContract.View2 view;

    public AddCreditCardModule(ChangeBankContract.View2 view) {
        this.view = view;
    }

    public ChangeBankContract.Model provideModel(AddCreditCardModel model) {
        return model;
    }

    public ChangeBankContract.View2 provideView() {
        return this.view;
    }
}
