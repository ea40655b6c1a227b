/*
 * Hands out the WalletBillListContract.View2 held by a WalletBillListModule. Each request is
 * checked for null, so a missing view fails at the point of use with a clear message.
 */
package com.melridor.xinfinance.component.data.factory;

import com.melridor.xinfinance.component.data.mvp.contract.WalletBillListContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WalletBillListViewFactory implements Factory {

    private final WalletBillListModule module;

    public WalletBillListViewFactory(WalletBillListModule module) {
        this.module = module;
    }

    public static WalletBillListViewFactory create(WalletBillListModule module) {
        return new WalletBillListViewFactory(module);
    }

    /**
     * No view is created; the module's stored reference comes back on every call.
     */
    public WalletBillListContract.View2 provideWalletBillListView() {
        return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object get() {
        return provideWalletBillListView();
    }
}
