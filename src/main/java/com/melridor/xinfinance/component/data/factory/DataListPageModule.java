/*
 * Holds the DataListContract.View passed to the constructor. It also turns a DataListPageModel
 * into the contract's Model by returning it unchanged.
 */
package com.melridor.xinfinance.component.data.factory;

import com.melridor.xinfinance.component.data.mvp.contract.DataListContract;
import com.melridor.xinfinance.component.data.mvp.model.DataListPageModel;

public class DataListPageModule {

    /**
     * Not checked on entry; a null stored here only surfaces when DataListPageViewFactory asks for
     * it.
     */
    private DataListContract.View view;

    public DataListPageModule(DataListContract.View view) {
        this.view = view;
    }

    DataListContract.Model provideDataListPageModel(DataListPageModel model) {
        return model;
    }

    DataListContract.View getView() {
        return this.view;
    }

}
