/*
 * Shows the user's paged red-packet list with pull-to-refresh and load-more, plus a tip dialog
 * opened from an info icon. initData sets up the list and the dialog, then asks the presenter for
 * page 1. The refresh and load-more callbacks change pageNum and ask again, and the presenter
 * answers through showRedPackets. The activity and RedPacketAdapter share redPacketList, so every
 * change to it is followed by notifyDataSetChanged, and pageNum decides whether a result replaces
 * the list or is appended.
 */
package com.melridor.xinfinance.component.mine.mvp.ui.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ScreenUtils;
import com.jaeger.library.StatusBarUtil;
import com.jess.arms.di.component.AppComponent;
import com.melridor.xinfinance.commonsdk.base.BaseActivity;
import com.melridor.xinfinance.commonsdk.util.UserRouteUtils;
import com.melridor.xinfinance.component.mine.R;
import com.melridor.xinfinance.component.mine.R2;
import com.melridor.xinfinance.component.mine.di.DaggerMineRedPacketComponent;
import com.melridor.xinfinance.component.mine.mvp.contract.RedPacketContract;
import com.melridor.xinfinance.component.mine.mvp.model.entity.RedPacketBean;
import com.melridor.xinfinance.component.mine.mvp.presenter.MineRedPacketPresenter;
import com.melridor.xinfinance.component.mine.mvp.ui.adapter.RedPacketAdapter;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/mine/RedPacketActivity")
public class MineRedPacketActivity extends BaseActivity<MineRedPacketPresenter> implements RedPacketContract.View2 {

  @BindView(R2.id.toolbar)
  Toolbar toolbar;
  @BindView(R2.id.rv_packet_list)
  RecyclerView rvPacketList;
  @BindView(R2.id.srl_packet_list)
  SmartRefreshLayout srlPacketList;

  /**
   * The page most recently requested; 1 means the next result replaces the list instead of
   * appending to it.
   */
  private int pageNum = 1;
  private int pageSize = 10;
  private List<RedPacketBean> redPacketList = new ArrayList<>();
  RedPacketAdapter redPacketAdapter;
  DialogPlus tipDialog;
  @BindView(R2.id.iv_tip)
  ImageView ivTip;

  /**
   * Builds the dialog once, and setCancelable(false) leaves a click on iv_close as the only way to
   * dismiss it. Its width is the screen width minus 80 dp, e.g. 1080 px minus 240 px at density 3
   * gives 840 px.
   */
  private void initTipDialog() {
    tipDialog = DialogPlus.newDialog(this)
        .setContentHolder(new ViewHolder(R.layout.dialog_red_packet_tip))
        .setGravity(Gravity.CENTER)
        .setContentWidth(ScreenUtils.getScreenWidth() - DensityUtil.dp2px(80.0F))
        .setContentBackgroundResource(R.color.public_color_transparent)
        .setCancelable(false)
        .setOnClickListener(((dialog, view) -> {
          if (view.getId() == R.id.iv_close) {
            dialog.dismiss();
          }
        }))
        .create();
  }

  private void initRecyclerView() {
    rvPacketList.setLayoutManager(new LinearLayoutManager(this));
    redPacketAdapter = new RedPacketAdapter(R.layout.item_red_packet_list, redPacketList);
    rvPacketList.setAdapter(redPacketAdapter);
    // bindToRecyclerView comes before setEmptyView, which inflates the empty layout by id against
    // the bound list; that layout shows while redPacketList is empty.
    redPacketAdapter.bindToRecyclerView(rvPacketList);
    redPacketAdapter.setEmptyView(R.layout.view_redpacket_empty);
    redPacketAdapter.setOnItemClickListener((adapter, view, position) -> {

      // Status 1 opens the wallet screen, 0 and 2 show different toasts, and any other value does
      // nothing.
      int status = redPacketList.get(position).getStatus();
      String msg;
      switch (status) {
        case 0:
          msg = "无成功办卡订单，无法拆包";
          showToast(msg);
          break;
        case 1:
          UserRouteUtils.routeToTopActivity("/data/MyWalletActivity");
          break;

        case 2:
          msg = "红包已过期";
          showToast(msg);
          break;
      }
    });

    srlPacketList.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
      @Override
      public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Refresh goes back to page 1, so showRedPackets clears the old items before adding the
        // new ones.
        pageNum = 1;
        presenter.loadRedPacketList(pageNum, pageSize);
      }

      @Override
      public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Load-more advances the page before the request, e.g. from 2 to 3, and the result is
        // appended.
        pageNum++;
        presenter.loadRedPacketList(pageNum, pageSize);
      }
    });
  }

  @Override
  public int initView(@Nullable Bundle savedInstanceState) {
    return R.layout.activity_mine_red_packet;
  }

  @Override
  public void setupActivityComponent(@NonNull AppComponent appComponent) {
    DaggerMineRedPacketComponent
        .builder()
        .appComponent(appComponent)
        .view(this)
        .build()
        .inject(this);
  }

  @Override
  public void showRedPackets(List<RedPacketBean> redPackets) {

    // Calling both finish methods lets this one callback end either indicator, whichever one is
    // running.
    srlPacketList.finishRefresh();
    srlPacketList.finishLoadMore();

    // The 10 here duplicates pageSize, so change both together. For example, a 7-item page takes
    // the finishLoadMoreWithNoMoreData() branch and a full 10-item page does not.
    if (redPackets.size() < 10) {
      srlPacketList.finishLoadMoreWithNoMoreData();
    }

    // Page 1 replaces the content; later pages append to what is already shown.
    if (pageNum == 1) {
      redPacketList.clear();
    }
    redPacketList.addAll(redPackets);
    redPacketAdapter.notifyDataSetChanged();
  }

  @Override
  public void onDataReady() {

  }

  @Override
  public void initData(@Nullable Bundle savedInstanceState) {
    // The list and the dialog must exist before the first load and before the tip icon can be
    // clicked.
    setTitle("办卡红包");
    StatusBarUtil.setLightMode(this);
    initRecyclerView();
    initTipDialog();
    ivTip.setOnClickListener((click) -> {
      // The isShowing check stops a second tap from showing the dialog again while it is open.
      if (tipDialog != null && !tipDialog.isShowing()) {
        tipDialog.show();
      }
    });

    presenter.loadRedPacketList(pageNum, pageSize);
  }

  @OnClick(R2.id.iv_tip)
  public void onViewClicked() {
  }

  @Override
  public void onErrorRetry() {

  }

  @Override
  public void showToast(@NonNull String message) {
    // A null message throws here before it reaches showMessage.
    com.jess.arms.utils.Preconditions.checkNotNull(message);
    showMessage(message);
  }

  @Override
  public void killMyself() {
    finish();
  }
}
