/*
 * Returns the HelpListContract view held by PersonInviteModule and throws NullPointerException if
 * it is null. The check happens at get() time, not when the module is created.
 */
package com.melridor.xinfinance.component.mine.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.melridor.xinfinance.component.mine.mvp.contract.HelpListContract;

public final class PersonInviteViewFactory implements Factory {
    private final PersonInviteModule module;

    public PersonInviteViewFactory(PersonInviteModule module) {
        this.module = module;
    }

    public static PersonInviteViewFactory create(PersonInviteModule module) {
        return new PersonInviteViewFactory(module);
    }

    public HelpListContract.View2 providePersonInviteView() {
        return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object get() {
        // Re-reads the module on every get(); this factory caches nothing.
        return providePersonInviteView();
    }
}
