/*
 * Assigns DataListPageFragment's RecyclerView and SmartRefreshLayout from source by id, and throws
 * if either id is missing. unbind nulls both fields.
 */
package com.melridor.xinfinance.component.data.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melridor.xinfinance.component.data.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DataListPageFragment_ViewBinding implements Unbinder {
  private DataListPageFragment target;

  @UiThread
  public DataListPageFragment_ViewBinding(DataListPageFragment target, View source) {
    this.target = target;

    target.rvDataList = Utils.findRequiredViewAsType(source, R.id.rv_data_list, "field 'rvDataList'", RecyclerView.class);
    target.srlDataList = Utils.findRequiredViewAsType(source, R.id.srl_data_list, "field 'srlDataList'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DataListPageFragment target = this.target;
    // unbind may run only once. A second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvDataList = null;
    target.srlDataList = null;
  }
}
