/*
 * Supplies a TeamBonusContract.Model. It takes a TeamBonusListModel from the provider and returns
 * it through TeamBonusListModule unchanged. Each request repeats the provider lookup and the null
 * check, so a null from the module never reaches the caller.
 */
package com.melridor.xinfinance.component.data.factory;

import com.melridor.xinfinance.component.data.mvp.contract.TeamBonusContract;
import com.melridor.xinfinance.component.data.mvp.model.TeamBonusListModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class TeamBonusListModelFactory implements Factory {

    private final TeamBonusListModule module;

    private final Provider<TeamBonusListModel> modelProvider;

    public TeamBonusListModelFactory(TeamBonusListModule module, Provider<TeamBonusListModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    public static TeamBonusListModelFactory create(TeamBonusListModule module, Provider<TeamBonusListModel> modelProvider) {
        return new TeamBonusListModelFactory(module, modelProvider);
    }

    /**
     * If the module's result is null, checkNotNull throws a NullPointerException carrying the
     * message. Otherwise the provider's object is returned.
     */
    public TeamBonusContract.Model provideTeamBonusListModel() {
        return Preconditions.checkNotNull(module.provideTeamBonusListModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Factory is used without a type argument, so get() returns Object, and callers cast it to
     * TeamBonusContract.Model.
     */
    @Override
    public Object get() {
        return provideTeamBonusListModel();
    }
}
