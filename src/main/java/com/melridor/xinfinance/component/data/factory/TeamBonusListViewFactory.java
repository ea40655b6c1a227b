/*
 * Hands out the TeamBonusContract.View2 stored in a TeamBonusListModule. A null view throws a
 * NullPointerException with the message on every request.
 */
package com.melridor.xinfinance.component.data.factory;

import com.melridor.xinfinance.component.data.mvp.contract.TeamBonusContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TeamBonusListViewFactory implements Factory {

    private final TeamBonusListModule module;

    public TeamBonusListViewFactory(TeamBonusListModule module) {
        this.module = module;
    }

    public static TeamBonusListViewFactory create(TeamBonusListModule module) {
        return new TeamBonusListViewFactory(module);
    }

    /**
     * Reads the module's single field each time, so repeated calls give back the same view object.
     */
    public TeamBonusContract.View2 provideTeamBonusListView() {
        return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object get() {
        return provideTeamBonusListView();
    }
}
