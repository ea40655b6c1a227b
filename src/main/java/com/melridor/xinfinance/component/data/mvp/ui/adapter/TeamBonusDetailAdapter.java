/*
 * Binds rows of a team's detail list in one of two forms per item: a lone hint line when the item
 * reports isEmpty(), otherwise a team name and a line with the grade and card count.
 */
package com.melridor.xinfinance.component.data.mvp.ui.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melridor.xinfinance.component.data.R;
import com.melridor.xinfinance.component.data.mvp.model.entity.TeamBonusDetailListBean;

import java.util.List;

public class TeamBonusDetailAdapter extends BaseQuickAdapter<TeamBonusDetailListBean, BaseViewHolder> {
    public TeamBonusDetailAdapter(int layoutResId, @Nullable List<TeamBonusDetailListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeamBonusDetailListBean item) {
        TextView tv_item_team_bonus_detail_name = helper.getView(R.id.tv_item_team_bonus_detail_name);
        TextView tv_item_team_bonus_detail_des = helper.getView(R.id.tv_item_team_bonus_detail_des);
        TextView tv_item_team_bonus_detail_hint = helper.getView(R.id.tv_item_team_bonus_detail_hint);

        // Both branches set all three visibilities because a recycled row may have been bound in
        // the other state.
        if(item.isEmpty()){
            tv_item_team_bonus_detail_hint.setVisibility(View.VISIBLE);
            tv_item_team_bonus_detail_name.setVisibility(View.GONE);
            tv_item_team_bonus_detail_des.setVisibility(View.GONE);
        }else{
            tv_item_team_bonus_detail_hint.setVisibility(View.GONE);
            tv_item_team_bonus_detail_name.setVisibility(View.VISIBLE);
            tv_item_team_bonus_detail_des.setVisibility(View.VISIBLE);
            tv_item_team_bonus_detail_name.setText(item.getRealname() + "团队");
            // Grade 3 with 12 cards reads "定级V3|共办卡12张", and the name line appends 团队 to the real
            // name.
            tv_item_team_bonus_detail_des.setText("定级V" + item.getGradeId() + "|共办卡" + item.getTeamCount() + "张");
        }
    }
}
