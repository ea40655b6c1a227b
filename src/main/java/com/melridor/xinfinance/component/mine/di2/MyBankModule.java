/*
 * Stores the MyBankInfoContract.View2 passed in at construction for MyBankViewFactory. bindModel
 * returns a MyBankModel unchanged, typed as MyBankInfoContract.Model.
 */
package com.melridor.xinfinance.component.mine.di2;

import com.melridor.xinfinance.component.mine.mvp.contract.MyBankInfoContract;
import com.melridor.xinfinance.component.mine.mvp.model.MyBankModel;

public class MyBankModule {
    private MyBankInfoContract.View2 view;

    MyBankInfoContract.Model bindModel(MyBankModel myBankModel) {
        return myBankModel;
    }

    MyBankInfoContract.View2 getView() {
        return this.view;
    }

    public MyBankModule(MyBankInfoContract.View2 view) {
        this.view = view;
    }
}
