/*
 * Dagger Factory that returns the PasswordContract.View2 stored in its ChangePhoneNumberModule
 * each time get() is called.
 */
package com.melridor.xinfinance.component.mine.di2;

import com.melridor.xinfinance.component.mine.mvp.contract.PasswordContract;

public final class ChangePhoneNumberViewFactory implements dagger.internal.Factory<PasswordContract.View2> {
    private final ChangePhoneNumberModule module;

    public ChangePhoneNumberViewFactory(ChangePhoneNumberModule module) {
        this.module = module;
    }

    public static ChangePhoneNumberViewFactory create(ChangePhoneNumberModule module) {
        return new ChangePhoneNumberViewFactory(module);
    }

    @Override // javax.inject.Provider
    public PasswordContract.View2 get() {
        return provideView();
    }

    public PasswordContract.View2 provideView() {
        // getView reads the field set by the module constructor, so a null view passed there makes
        // every call throw NullPointerException here.
        return dagger.internal.Preconditions.checkNotNull(this.module.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
