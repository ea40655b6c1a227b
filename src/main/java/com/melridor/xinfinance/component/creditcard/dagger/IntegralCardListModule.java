/*
 * Module that stores one IntegralCardListContract view, fixed at construction and returned as is
 * by provideView. The IntegralCardListModel given to provideModel comes back unwrapped as the
 * contract Model, so the caller decides how many instances exist.
 */
package com.melridor.xinfinance.component.creditcard.dagger;

import com.melridor.xinfinance.component.creditcard.mvp.contract.IntegralCardListContract;
import com.melridor.xinfinance.component.creditcard.mvp.model.IntegralCardListModel;

/**
 * Binds IntegralCardListModel as IntegralCardListContract's Model and hands out the view given at construction.
 */
public class IntegralCardListModule {

    private IntegralCardListContract.View2 view;

    public IntegralCardListModule(IntegralCardListContract.View2 view) {
        this.view = view;
    }

    public IntegralCardListContract.Model provideModel(IntegralCardListModel model) {
        return model;
    }

    public IntegralCardListContract.View2 provideView() {
        return this.view;
    }
}
