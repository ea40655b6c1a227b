/*
 * Supplies a BannerContract.View2 kept from construction, and passes an ApplyPersonIdentifyModel
 * through as BannerContract's Model for the factories that call these methods.
 */
package com.melridor.xinfinance.component.creditcard.dagger;

import com.melridor.xinfinance.component.creditcard.mvp.contract.BannerContract;
import com.melridor.xinfinance.component.creditcard.mvp.model.ApplyPersonIdentifyModel;

public class ApplyPersonIdentifyModule {
    
    private BannerContract.View2 view;
    
    public ApplyPersonIdentifyModule(BannerContract.View2 view) {
        this.view = view;
    }
    
    
    /**
     * Returns its argument unchanged, so it is never null unless the argument is.
     */
    BannerContract.Model provideModel(ApplyPersonIdentifyModel model) {
        return model;
    }
    
    
    BannerContract.View2 provideView() {
        return this.view;
    }
    
}
