/*
 * Holds the TextFragment's TextContract.View2 for TextProvideViewFactory. provideModel returns the
 * given TextModel unchanged as the contract Model.
 */
package com.melridor.xinfinance.component.strategy.di.module;

import com.melridor.xinfinance.component.strategy.mvp.contract.TextContract;
import com.melridor.xinfinance.component.strategy.mvp.model.TextModel;

public class TextModule {
    private TextContract.View2 view;

    public TextModule(TextContract.View2 view) {
        this.view = view;
    }

    TextContract.Model provideModel(TextModel model) {
        return model;
    }

    TextContract.View2 getView() {
        return this.view;
    }
}
