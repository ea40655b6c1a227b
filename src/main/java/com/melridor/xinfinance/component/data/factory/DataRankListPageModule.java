/*
 * Holds the DataRankContract.View passed in, for DataRankListPageViewFactory. It also returns a
 * DataRankListPageModel unchanged as the contract's Model.
 */
package com.melridor.xinfinance.component.data.factory;

import com.melridor.xinfinance.component.data.mvp.contract.DataRankContract;
import com.melridor.xinfinance.component.data.mvp.model.DataRankListPageModel;

public class DataRankListPageModule {

    /**
     * Stored without a null check; a null value is only caught when the view factory reads it.
     */
    private DataRankContract.View view;

    public DataRankListPageModule(DataRankContract.View view) {
        this.view = view;
    }

    DataRankContract.Model provideDataRankListPageModel(DataRankListPageModel model) {
        return model;
    }

    DataRankContract.View getView() {
        return this.view;
    }

}
