/*
 * Supplies TextContract.Model by passing the provider's TextModel through TextModule.provideModel
 * unchanged. DaggerTextComponent gives it a DoubleCheck-cached TextModel provider, so within that
 * component every get yields the same model. A null result throws NullPointerException.
 */
package com.melridor.xinfinance.component.strategy.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.melridor.xinfinance.component.strategy.mvp.contract.TextContract;
import com.melridor.xinfinance.component.strategy.mvp.model.TextModel;

import javax.inject.Provider;

public final class TextProvideModelFactory implements Factory<TextContract.Model> {
  private final TextModule module;

  private final Provider<TextModel> modelProvider;

  public TextProvideModelFactory(TextModule module, Provider<TextModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public TextContract.Model get() {
    return Preconditions.checkNotNull(module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Only stores its arguments; the model is requested on get.
   */
  public static TextProvideModelFactory create(TextModule module,
      Provider<TextModel> modelProvider) {
    return new TextProvideModelFactory(module, modelProvider);
  }
}
