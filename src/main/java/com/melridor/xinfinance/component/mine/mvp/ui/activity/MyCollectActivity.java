/*
 * Lists the user's saved items and opens the strategy detail screen for the item tapped. The
 * presenter reloads the whole list on every onResume and hands it to showCollects. showCollects
 * replaces the contents of collectList, which MyCollectAdapter also displays. showCollects uses
 * collectAdapter, so initRecyclerView must run before any result arrives.
 */
package com.melridor.xinfinance.component.mine.mvp.ui.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;

import butterknife.BindView;

import com.jaeger.library.StatusBarUtil;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;
import com.melridor.xinfinance.commonsdk.base.BaseActivity;
import com.melridor.xinfinance.commonsdk.util.UserRouteUtils;
import com.melridor.xinfinance.component.mine.R;
import com.melridor.xinfinance.component.mine.R2;
import com.melridor.xinfinance.component.mine.di.DaggerMyCollectComponent;
import com.melridor.xinfinance.component.mine.mvp.contract.CollectContract;
import com.melridor.xinfinance.component.mine.mvp.model.entity.CollectBean;
import com.melridor.xinfinance.component.mine.mvp.presenter.MyCollectPresenter;
import com.melridor.xinfinance.component.mine.mvp.ui.adapter.MyCollectAdapter;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/mine/MyCollectActivity")
public class MyCollectActivity extends BaseActivity<MyCollectPresenter> implements CollectContract.View {

  @BindView(R2.id.rv_collect_list)
  RecyclerView rvCollectList;

  private MyCollectAdapter collectAdapter;
  private List<CollectBean> collectList = new ArrayList<>();

  private void initRecyclerView() {
    // Clears any padding the layout gave the list.
    rvCollectList.setPadding(0, 0, 0, 0);
    rvCollectList.setLayoutManager(new LinearLayoutManager(this));
    collectAdapter = new MyCollectAdapter(R.layout.item_my_collect, collectList);
    rvCollectList.setAdapter(collectAdapter);
    collectAdapter.bindToRecyclerView(rvCollectList);
    collectAdapter.setEmptyView(R.layout.public_list_empty);

    // position indexes collectList directly, the same list the adapter displays.
    collectAdapter.setOnItemClickListener((adapter, view, position) -> {

      CollectBean mCollectBean = collectList.get(position);
      Bundle bundle = new Bundle();
      // Copies the item's id, type, counts, favourite flag and title into the bundle for the
      // detail route.
      bundle.putInt("id", mCollectBean.getId());
      bundle.putInt("type", mCollectBean.getType());
      bundle.putInt("favNum", mCollectBean.getFavNum());
      bundle.putInt("pointNum", mCollectBean.getPointNum());
      bundle.putBoolean("isFavour", mCollectBean.getIsFavour());
      bundle.putString("title", mCollectBean.getTitle());
      // The content is converted from HTML to plain text first, so markup tags are not passed to
      // the detail screen.
      bundle.putString("content", Html.fromHtml(mCollectBean.getContent()).toString());
      UserRouteUtils.routeToTopActivityWithBundle("/strategy/StrategyDetailActivity", bundle);
    });
  }

  @Override
  public int initView(@Nullable Bundle savedInstanceState) {
    return R.layout.activity_my_collect;
  }

  @Override
  public void setupActivityComponent(@NonNull AppComponent appComponent) {
    DaggerMyCollectComponent
        .builder()
        .appComponent(appComponent)
        .view(this)
        .build()
        .inject(this);
  }

  @Override
  public void showCollects(List<CollectBean> collects) {
    // There is no paging here: each result replaces everything, and an empty result leaves the
    // adapter's empty view showing.
    collectList.clear();
    collectList.addAll(collects);
    collectAdapter.notifyDataSetChanged();
  }

  @Override
  public void onDataReady() {

  }

  @Override
  public void initData(@Nullable Bundle savedInstanceState) {
    StatusBarUtil.setLightMode(this);
    setTitle("我的收藏");
    initRecyclerView();
  }

  @Override
  public void onErrorRetry() {

  }

  @Override
  public void showToast(@NonNull String message) {
    Preconditions.checkNotNull(message);
    showMessage(message);
  }

  @Override
  public void killMyself() {
    finish();
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Reloading on each resume refreshes the list when the user comes back from the detail screen.
    presenter.loadCollectList();
  }
}
