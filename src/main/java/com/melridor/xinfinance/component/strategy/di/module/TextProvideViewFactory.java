/*
 * Returns the View2 stored in the TextModule on each get. A null view, which the module's
 * constructor accepts, throws NullPointerException when the presenter is first built.
 */
package com.melridor.xinfinance.component.strategy.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.melridor.xinfinance.component.strategy.mvp.contract.TextContract;

public final class TextProvideViewFactory implements Factory<TextContract.View2> {
  private final TextModule module;

  public TextProvideViewFactory(TextModule module) {
    this.module = module;
  }

  @Override
  public TextContract.View2 get() {
    return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static TextProvideViewFactory create(TextModule module) {
    return new TextProvideViewFactory(module);
  }
}
