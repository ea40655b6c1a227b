/*
 * Supplies the apply screen's ApplyCardContract.View2, kept from construction, and passes an
 * ApplyCardPersonListModel through as the contract's Model for the factories that call these
 * methods.
 */
package com.melridor.xinfinance.component.creditcard.dagger;

import com.melridor.xinfinance.component.creditcard.mvp.contract.ApplyCardContract;
import com.melridor.xinfinance.component.creditcard.mvp.model.ApplyCardPersonListModel;

public class ApplyCardPersonListModule {
    
    private ApplyCardContract.View2 view;
    
    public ApplyCardPersonListModule(ApplyCardContract.View2 view) {
        this.view = view;
    }
    
    
    /**
     * The model is returned as given, so its own construction decides its state.
     */
    ApplyCardContract.Model provideModel(ApplyCardPersonListModel model) {
        return model;
    }
    
    
    ApplyCardContract.View2 provideView() {
        return this.view;
    }
    
}
