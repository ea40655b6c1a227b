/*
 * Holds the StrategyDetailContract.View2 given at construction and returns it from getView.
 * provideModel returns the given StrategyDetailModel unchanged, typed as the contract's Model.
 */
package com.melridor.xinfinance.component.strategy.di.module;

import com.melridor.xinfinance.component.strategy.mvp.contract.StrategyDetailContract;
import com.melridor.xinfinance.component.strategy.mvp.model.StrategyDetailModel;

public class StrategyDetailModule {
    private StrategyDetailContract.View2 view;

    public StrategyDetailModule(StrategyDetailContract.View2 view) {
        this.view = view;
    }

    StrategyDetailContract.Model provideModel(StrategyDetailModel model) {
        return model;
    }

    StrategyDetailContract.View2 getView() {
        return this.view;
    }
}
