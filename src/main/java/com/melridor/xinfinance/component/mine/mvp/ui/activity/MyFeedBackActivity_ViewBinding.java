/*
 * Connects MyFeedBackActivity's two view fields to the views in its layout and releases them
 * again. The constructor looks up each view in the source view by id and type. unbind clears both
 * fields. It may run only once; a second call throws IllegalStateException because target is
 * already null.
 */
package com.melridor.xinfinance.component.mine.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melridor.xinfinance.component.mine.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyFeedBackActivity_ViewBinding implements Unbinder {
  private MyFeedBackActivity target;

  @UiThread
  public MyFeedBackActivity_ViewBinding(MyFeedBackActivity target, View source) {
    this.target = target;

    target.srlMyFeedBack = Utils.findRequiredViewAsType(source, R.id.srl_my_feed_back, "field 'srlMyFeedBack'", SmartRefreshLayout.class);
    target.rvMyFeedBack = Utils.findRequiredViewAsType(source, R.id.rv_my_feed_back, "field 'rvMyFeedBack'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFeedBackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srlMyFeedBack = null;
    target.rvMyFeedBack = null;
  }
}
