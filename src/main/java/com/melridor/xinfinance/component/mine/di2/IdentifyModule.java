/*
 * Keeps the PromoteContract.View2 passed to its constructor for IdentifyViewFactory2. bindModel
 * hands an IdentifyModel to IdentifyContractFactory typed as PromoteContract.Model.
 */
package com.melridor.xinfinance.component.mine.di2;

import com.melridor.xinfinance.component.mine.mvp.contract.PromoteContract;
import com.melridor.xinfinance.component.mine.mvp.model.IdentifyModel;

public class IdentifyModule {
    /**
     * Never reassigned after construction; getView returns this exact reference.
     */
    private PromoteContract.View2 view;

    PromoteContract.Model bindModel(IdentifyModel identifyModel) {
        return identifyModel;
    }

    PromoteContract.View2 getView() {
        return this.view;
    }

    public IdentifyModule(PromoteContract.View2 view) {
        this.view = view;
    }
}
