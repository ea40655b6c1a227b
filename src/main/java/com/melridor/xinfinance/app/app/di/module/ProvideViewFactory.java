/*
 * Supplies the view stored in a MainModule: get() reads it through provideView and throws a
 * NullPointerException if the module was built with a null view.
 */
package com.melridor.xinfinance.app.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.melridor.xinfinance.app.app.mvp.contract.MainContract;

public final class ProvideViewFactory implements Factory<MainContract.View2> {
  private final MainModule module;

  public ProvideViewFactory(MainModule module) {
    this.module = module;
  }

  public static ProvideViewFactory create(MainModule module) {
    return new ProvideViewFactory(module);
  }

  @Override
  public MainContract.View2 get() {
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
