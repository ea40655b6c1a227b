/*
 * Binds team bonus rows by month, each with an expandable nested list of details. convert fills
 * the summary, shows or hides the nested list and its footer from isOpened, and creates a fresh
 * TeamBonusDetailAdapter seeded from detailList; setDetailList later refills detailList and that
 * adapter. Collapsing through the footer updates the row's views at once and posts the row
 * position on the EventBus.
 */
package com.melridor.xinfinance.component.data.mvp.ui.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melridor.xinfinance.commonsdk.util.UserRouteUtils;
import com.melridor.xinfinance.component.data.R;
import com.melridor.xinfinance.component.data.app.view.MaxHeightRecyclerView;
import com.melridor.xinfinance.component.data.mvp.model.entity.TeamBonusDetailListBean;
import com.melridor.xinfinance.component.data.mvp.model.entity.TeamBonusListBean;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

public class TeamBonusListAdapter extends BaseQuickAdapter<TeamBonusListBean, BaseViewHolder> {

    /**
     * Latest details; setDetailList refills it in place, and each bound row takes its own copy.
     */
    private List<TeamBonusDetailListBean> detailList = new ArrayList<>();
    private TeamBonusDetailAdapter detailAdapter;

    public TeamBonusListAdapter(int layoutResId, @Nullable List<TeamBonusListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeamBonusListBean item) {
        TextView tv_item_team_bonus_card = helper.getView(R.id.tv_item_team_bonus_card);
        TextView tv_item_team_bonus_grade = helper.getView(R.id.tv_item_team_bonus_grade);
        TextView tv_item_team_bonus_bonus = helper.getView(R.id.tv_item_team_bonus_bonus);
        TextView tv_item_team_bonus_date = helper.getView(R.id.tv_item_team_bonus_date);
        TextView tv_item_team_bonus_more = helper.getView(R.id.tv_item_team_bonus_more);
        ImageView iv_item_team_bonus_more = helper.getView(R.id.iv_item_team_bonus_more);
        MaxHeightRecyclerView rv_item_team_bonus_list = helper.getView(R.id.rv_item_team_bonus);
        RelativeLayout rl_footer_item_team_bonus_root = helper.getView(R.id.rl_footer_item_team_bonus_root);

        tv_item_team_bonus_card.setText(String.valueOf(item.getTeamCount()));
        tv_item_team_bonus_grade.setText("v" + item.getGradeId());
        tv_item_team_bonus_bonus.setText(UserRouteUtils.formatAmount(item.getTeamBonus()));
        tv_item_team_bonus_date.setText(item.getMonth());
        // Each bind sets the text, arrow icon and both visibilities for either state, since the
        // reused row may have shown the other one.
        if(item.isOpened()){
            tv_item_team_bonus_more.setText("收起详情");
            iv_item_team_bonus_more.setImageResource(R.mipmap.btn_teamrewards_closed);
            rv_item_team_bonus_list.setVisibility(View.VISIBLE);
            rl_footer_item_team_bonus_root.setVisibility(View.VISIBLE);
        }else{
            tv_item_team_bonus_more.setText("查看更多");
            iv_item_team_bonus_more.setImageResource(R.mipmap.btn_teamrewards_put);
            rv_item_team_bonus_list.setVisibility(View.GONE);
            rl_footer_item_team_bonus_root.setVisibility(View.GONE);
        }

        rv_item_team_bonus_list.setLayoutManager(new LinearLayoutManager(mContext));
        // A new detail adapter is created on each bind with its own copy of the details and
        // replaces the field, so setDetailList refills only the adapter from the latest bind.
        detailAdapter = new TeamBonusDetailAdapter(R.layout.item_team_bonus_detail, new ArrayList<>(detailList));
        // The footer collapses only this row's views and does not change the bean's isOpened. The
        // event carries "position,0", for example "3,0" for layout position 3, under the tag
        // datateam_bonus_status.
        rl_footer_item_team_bonus_root.setOnClickListener(v -> {
            tv_item_team_bonus_more.setText("查看更多");
            iv_item_team_bonus_more.setImageResource(R.mipmap.btn_teamrewards_put);
            rv_item_team_bonus_list.setVisibility(View.GONE);
            rl_footer_item_team_bonus_root.setVisibility(View.GONE);
            EventBus.getDefault()
                    .post(helper.getLayoutPosition() + "," + 0, "datateam_bonus_status");
        });
        rv_item_team_bonus_list.setAdapter(detailAdapter);
        // Zero durations and disabled change animations make refills of the nested list appear
        // without animation.
        rv_item_team_bonus_list.getItemAnimator().setAddDuration(0);
        rv_item_team_bonus_list.getItemAnimator().setChangeDuration(0);
        rv_item_team_bonus_list.getItemAnimator().setMoveDuration(0);
        rv_item_team_bonus_list.getItemAnimator().setRemoveDuration(0);
        ((SimpleItemAnimator) rv_item_team_bonus_list.getItemAnimator()).setSupportsChangeAnimations(false);
    }

    /**
     * Must run after at least one row has been bound, since detailAdapter is only assigned in
     * convert. Rows bound earlier keep the copies they took and do not see this list.
     */
    public void setDetailList(List<TeamBonusDetailListBean> list){
        this.detailList.clear();
        this.detailList.addAll(list);
        // getData() is the detail adapter's own backing list, so it is cleared and refilled in
        // place before the adapter is notified.
        detailAdapter.getData().clear();
        detailAdapter.getData().addAll(list);
        detailAdapter.notifyDataSetChanged();
    }
}
