/*
 * Declares the team bonus pair with two requests: a summary list, and a detail list picked by an
 * integer type. Each model call emits BaseJson. The view shows the TeamBonusListBean list and the
 * TeamBonusDetailListBean list respectively.
 */
package com.melridor.xinfinance.component.data.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.melridor.xinfinance.commonsdk.bean.BaseJson;
import com.melridor.xinfinance.component.data.mvp.model.entity.TeamBonusDetailListBean;
import com.melridor.xinfinance.component.data.mvp.model.entity.TeamBonusListBean;

import io.reactivex.Observable;

import java.util.List;

public interface TeamBonusContract {
    interface View2 extends IView {

        void showTeamBonusList(List<TeamBonusListBean> teamBonusList);

        void showTeamBonusDetail(List<TeamBonusDetailListBean> list);
    }
    interface Model extends IModel{

        Observable<BaseJson> getTeamBonusList();

        Observable<BaseJson> getTeamBonusDetail(int type);
    }

}
