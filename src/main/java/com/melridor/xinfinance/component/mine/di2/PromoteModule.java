/*
 * Holds the PayListContract view for PromoteViewFactory and binds PromoteModel to
 * PayListContract.Model as an identity for PromoteModelFactory; DaggerPromoteComponent requires
 * one instance.
 */
package com.melridor.xinfinance.component.mine.di2;

import com.melridor.xinfinance.component.mine.mvp.contract.PayListContract;
import com.melridor.xinfinance.component.mine.mvp.model.PromoteModel;

public class PromoteModule {

    private PayListContract.View2 view;

    public PromoteModule(PayListContract.View2 view) {
        this.view = view;
    }

    PayListContract.Model bindPromoteModel(PromoteModel model) {
        return model;
    }

    PayListContract.View2 getView() {
        return this.view;
    }
}
