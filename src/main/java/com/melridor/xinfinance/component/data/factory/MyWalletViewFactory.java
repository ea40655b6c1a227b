/*
 * Hands out the WalletInitContract.View2 stored in a MyWalletModule. Each request throws a
 * NullPointerException with the message if that view is null.
 */
package com.melridor.xinfinance.component.data.factory;

import com.melridor.xinfinance.component.data.mvp.contract.WalletInitContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MyWalletViewFactory implements Factory {

    private final MyWalletModule module;

    public MyWalletViewFactory(MyWalletModule module) {
        this.module = module;
    }

    public static MyWalletViewFactory create(MyWalletModule module) {
        return new MyWalletViewFactory(module);
    }

    /**
     * Returns the module's own field every time, so repeated calls give the same view object.
     */
    public WalletInitContract.View2 provideMyWalletView() {
        return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object get() {
        return provideMyWalletView();
    }
}
