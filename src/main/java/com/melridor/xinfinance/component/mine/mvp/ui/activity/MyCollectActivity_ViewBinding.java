/*
 * Binds MyCollectActivity's single RecyclerView field. No click handlers are attached, so unbind()
 * only clears that field, and it throws if called a second time.
 */
package com.melridor.xinfinance.component.mine.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melridor.xinfinance.component.mine.R;

public class MyCollectActivity_ViewBinding implements Unbinder {
  private MyCollectActivity target;

  @UiThread
  public MyCollectActivity_ViewBinding(MyCollectActivity target, View source) {
    this.target = target;

    // Throws if the layout has no rv_collect_list or if that view is not a RecyclerView.
    target.rvCollectList = Utils.findRequiredViewAsType(source, R.id.rv_collect_list, "field 'rvCollectList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCollectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCollectList = null;
  }
}
