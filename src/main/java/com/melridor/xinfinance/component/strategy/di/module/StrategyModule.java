/*
 * Holds the StrategyContract.View2 given at construction for the view factory. provideModel
 * returns the given StrategyModel unchanged, typed as the contract's Model.
 */
package com.melridor.xinfinance.component.strategy.di.module;

import com.melridor.xinfinance.component.strategy.mvp.contract.StrategyContract;
import com.melridor.xinfinance.component.strategy.mvp.model.StrategyModel;

public class StrategyModule {
    private StrategyContract.View2 view;

    public StrategyModule(StrategyContract.View2 view) {
        this.view = view;
    }

    StrategyContract.Model provideModel(StrategyModel model) {
        return model;
    }

    StrategyContract.View2 getView() {
        return this.view;
    }
}
