/*
 * Dagger Factory for PromoteContract.View2 that returns the view stored in IdentifyModule on every
 * get().
 */
package com.melridor.xinfinance.component.mine.di2;

import com.melridor.xinfinance.component.mine.mvp.contract.PromoteContract;

public final class IdentifyViewFactory2 implements dagger.internal.Factory<PromoteContract.View2> {
    private final IdentifyModule module;

    public IdentifyViewFactory2(IdentifyModule module) {
        this.module = module;
    }

    public static IdentifyViewFactory2 create(IdentifyModule module) {
        return new IdentifyViewFactory2(module);
    }

    @Override // javax.inject.Provider
    public PromoteContract.View2 get() {
        return provideView();
    }

    public PromoteContract.View2 provideView() {
        // Fails with NullPointerException if IdentifyModule was built with a null view; otherwise
        // the same view instance comes back on each call.
        return dagger.internal.Preconditions.checkNotNull(this.module.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
