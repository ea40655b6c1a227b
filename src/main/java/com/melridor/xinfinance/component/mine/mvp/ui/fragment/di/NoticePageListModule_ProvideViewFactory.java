/*
 * Dagger factory that hands out the view stored in NoticePageListModule, throwing a
 * NullPointerException if the module holds null.
 */
package com.melridor.xinfinance.component.mine.mvp.ui.fragment.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.melridor.xinfinance.component.mine.mvp.ui.fragment.mvp.contract.NoticeListContract;

public final class NoticePageListModule_ProvideViewFactory implements Factory<NoticeListContract.View> {
  private final NoticePageListModule module;

  public NoticePageListModule_ProvideViewFactory(NoticePageListModule module) {
    this.module = module;
  }

  @Override
  public NoticeListContract.View get() {
    // Returns the same view instance on every call, because provideView only returns the field set
    // in the module's constructor.
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NoticePageListModule_ProvideViewFactory create(NoticePageListModule module) {
    return new NoticePageListModule_ProvideViewFactory(module);
  }
}
