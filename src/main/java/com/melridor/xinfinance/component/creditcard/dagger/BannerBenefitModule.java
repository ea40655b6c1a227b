/*
 * Supplies a SimpleActionContract.View2 kept from construction, and passes a BannerBenefitModel
 * through as SimpleActionContract's Model for the factories that call these methods.
 */
package com.melridor.xinfinance.component.creditcard.dagger;

import com.melridor.xinfinance.component.creditcard.mvp.contract.SimpleActionContract;
import com.melridor.xinfinance.component.creditcard.mvp.model.BannerBenefitModel;

public class BannerBenefitModule {
    
    private SimpleActionContract.View2 view;
    
    public BannerBenefitModule(SimpleActionContract.View2 view) {
        this.view = view;
    }
    
    
    /**
     * Returns its argument as given; only the static type changes to the contract interface.
     */
    SimpleActionContract.Model provideModel(BannerBenefitModel model) {
        return model;
    }
    
    
    SimpleActionContract.View2 provideView() {
        return this.view;
    }
    
}
