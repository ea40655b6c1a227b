/*
 * Hands out the MyFeedBackContract view held by a MyFeedBackModule and throws NullPointerException
 * when the module returns null for it.
 */
package com.melridor.xinfinance.component.mine.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.melridor.xinfinance.component.mine.mvp.contract.MyFeedBackContract;

public final class IdentifyViewFactory implements Factory {
    private final MyFeedBackModule module;

    public IdentifyViewFactory(MyFeedBackModule module) {
        this.module = module;
    }

    public static IdentifyViewFactory create(MyFeedBackModule module) {
        return new IdentifyViewFactory(module);
    }

    public MyFeedBackContract.View2 provideIdentifyView() {
        return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object get() {
        // Each get() calls module.getView() again; nothing is kept in this factory, and the result
        // is typed as Object.
        return provideIdentifyView();
    }
}
