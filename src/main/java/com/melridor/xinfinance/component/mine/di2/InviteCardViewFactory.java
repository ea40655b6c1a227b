/*
 * Dagger Factory that hands out the InviteContract.View2 held by its InviteCardModule, checking it
 * for null on each get().
 */
package com.melridor.xinfinance.component.mine.di2;

import com.melridor.xinfinance.component.mine.mvp.contract.InviteContract;

public final class InviteCardViewFactory implements dagger.internal.Factory<InviteContract.View2> {
    private final InviteCardModule module;

    public InviteCardViewFactory(InviteCardModule module) {
        this.module = module;
    }

    public static InviteCardViewFactory create(InviteCardModule module) {
        return new InviteCardViewFactory(module);
    }

    @Override // javax.inject.Provider
    public InviteContract.View2 get() {
        return provideView();
    }

    public InviteContract.View2 provideView() {
        // A null view stored in the module surfaces here as a NullPointerException with this
        // message.
        return dagger.internal.Preconditions.checkNotNull(this.module.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
