/*
 * Dagger Factory that returns the UserInfoContract.View2 kept in MineModule on each call to get().
 */
package com.melridor.xinfinance.component.mine.di2;

import com.melridor.xinfinance.component.mine.mvp.contract.UserInfoContract;

public final class MineViewFactory implements dagger.internal.Factory<UserInfoContract.View2> {
    private final MineModule module;

    public MineViewFactory(MineModule module) {
        this.module = module;
    }

    public static MineViewFactory create(MineModule module) {
        return new MineViewFactory(module);
    }

    @Override // javax.inject.Provider
    public UserInfoContract.View2 get() {
        return provideView();
    }

    public UserInfoContract.View2 provideView() {
        // A module built with a null view makes this throw NullPointerException instead of
        // returning null.
        return dagger.internal.Preconditions.checkNotNull(this.module.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
