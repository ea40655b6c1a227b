/*
 * Exposes the view held by AddAndChangeBankModule as a dagger Factory for
 * ChangeBankContract.View2. It returns module.getView() on each get() and throws if that view is
 * null.
 */
package com.melridor.xinfinance.component.mine.di2;

import com.melridor.xinfinance.component.mine.mvp.contract.ChangeBankContract;

public final class AddAndChangeBankViewFactory implements dagger.internal.Factory<ChangeBankContract.View2> {
    private final AddAndChangeBankModule module;

    public AddAndChangeBankViewFactory(AddAndChangeBankModule module) {
        this.module = module;
    }

    public static AddAndChangeBankViewFactory create(AddAndChangeBankModule module) {
        return new AddAndChangeBankViewFactory(module);
    }

    @Override // javax.inject.Provider
    public ChangeBankContract.View2 get() {
        return provideView();
    }

    public ChangeBankContract.View2 provideView() {
        // Throws NullPointerException when the module holds no view, so a missing view fails at
        // injection time rather than later in the caller.
        return dagger.internal.Preconditions.checkNotNull(this.module.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
