/*
 * Dagger Factory that returns the BindContract.View2 from its LoginModule each time get() runs.
 */
package com.melridor.xinfinance.component.mine.di2;

import com.melridor.xinfinance.component.mine.mvp.contract.BindContract;

public final class LoginViewFactory implements dagger.internal.Factory<BindContract.View2> {
    private final LoginModule module;

    public LoginViewFactory(LoginModule module) {
        this.module = module;
    }

    public static LoginViewFactory create(LoginModule module) {
        return new LoginViewFactory(module);
    }

    @Override // javax.inject.Provider
    public BindContract.View2 get() {
        return provideView();
    }

    public BindContract.View2 provideView() {
        // Rejects a null view with NullPointerException; a non-null view comes back as the same
        // reference each time.
        return dagger.internal.Preconditions.checkNotNull(this.module.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
