/*
 * Holds the StrategyPageContract.View2 given at construction for the view factory. provideModel
 * returns the given StrategyPageModel unchanged, typed as the contract's Model.
 */
package com.melridor.xinfinance.component.strategy.di.module;

import com.melridor.xinfinance.component.strategy.mvp.contract.StrategyPageContract;
import com.melridor.xinfinance.component.strategy.mvp.model.StrategyPageModel;

public class StrategyPageModule {
    private StrategyPageContract.View2 view;

    public StrategyPageModule(StrategyPageContract.View2 view) {
        this.view = view;
    }

    StrategyPageContract.Model provideModel(StrategyPageModel model) {
        return model;
    }

    StrategyPageContract.View2 getView() {
        return this.view;
    }
}
