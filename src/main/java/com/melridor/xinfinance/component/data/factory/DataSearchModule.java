/*
 * Holds the DataListByTypeContract.View passed in for DataSearchViewFactory, and returns a
 * DataSearchModel unchanged as the contract's Model.
 */
package com.melridor.xinfinance.component.data.factory;

import com.melridor.xinfinance.component.data.mvp.contract.DataListByTypeContract;
import com.melridor.xinfinance.component.data.mvp.model.DataSearchModel;

public class DataSearchModule {

    /**
     * Not checked when set; a null is only caught when DataSearchViewFactory reads it.
     */
    private DataListByTypeContract.View view;

    public DataSearchModule(DataListByTypeContract.View view) {
        this.view = view;
    }

    DataListByTypeContract.Model provideDataSearchModel(DataSearchModel model) {
        return model;
    }

    DataListByTypeContract.View getView() {
        return this.view;
    }

}
