/*
 * Holds the WalletInitContract.View2 given at construction for MyWalletViewFactory, and returns a
 * MyWalletModel unchanged as the contract's Model.
 */
package com.melridor.xinfinance.component.data.factory;

import com.melridor.xinfinance.component.data.mvp.contract.WalletInitContract;
import com.melridor.xinfinance.component.data.mvp.model.MyWalletModel;

public class MyWalletModule {

    /**
     * Stored without a check; a null is only caught when MyWalletViewFactory asks for it.
     */
    private WalletInitContract.View2 view;

    public MyWalletModule(WalletInitContract.View2 view) {
        this.view=view;
    }

    WalletInitContract.Model provideMyWalletModel(MyWalletModel model){
        return  model;
    }

    WalletInitContract.View2 getView(){
        return this.view;
    }

}
