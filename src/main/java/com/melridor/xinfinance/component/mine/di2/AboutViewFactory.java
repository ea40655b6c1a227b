/*
 * Returns the view stored in AboutModule and rejects null with NullPointerException, so a module
 * built with a null view fails at the first get(), not at construction.
 */
package com.melridor.xinfinance.component.mine.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.melridor.xinfinance.component.mine.mvp.contract.UpdateContract;

public final class AboutViewFactory implements Factory {
    private final AboutModule module;

    public AboutViewFactory(AboutModule module) {
        this.module = module;
    }

    public static AboutViewFactory create(AboutModule module) {
        return new AboutViewFactory(module);
    }

    public UpdateContract.View2 provideAboutView() {
        return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object get() {
        // Calls the module again on every get(); this factory stores nothing.
        return provideAboutView();
    }
}
