/*
 * Hands out the TakeMoneyInitContract.View2 held by a TakeMoneyModule. Each request checks the
 * view for null, so a module built without a view fails here and not when it is constructed.
 */
package com.melridor.xinfinance.component.data.factory;

import com.melridor.xinfinance.component.data.mvp.contract.TakeMoneyInitContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TakeMoneyViewFactory implements Factory {

    /**
     * The fully qualified type names the same TakeMoneyModule that the constructor takes.
     */
    private final com.melridor.xinfinance.component.data.factory.TakeMoneyModule module;

    public TakeMoneyViewFactory(TakeMoneyModule module) {
        this.module = module;
    }

    public static TakeMoneyViewFactory create(TakeMoneyModule module) {
        return new TakeMoneyViewFactory(module);
    }

    /**
     * Returns the module's stored view on every call, or throws a NullPointerException with the
     * message if it is null.
     */
    public TakeMoneyInitContract.View2 provideTakeMoneyView() {
        return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object get() {
        return provideTakeMoneyView();
    }
}
