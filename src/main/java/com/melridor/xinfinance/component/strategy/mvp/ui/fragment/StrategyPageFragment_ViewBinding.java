/*
 * Ties the list fragment's RecyclerView and SmartRefreshLayout fields to views found by id in the
 * given layout, and unbind later sets them to null. findRequiredViewAsType throws if a view is
 * missing or has another type. A second unbind throws IllegalStateException, because the first
 * call clears target.
 */
package com.melridor.xinfinance.component.strategy.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melridor.xinfinance.component.strategy.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class StrategyPageFragment_ViewBinding implements Unbinder {
  private StrategyPageFragment target;

  @UiThread
  public StrategyPageFragment_ViewBinding(StrategyPageFragment target, View source) {
    this.target = target;

    target.rvStrategyList = Utils.findRequiredViewAsType(source, R.id.rv_strategy_list, "field 'rvStrategyList'", RecyclerView.class);
    target.srlStrategyList = Utils.findRequiredViewAsType(source, R.id.srl_strategy_list, "field 'srlStrategyList'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StrategyPageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvStrategyList = null;
    target.srlStrategyList = null;
  }
}
