/*
 * A Dagger-style factory for the withdrawal model contract. It takes a TakeMoneyModel from its
 * provider, passes it to TakeMoneyModule.provideTakeMoneyModel, and rejects a null result.
 */
package com.melridor.xinfinance.component.data.factory;

import com.melridor.xinfinance.component.data.mvp.contract.TakeMoneyInitContract;
import com.melridor.xinfinance.component.data.mvp.model.TakeMoneyModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class TakeMoneyModelFactory implements Factory {
  private final TakeMoneyModule module;
  private final Provider<TakeMoneyModel> temp_model_parameterProvider;

  public TakeMoneyModelFactory(TakeMoneyModule module,
                               Provider<TakeMoneyModel> temp_model_parameterProvider) {
    this.module = module;
    this.temp_model_parameterProvider = temp_model_parameterProvider;
  }

  @Override
  public Object get() {
    // Delegates to provideModel, so each call asks the provider and the module again.
    return provideModel();
  }

  public static TakeMoneyModelFactory create(TakeMoneyModule module,
      Provider<TakeMoneyModel> temp_model_parameterProvider) {
    return new TakeMoneyModelFactory(module, temp_model_parameterProvider);
  }

  public TakeMoneyInitContract.Model provideModel() {
    // If the module returns null, checkNotNull throws a NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideTakeMoneyModel(temp_model_parameterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
