/*
 * Shows the team bonus entries in a list whose rows open and close on tap, and fetches detail rows
 * for a row when it opens. initData builds the list, then asks the presenter for entries. Results
 * come back through showTeamBonusList, which refills bonusList, and showTeamBonusDetail, which
 * hands the detail rows to the adapter. Each row's open state lives on its bean. A tap toggles it,
 * and an event-bus message tagged "datateam_bonus_status" can set it from elsewhere.
 */
package com.melridor.xinfinance.component.data.mvp.ui.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import com.jess.arms.utils.Preconditions;
import com.jaeger.library.StatusBarUtil;
import com.melridor.xinfinance.commonsdk.base.BaseActivity;
import com.melridor.xinfinance.component.data.R;
import com.melridor.xinfinance.component.data.R2;
import com.melridor.xinfinance.component.data.dagger.TeamBonusListComponent;
import com.melridor.xinfinance.component.data.factory.TeamBonusListModule;
import com.melridor.xinfinance.component.data.mvp.contract.TeamBonusContract;
import com.melridor.xinfinance.component.data.mvp.model.entity.TeamBonusDetailListBean;
import com.melridor.xinfinance.component.data.mvp.model.entity.TeamBonusListBean;
import com.melridor.xinfinance.component.data.mvp.presenter.TeamBonusListPresenter;
import com.melridor.xinfinance.component.data.mvp.ui.adapter.TeamBonusListAdapter;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.internal.CancelAdapt;

import org.simple.eventbus.Subscriber;

@Route(path = "/data/TeamBonusListActivity")
public class TeamBonusListActivity extends BaseActivity<TeamBonusListPresenter> implements TeamBonusContract.View2, CancelAdapt{

    @BindView(R2.id.rv_team_bonus)
    RecyclerView rvTeamBonus;

    /**
     * This exact list is passed to the adapter in initRecyclerView, so it is cleared and refilled
     * in place and never reassigned.
     */
    private List<TeamBonusListBean> bonusList = new ArrayList<>();
    private TeamBonusListAdapter bonusAdapter;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_team_bonus_list;
    }

    @Override
    public void setupActivityComponent(@NonNull com.jess.arms.di.component.AppComponent appComponent) {

        TeamBonusListComponent.newBuilder().initialize(appComponent)
                .teamBonusListModule(new TeamBonusListModule(this)).build().injectTeamBonusListActivity(this);

    }

    @Override
    public void showTeamBonusList(List<TeamBonusListBean> bonusListBeans) {
        // Replaces the whole content, so any open state kept on the previous beans is dropped on
        // reload.
        bonusList.clear();
        bonusList.addAll(bonusListBeans);
        bonusAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDataReady() {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        StatusBarUtil.setLightMode(this);
        setTitle("团队奖励");

        // Runs before the presenter call so that bonusAdapter exists when showTeamBonusList or
        // showTeamBonusDetail is called.
        initRecyclerView();

        // Clears any padding the layout gives the list.
        rvTeamBonus.setPadding(0, 0, 0, 0);
        presenter.getTeamBonusList();
    }

    private void initRecyclerView(){
        bonusAdapter = new TeamBonusListAdapter(R.layout.item_team_bonus, bonusList);

        // Inflated with no parent and shown by the adapter in place of rows while bonusList is
        // empty.
        View emptyView = LayoutInflater.from(this).inflate(R.layout.team_bonus_list_empty, null);
        bonusAdapter.setEmptyView(emptyView);

        // Opening an item loads its detail list
        bonusAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Detail is requested only when a closed row opens; closing just flips the flag. For
            // example, a closed row tapped calls getTeamBonusDetailList and becomes open, and a
            // second tap closes it with no request.
            TeamBonusListBean bonusItem = bonusList.get(position);
            if (!bonusItem.isOpened()){
                presenter.getTeamBonusDetailList(bonusItem.getIncomeId());
            }
            bonusItem.setOpened(!bonusItem.isOpened());
            // The bean was changed in place, so this stores the same object back at its position.
            bonusList.set(position,bonusItem);
            bonusAdapter.notifyItemChanged(position);
        });

        rvTeamBonus.setLayoutManager(new LinearLayoutManager(this));
        // After attaching, change animations are turned off and every duration set to zero, so a
        // toggled row redraws at once; the cast assumes the default animator is a
        // SimpleItemAnimator.
        rvTeamBonus.setAdapter(bonusAdapter);
        ((SimpleItemAnimator) rvTeamBonus.getItemAnimator()).setSupportsChangeAnimations(false);
        rvTeamBonus.getItemAnimator().setAddDuration(0);
        rvTeamBonus.getItemAnimator().setChangeDuration(0);
        rvTeamBonus.getItemAnimator().setMoveDuration(0);
        rvTeamBonus.getItemAnimator().setRemoveDuration(0);
    }

    @Override
    public void showTeamBonusDetail(List<TeamBonusDetailListBean> detailBeans) {
        // Detail rows go to the adapter as one list; no row position is passed with them here.
        bonusAdapter.setDetailList(detailBeans);
    }

    /**
     * 更新单个团队奖励item
     */
    @Subscriber(tag = "datateam_bonus_status")
    public void updateList(String pos){
        // The message is "position,flag": "2,1" opens row 2 and "2,0" closes it, and any flag
        // other than 1 closes. A non-numeric part or a position outside bonusList throws, and no
        // detail is requested here.
        String[] split = pos.split(",");
        int position = Integer.valueOf(split[0]);
        TeamBonusListBean bonusItem = bonusList.get(position);
        int isOpened = Integer.valueOf(split[1]);
        bonusItem.setOpened(isOpened == 1);
        bonusList.set(position, bonusItem);
        bonusAdapter.notifyItemChanged(position);
    }

    @Override
    public void onErrorRetry() {

    }

    @Override
    public void showToast(@NonNull String message) {
        // A null message throws before anything is shown.
        Preconditions.checkNotNull(message);
        showMessage(message);
    }

    @Override
    public void killMyself() {

        finish();
    }
}
