/*
 * Supplies a CardQueryContract.View2 kept from construction, and passes a CardProgressQueryModel
 * through as CardQueryContract's Model for the factories that call these methods.
 */
package com.melridor.xinfinance.component.creditcard.dagger;

import com.melridor.xinfinance.component.creditcard.mvp.contract.CardQueryContract;
import com.melridor.xinfinance.component.creditcard.mvp.model.CardProgressQueryModel;

public class CardProgressQueryModule {
    
    private CardQueryContract.View2 view;
    
    public CardProgressQueryModule(CardQueryContract.View2 view) {
        this.view = view;
    }
    
    
    /**
     * Returns its argument unchanged, so the model's state is whatever it was built with.
     */
    CardQueryContract.Model provideModel(CardProgressQueryModel model) {
        return model;
    }
    
    
    CardQueryContract.View2 provideView() {
        return this.view;
    }
    
}
