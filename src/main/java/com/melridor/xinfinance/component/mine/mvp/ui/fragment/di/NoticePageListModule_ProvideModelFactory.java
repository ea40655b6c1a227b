/*
 * Dagger factory that produces the contract Model on demand: each get pulls a NoticePageListModel
 * from its provider, passes it through the module's provideModel, and rejects a null result.
 */
package com.melridor.xinfinance.component.mine.mvp.ui.fragment.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.melridor.xinfinance.component.mine.mvp.ui.fragment.mvp.contract.NoticeListContract;
import com.melridor.xinfinance.component.mine.mvp.ui.fragment.mvp.model.NoticePageListModel;

import javax.inject.Provider;

public final class NoticePageListModule_ProvideModelFactory implements Factory<NoticeListContract.Model> {
  private final NoticePageListModule module;

  private final Provider<NoticePageListModel> modelProvider;

  public NoticePageListModule_ProvideModelFactory(
      NoticePageListModule module, Provider<NoticePageListModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public NoticeListContract.Model get() {
    // Preconditions.checkNotNull throws a NullPointerException with this message when provideModel
    // returns null, so a null model is never handed out.
    return Preconditions.checkNotNull(module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static builder taking the same arguments as the constructor, with no checks of its own.
   */
  public static NoticePageListModule_ProvideModelFactory create(
      NoticePageListModule module, Provider<NoticePageListModel> modelProvider) {
    return new NoticePageListModule_ProvideModelFactory(module, modelProvider);
  }
}
