/*
 * Attaches the activity's RecyclerView and SmartRefreshLayout fields to the views found by id
 * under the given root, and unbind sets them back to null. findRequiredViewAsType fails if a view
 * is missing or is not of the requested type. unbind works once only: a second call throws because
 * target was already cleared.
 */
package com.melridor.xinfinance.component.creditcard.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melridor.xinfinance.component.creditcard.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class InformationListActivity_ViewBinding implements Unbinder {
  private InformationListActivity target;

  @UiThread
  public InformationListActivity_ViewBinding(InformationListActivity target, View source) {
    this.target = target;

    // The quoted field names only label the error raised when the id is absent or the view has
    // another type.
    target.rvInformationList = Utils.findRequiredViewAsType(source, R.id.rv_information_list, "field 'rvInformationList'", RecyclerView.class);
    target.srlInformationList = Utils.findRequiredViewAsType(source, R.id.srl_information_list, "field 'srlInformationList'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InformationListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvInformationList = null;
    target.srlInformationList = null;
  }
}
