/*
 * Keeps the DataExtendCountContract.View it was built with and hands it out through getView().
 * provideDataListModel returns the given DataListModel unchanged, typed as the contract's Model.
 */
package com.melridor.xinfinance.component.data.factory;

import com.melridor.xinfinance.component.data.mvp.contract.DataExtendCountContract;
import com.melridor.xinfinance.component.data.mvp.model.DataListModel;

public class DataListModule {

    /**
     * Stored as given. A null value only fails later, when DataListViewFactory checks it.
     */
    private DataExtendCountContract.View view;

    public DataListModule(DataExtendCountContract.View view) {
        this.view = view;
    }

    DataExtendCountContract.Model provideDataListModel(DataListModel model) {
        return model;
    }

    DataExtendCountContract.View getView() {
        return this.view;
    }

}
