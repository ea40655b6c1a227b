/*
 * Fills the fragment's list and refresh-layout fields from its inflated view, and nulls them again
 * on unbind.
 */
package com.melridor.xinfinance.component.mine.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melridor.xinfinance.component.mine.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OrderListPageFragment_ViewBinding implements Unbinder {
  private OrderListPageFragment target;

  @UiThread
  public OrderListPageFragment_ViewBinding(OrderListPageFragment target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws IllegalStateException if the id is absent or the
    // view has another type.
    target.rlOrderPageList = Utils.findRequiredViewAsType(source, R.id.rl_order_page_list, "field 'rlOrderPageList'", RecyclerView.class);
    target.srlOrderPageList = Utils.findRequiredViewAsType(source, R.id.srl_order_page_list, "field 'srlOrderPageList'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderListPageFragment target = this.target;
    // Unbinding is allowed once; a second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields is what the fragment's null checks on srlOrderPageList guard against.
    target.rlOrderPageList = null;
    target.srlOrderPageList = null;
  }
}
