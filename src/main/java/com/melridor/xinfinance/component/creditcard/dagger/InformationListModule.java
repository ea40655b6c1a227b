/*
 * Module that keeps one InformationListContract view, fixed at construction and returned as is by
 * provideView. The InformationListModel given to provideModel comes back unwrapped as the contract
 * Model, so whoever builds the model decides how many instances exist.
 */
package com.melridor.xinfinance.component.creditcard.dagger;

import com.melridor.xinfinance.component.creditcard.mvp.contract.InformationListContract;
import com.melridor.xinfinance.component.creditcard.mvp.model.InformationListModel;

/**
 * Binds InformationListModel as InformationListContract's Model and hands out the view given at construction.
 */
public class InformationListModule {

    private InformationListContract.View2 view;

    public InformationListModule(InformationListContract.View2 view) {
        this.view = view;
    }

    public InformationListContract.Model provideModel(InformationListModel model) {
        return model;
    }

    public InformationListContract.View2 provideView() {
        return this.view;
    }
}
