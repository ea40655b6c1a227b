/*
 * Supplies the ProfileContract view kept by PersonalInformationModule and rejects null with
 * NullPointerException. A module built with a null view therefore fails on the first request, not
 * at construction.
 */
package com.melridor.xinfinance.component.mine.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.melridor.xinfinance.component.mine.mvp.contract.ProfileContract;

public final class PersonalInformationViewFactory implements Factory {
    private final PersonalInformationModule module;

    public PersonalInformationViewFactory(PersonalInformationModule module) {
        this.module = module;
    }

    public static PersonalInformationViewFactory create(PersonalInformationModule module) {
        return new PersonalInformationViewFactory(module);
    }

    public ProfileContract.View2 providePersonalInformationView() {
        return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object get() {
        // Each get() goes back to the module; no view is cached in this factory.
        return providePersonalInformationView();
    }
}
