/*
 * Holds the TeamBonusContract.View2 passed to the constructor, and returns a TeamBonusListModel
 * unchanged as the contract's Model.
 */
package com.melridor.xinfinance.component.data.factory;

import com.melridor.xinfinance.component.data.mvp.contract.TeamBonusContract;
import com.melridor.xinfinance.component.data.mvp.model.TeamBonusListModel;

public class TeamBonusListModule {


    /**
     * Stored as given; a null value only fails when TeamBonusListViewFactory asks for it.
     */
    private TeamBonusContract.View2 view;


    public TeamBonusListModule(TeamBonusContract.View2 view) {
        this.view = view;
    }

    TeamBonusContract.Model provideTeamBonusListModel(TeamBonusListModel model) {
        return model;
    }

    TeamBonusContract.View2 getView() {
        return this.view;
    }

}
