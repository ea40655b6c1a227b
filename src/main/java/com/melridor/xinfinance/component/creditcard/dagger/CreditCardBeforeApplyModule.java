/*
 * Supplies a LoopImageContract.View2 kept from construction, and passes a
 * CreditCardBeforeApplyModel through as LoopImageContract's Model for the factories that call
 * these methods.
 */
package com.melridor.xinfinance.component.creditcard.dagger;

import com.melridor.xinfinance.component.creditcard.mvp.contract.LoopImageContract;
import com.melridor.xinfinance.component.creditcard.mvp.model.CreditCardBeforeApplyModel;

public class CreditCardBeforeApplyModule {
    
    private LoopImageContract.View2 view;
    
    public CreditCardBeforeApplyModule(LoopImageContract.View2 view) {
        this.view = view;
    }
    
    
    /**
     * Returns its argument as given; only the static type widens to the contract interface.
     */
    LoopImageContract.Model provideModel(CreditCardBeforeApplyModel model) {
        return model;
    }
    
    
    LoopImageContract.View2 provideView() {
        return this.view;
    }
    
}
