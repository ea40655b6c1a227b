/*
 * Module that keeps one IntegralCardDetailContract view, fixed at construction and returned as is
 * by provideView. The IntegralCardDetailModel handed to provideModel is returned unwrapped as the
 * contract Model, so the caller controls how many model instances are made.
 */
package com.melridor.xinfinance.component.creditcard.dagger;

import com.melridor.xinfinance.component.creditcard.mvp.contract.IntegralCardDetailContract;
import com.melridor.xinfinance.component.creditcard.mvp.model.IntegralCardDetailModel;

/**
 * Binds IntegralCardDetailModel as IntegralCardDetailContract's Model and hands out the view given at construction.
 */
public class IntegralCardDetailModule {

    private IntegralCardDetailContract.View2 view;

    public IntegralCardDetailModule(IntegralCardDetailContract.View2 view) {
        this.view = view;
    }

    public IntegralCardDetailContract.Model provideModel(IntegralCardDetailModel model) {
        return model;
    }

    public IntegralCardDetailContract.View2 provideView() {
        return this.view;
    }
}
