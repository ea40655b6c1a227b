/*
 * Binds LockListActivity's list, refresh layout and search field to its fields and sends clicks on
 * the iv_right view to onViewClicked. Each lookup fails if the id is missing or the view is of
 * another type. unbind clears those fields and the click listener, and it throws if it is called a
 * second time.
 */
package com.melridor.xinfinance.component.data.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melridor.xinfinance.commonres.view.ClearEditText;
import com.melridor.xinfinance.component.data.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LockListActivity_ViewBinding implements Unbinder {
  private LockListActivity target;

  /**
   * iv_right has no field on the activity, so the view is kept here only so unbind can remove its
   * listener.
   */
  private View rightButtonView;

  @UiThread
  public LockListActivity_ViewBinding(final LockListActivity target, View source) {
    this.target = target;

    View view;
    target.rvLockList = Utils.findRequiredViewAsType(source, R.id.rv_lock_list, "field 'rvLockList'", RecyclerView.class);
    target.srlLockList = Utils.findRequiredViewAsType(source, R.id.srl_lock_list, "field 'srlLockList'", SmartRefreshLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.iv_right, "method 'onViewClicked'");
    rightButtonView = view;
    // The debouncing listener ignores a second tap that comes before its re-enable runs, so a
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LockListActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvLockList = null;
    target.srlLockList = null;
    target.etSearch = null;

    rightButtonView.setOnClickListener(null);
    rightButtonView = null;
  }
}
