/*
 * Declares the one method that fills a TeamBonusListActivity with its dependencies.
 */
package com.melridor.xinfinance.component.data.dagger;

import com.melridor.xinfinance.component.data.mvp.ui.activity.TeamBonusListActivity;

public interface TeamBonusListActivityInjector {

    //绑定页面
    void injectTeamBonusListActivity(TeamBonusListActivity activity);

}
