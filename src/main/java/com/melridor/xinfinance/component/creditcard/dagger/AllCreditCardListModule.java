/*
 * Supplies the card list screen's CreditCardListContract.View2, kept from construction, and passes
 * an AllCreditCardListModel through as the contract's Model for the factories that call these
 * methods.
 */
package com.melridor.xinfinance.component.creditcard.dagger;

import com.melridor.xinfinance.component.creditcard.mvp.contract.CreditCardListContract;
import com.melridor.xinfinance.component.creditcard.mvp.model.AllCreditCardListModel;

public class AllCreditCardListModule {
    
    private CreditCardListContract.View2 view;
    
    public AllCreditCardListModule(CreditCardListContract.View2 view) {
        this.view = view;
    }
    
    
    /**
     * Returns its argument unchanged; only its static type widens to the contract interface.
     */
    CreditCardListContract.Model provideModel(AllCreditCardListModel model) {
        return model;
    }
    
    
    CreditCardListContract.View2 provideView() {
        return this.view;
    }
    
}
