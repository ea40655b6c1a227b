/*
 * Shows a paged, searchable list loaded through the presenter's loadLockList, with keyword,
 * pageIndex and pageSize as the request state shared across calls. initData loads page 1. Refresh
 * resets to page 1 and load-more moves to the next page. A search of two or more characters sets
 * the keyword, and emptying the field clears it; each of these sends a new request. showLockList
 * stops the refresh animations, then replaces the rows on page 1 or appends them on later pages.
 * Row buttons dial the row's mobile number or open an order detail route with it.
 */
package com.melridor.xinfinance.component.data.mvp.ui.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.inputmethod.EditorInfo;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.jaeger.library.StatusBarUtil;
import com.jess.arms.di.component.AppComponent;
import com.melridor.xinfinance.commonres.view.ClearEditText;
import com.melridor.xinfinance.commonsdk.base.BaseActivity;
import com.melridor.xinfinance.commonsdk.util.UserRouteUtils;
import com.melridor.xinfinance.component.data.R;
import com.melridor.xinfinance.component.data.R2;
import com.melridor.xinfinance.component.data.dagger.DaggerLockListComponent;
import com.melridor.xinfinance.component.data.factory.LockListModule;
import com.melridor.xinfinance.component.data.mvp.contract.LockListContract;
import com.melridor.xinfinance.component.data.mvp.model.entity.LockListBean;
import com.melridor.xinfinance.component.data.mvp.presenter.LockListPresenter;
import com.melridor.xinfinance.component.data.mvp.ui.adapter.LockListAdapter;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/data/LockListActivity")
public class LockListActivity extends BaseActivity<LockListPresenter> implements LockListContract.View {
  @BindView(R2.id.et_search)
  ClearEditText etSearch;
  @BindView(R2.id.rv_lock_list)
  RecyclerView rvLockList;
  @BindView(R2.id.srl_lock_list)
  SmartRefreshLayout srlLockList;
  /**
   * The adapter is built over this list, and showLockList changes it in place.
   */
  List<LockListBean> dataList = new ArrayList<>();
  LockListAdapter adapter;
  //锁粉说明弹出框
  DialogPlus dialog;
  /**
   * Read by every loadLockList call, together with pageIndex and pageSize.
   */
  private String keyword = "";
  /**
   * Starts at 1. showLockList compares it with 1 to choose between replacing and appending.
   */
  private int pageIndex = 1;
  private int pageSize = 10;

  @Override
  public int initView(@Nullable Bundle savedInstanceState) {
    return R.layout.activity_lock_list;
  }

  @Override
  public void setupActivityComponent(@NonNull AppComponent appComponent) {
    DaggerLockListComponent.builder()
        .initialize(appComponent)
        .lockListModule(new LockListModule(this))
        .build()
        .inject(this);
  }

  @Override
  public void showLockList(List<LockListBean> lockListBeans) {
    srlLockList.finishRefresh();
    srlLockList.finishLoadMore();

    // Page 1 replaces the rows and later pages append. For example, a 10-row refresh followed by a
    // 4-row load-more gives 14 rows. Load-more is enabled only when a first page has rows and is
    // never disabled in this class.
    if (pageIndex == 1) {
      dataList.clear();
      if (lockListBeans.size() != 0) {
        srlLockList.setEnableLoadMore(true);
      }
    }
    dataList.addAll(lockListBeans);
    adapter.notifyDataSetChanged();
  }

  @Override
  public void initData(@Nullable Bundle savedInstanceState) {
    StatusBarUtil.setLightMode(this);
    setTitle("锁粉用户");
    // Views are set up before the first request so the adapter exists when showLockList runs.
    initViews();
    initDialog();
    // The first request uses an empty keyword, page 1 and 10 rows.
    presenter.loadLockList(keyword, pageIndex, pageSize);
  }

  @Override
  public void showLoading() {

  }

  @Override
  public void hideLoading() {

  }

  @Override
  public void showToast(@NonNull String message) {
    com.jess.arms.utils.Preconditions.checkNotNull(message);
    showMessage(message);
  }

  @Override
  public void killMyself() {
    finish();
  }

  @OnClick(R2.id.iv_right)
  public void onViewClicked() {
    // dialog is built in initData, before any click can reach here.
    dialog.show();
  }

  /**
   * 初始化dialog
   */
  private void initDialog() {
    // Width is the screen width minus DensityUtil.dp2px(80.0f). Clicks on iv_close inside the
    // dialog are handled by the listener below.
    dialog = DialogPlus.newDialog(this)
        .setContentHolder(new ViewHolder(R.layout.dialog_lock_tip))
        .setGravity(Gravity.CENTER)
        .setContentWidth(ScreenUtils.getScreenWidth() - DensityUtil.dp2px(80.0f))
        .setContentBackgroundResource(R.color.public_color_transparent)
        .setCancelable(false)
        .setOnClickListener((dialogPlus, view) -> {
          // Other clicked views leave the dialog open. With setCancelable(false), neither the back
          // button nor an outside tap closes it.
          if (view.getId() == R.id.iv_close) {
            dialogPlus.dismiss();
          }
        })
        .create();
  }

  /**
   * 初始化控件
   */
  private void initViews() {
    rvLockList.setLayoutManager(new LinearLayoutManager(this));
    adapter = new LockListAdapter(R.layout.item_lock_list, dataList);
    // The layout-id form of setEmptyView below inflates against the bound RecyclerView, so binding
    // comes first.
    adapter.bindToRecyclerView(rvLockList);
    rvLockList.setAdapter(adapter);
    adapter.setEmptyView(R.layout.public_list_empty);

    adapter.setOnItemChildClickListener((adapter1, view, position) -> {
      if (view.getId() == R.id.tv_call) {
        PhoneUtils.dial(dataList.get(position).getMobile());
      } else if (view.getId() == R.id.tv_check_order) {
        Bundle bundle = new Bundle();
        // The row's mobile number is passed under "key" to the order detail route.
        bundle.putString("key", dataList.get(position).getMobile());
        UserRouteUtils.routeToTopActivityWithBundle("/mine/OrderDetailActivity", bundle);
      }
    });


    srlLockList.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
      @Override
      public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // pageIndex advances before the response arrives, so showLockList sees a page above 1 and
        // appends.
        pageIndex += 1;
        presenter.loadLockList(keyword, pageIndex, pageSize);
      }

      @Override
      public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resetting to 1 makes the next showLockList replace the rows.
        pageIndex = 1;
        presenter.loadLockList(keyword, pageIndex, pageSize);
      }
    });

    // keyword is stored only after the length check, so a rejected entry is not used by later
    // refresh and load-more requests. Trimming only affects the check: " ab" is accepted and sent
    // with its space. Both branches return true, so the search action is consumed either way.
    etSearch.setOnEditorActionListener((v, actionId, event) -> {
      if (actionId == EditorInfo.IME_ACTION_SEARCH) {
        String input = etSearch.getText().toString();
        if (input.trim().length() >= 2) {
          keyword = input;
          pageIndex = 1;
          presenter.loadLockList(keyword, pageIndex, pageSize);
          KeyboardUtils.hideSoftInput(this);
          return true;
        } else {
          showToast("请输入两位或两位以上字符");
          return true;
        }
      }
      return false;
    });

    etSearch.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable s) {
        // Clearing the field reloads page 1 without a filter, so an old keyword does not carry
        // into later refresh or load-more requests.
        if (s.toString().length() == 0) {
          keyword = "";
          pageIndex = 1;
          presenter.loadLockList(keyword, pageIndex, pageSize);
        }
      }
    });
  }
}
