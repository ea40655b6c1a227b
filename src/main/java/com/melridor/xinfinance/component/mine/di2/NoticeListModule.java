/*
 * Keeps the ItemDeleteContract view for NoticeListViewFactory and binds NoticeListModel to
 * ItemDeleteContract.Model as an identity for NoticeListModelFactory.
 */
package com.melridor.xinfinance.component.mine.di2;

import com.melridor.xinfinance.component.mine.mvp.contract.ItemDeleteContract;
import com.melridor.xinfinance.component.mine.mvp.model.NoticeListModel;

public class NoticeListModule {

    private ItemDeleteContract.View2 view;

    public NoticeListModule(ItemDeleteContract.View2 view) {
        this.view = view;
    }

    ItemDeleteContract.Model bindNoticeListModel(NoticeListModel model) {
        return model;
    }

    ItemDeleteContract.View2 getView() {
        return view;
    }
}
