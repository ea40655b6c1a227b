package com.melridor.xinfinance.component.creditcard.dagger;

import com.melridor.xinfinance.component.creditcard.mvp.contract.CardActionContract;
import com.melridor.xinfinance.component.creditcard.mvp.model.IntegralChangeModel;

/**
 * Binds IntegralChangeModel as CardActionContract's Model and hands out the view given at construction.
 */
public class IntegralChangeModule {

    private CardActionContract.View2 view;

    public IntegralChangeModule(CardActionContract.View2 view) {
        this.view = view;
    }

    public CardActionContract.Model provideModel(IntegralChangeModel model) {
        return model;
    }

    public CardActionContract.View2 provideView() {
        return this.view;
    }
}
