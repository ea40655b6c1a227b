/*
 * Dagger Factory that returns the MyBankInfoContract.View2 held by MyBankModule whenever get() is
 * called.
 */
package com.melridor.xinfinance.component.mine.di2;

import com.melridor.xinfinance.component.mine.mvp.contract.MyBankInfoContract;

public final class MyBankViewFactory implements dagger.internal.Factory<MyBankInfoContract.View2> {
    private final MyBankModule module;

    public MyBankViewFactory(MyBankModule module) {
        this.module = module;
    }

    public static MyBankViewFactory create(MyBankModule module) {
        return new MyBankViewFactory(module);
    }

    @Override // javax.inject.Provider
    public MyBankInfoContract.View2 get() {
        return provideView();
    }

    public MyBankInfoContract.View2 provideView() {
        // Throws NullPointerException when the module's view is null; otherwise it returns that
        // same view each time.
        return dagger.internal.Preconditions.checkNotNull(this.module.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
