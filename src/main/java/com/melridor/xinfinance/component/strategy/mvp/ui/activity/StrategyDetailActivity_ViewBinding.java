/*
 * Connects StrategyDetailActivity's annotated fields and its click handler to views in the
 * inflated layout. The constructor looks up each required view, casts it and writes it into the
 * activity, then attaches click listeners to the two bar containers. unbind reverses this,
 * clearing the fields and the listeners so the activity no longer holds the views.
 */
package com.melridor.xinfinance.component.strategy.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melridor.xinfinance.component.strategy.R;

public class StrategyDetailActivity_ViewBinding implements Unbinder {
  private StrategyDetailActivity target;

  /**
   * Kept so unbind can remove the listener from the same view it was set on.
   */
  private View collectView;

  private View shareView;

  @UiThread
  public StrategyDetailActivity_ViewBinding(final StrategyDetailActivity target, View source) {
    this.target = target;

    View view;
    target.wvStrategyDetail = Utils.findRequiredViewAsType(source, R.id.wv_strategy_detail, "field 'wvStrategyDetail'", WebView.class);
    target.ivItemStrategyCollect = Utils.findRequiredViewAsType(source, R.id.iv_item_strategy_collect, "field 'ivItemStrategyCollect'", ImageView.class);
    target.tvItemStrategyCollect = Utils.findRequiredViewAsType(source, R.id.tv_item_strategy_collect, "field 'tvItemStrategyCollect'", TextView.class);
    target.tvItemStrategyShare = Utils.findRequiredViewAsType(source, R.id.tv_item_strategy_share, "field 'tvItemStrategyShare'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_item_strategy_detail_collect, "method 'onViewClicked'");
    collectView = view;
    // DebouncingOnClickListener drops rapid repeat clicks; both containers forward to
    // onViewClicked, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_item_strategy_detail_share, "method 'onViewClicked'");
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StrategyDetailActivity target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wvStrategyDetail = null;
    target.ivItemStrategyCollect = null;
    target.tvItemStrategyCollect = null;
    target.tvItemStrategyShare = null;

    collectView.setOnClickListener(null);
    collectView = null;
    shareView.setOnClickListener(null);
    shareView = null;
  }
}
