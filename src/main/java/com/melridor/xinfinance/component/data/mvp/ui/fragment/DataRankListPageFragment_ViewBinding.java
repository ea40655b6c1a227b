/*
 * Assigns DataRankListPageFragment's RecyclerView from source by id and throws if the id is
 * missing. unbind nulls the field, and a second unbind throws because target is already null.
 */
package com.melridor.xinfinance.component.data.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melridor.xinfinance.component.data.R;

public class DataRankListPageFragment_ViewBinding implements Unbinder {
  private DataRankListPageFragment target;

  @UiThread
  public DataRankListPageFragment_ViewBinding(DataRankListPageFragment target, View source) {
    this.target = target;

    target.rvRankList = Utils.findRequiredViewAsType(source, R.id.rv_rank_list, "field 'rvRankList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DataRankListPageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the field is cleared, so the binding cannot be released twice.
    this.target = null;

    target.rvRankList = null;
  }
}
