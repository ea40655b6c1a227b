/*
 * Keeps the WalletBillListContract.View2 given at construction for WalletBillListViewFactory. It
 * also returns a WalletBillListModel unchanged as the contract's Model.
 */
package com.melridor.xinfinance.component.data.factory;

import com.melridor.xinfinance.component.data.mvp.contract.WalletBillListContract;
import com.melridor.xinfinance.component.data.mvp.model.WalletBillListModel;

public class WalletBillListModule {


    /**
     * Not checked when set; a null is caught only when the view factory reads it.
     */
    private WalletBillListContract.View2 view;



    public WalletBillListModule(WalletBillListContract.View2 view) {
        this.view = view;
    }


    WalletBillListContract.Model provideWalletBillListModel(WalletBillListModel model) {
        return model;
    }

    WalletBillListContract.View2 getView(){
        return this.view;
    }

}
