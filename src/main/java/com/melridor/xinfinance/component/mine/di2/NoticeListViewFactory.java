/*
 * Reads the view held by NoticeListModule and throws NullPointerException if it is null. A module
 * constructed with a null view therefore fails only when this factory is first asked.
 */
package com.melridor.xinfinance.component.mine.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.melridor.xinfinance.component.mine.mvp.contract.ItemDeleteContract;

public final class NoticeListViewFactory implements Factory {
    private final NoticeListModule module;

    public NoticeListViewFactory(NoticeListModule module) {
        this.module = module;
    }

    public static NoticeListViewFactory create(NoticeListModule module) {
        return new NoticeListViewFactory(module);
    }

    public ItemDeleteContract.View2 provideNoticeListView() {
        return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object get() {
        // Goes back to the module each time; nothing is stored here.
        return provideNoticeListView();
    }
}
