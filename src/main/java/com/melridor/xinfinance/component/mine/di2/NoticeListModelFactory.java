/*
 * Turns a NoticeListModel from the provider into ItemDeleteContract.Model through
 * NoticeListModule.bindNoticeListModel, which returns its argument unchanged. get() forwards to
 * provideNoticeListModel(), so callers receive an Object.
 */
package com.melridor.xinfinance.component.mine.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.melridor.xinfinance.component.mine.mvp.contract.ItemDeleteContract;
import com.melridor.xinfinance.component.mine.mvp.model.NoticeListModel;

public final class NoticeListModelFactory implements Factory {
    private final NoticeListModule module;
    private final javax.inject.Provider<NoticeListModel> modelProvider;

    public NoticeListModelFactory(NoticeListModule module, javax.inject.Provider<NoticeListModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    public static NoticeListModelFactory create(NoticeListModule module, javax.inject.Provider<NoticeListModel> modelProvider) {
        return new NoticeListModelFactory(module, modelProvider);
    }

    public ItemDeleteContract.Model provideNoticeListModel() {
        // modelProvider is queried on every call and this factory adds no caching. A null from the
        // model provider reaches checkNotNull and throws NullPointerException.
        return Preconditions.checkNotNull(module.bindNoticeListModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object get() {
        return provideNoticeListModel();
    }
}
