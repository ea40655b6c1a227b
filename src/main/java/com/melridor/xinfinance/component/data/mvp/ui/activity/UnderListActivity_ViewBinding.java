/*
 * Looks up the search box, list and refresh layout of UnderListActivity in its inflated layout and
 * stores them in the activity. On unbind it nulls all three so the activity no longer holds those
 * views; unbinding twice throws.
 */
package com.melridor.xinfinance.component.data.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melridor.xinfinance.commonres.view.ClearEditText;
import com.melridor.xinfinance.component.data.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class UnderListActivity_ViewBinding implements Unbinder {
  private UnderListActivity target;

  @UiThread
  public UnderListActivity_ViewBinding(UnderListActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent or the view has a different type.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", ClearEditText.class);
    target.rvUnderList = Utils.findRequiredViewAsType(source, R.id.rv_under_list, "field 'rvUnderList'", RecyclerView.class);
    target.srlUnderList = Utils.findRequiredViewAsType(source, R.id.srl_under_list, "field 'srlUnderList'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UnderListActivity target = this.target;
    // Clearing target first makes any later unbind call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.rvUnderList = null;
    target.srlUnderList = null;
  }
}
