/*
 * Keeps the EmptyContract.View given at construction, and returns a DataRankModel unchanged as the
 * contract's Model.
 */
package com.melridor.xinfinance.component.data.factory;

import com.melridor.xinfinance.component.data.mvp.contract.EmptyContract;
import com.melridor.xinfinance.component.data.mvp.model.DataRankModel;

public class DataRankModule {

    private EmptyContract.View view;

    public DataRankModule(EmptyContract.View view) {
        this.view = view;
    }

    EmptyContract.Model provideDataRankModel(DataRankModel model) {
        return model;
    }

    EmptyContract.View getView() {
        return this.view;
    }

}
