/*
 * Keeps the view passed in at construction and supplies the notice-list view and model to the
 * dependency graph, read through its two factories.
 */
package com.melridor.xinfinance.component.mine.mvp.ui.fragment.di;

import com.melridor.xinfinance.component.mine.mvp.ui.fragment.mvp.contract.NoticeListContract;
import com.melridor.xinfinance.component.mine.mvp.ui.fragment.mvp.model.NoticePageListModel;

public class NoticePageListModule {

    private NoticeListContract.View view;

    public NoticePageListModule(NoticeListContract.View view) {
        this.view = view;
    }

    /**
     * Returns the given model unchanged, so requests for the contract Model resolve to a
     * NoticePageListModel.
     */
    NoticeListContract.Model provideModel(NoticePageListModel model){
        return model;
    }

    NoticeListContract.View provideView(){
        return view;
    }


}
