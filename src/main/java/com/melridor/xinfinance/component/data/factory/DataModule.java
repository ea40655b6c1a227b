/*
 * Keeps the MyDataContract.View given at construction for DataViewFactory, and returns a DataModel
 * unchanged as the contract's Model.
 */
package com.melridor.xinfinance.component.data.factory;

import com.melridor.xinfinance.component.data.mvp.contract.MyDataContract;
import com.melridor.xinfinance.component.data.mvp.model.DataModel;

public class DataModule {

    private MyDataContract.View view;

    public DataModule(MyDataContract.View view) {
        this.view = view;
    }

    MyDataContract.Model provideDataModel(DataModel model) {
        return model;
    }

    MyDataContract.View getView() {
        return this.view;
    }

}
