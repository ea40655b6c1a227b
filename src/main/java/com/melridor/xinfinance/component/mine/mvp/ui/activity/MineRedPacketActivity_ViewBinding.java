/*
 * Binds MineRedPacketActivity's toolbar, list, refresh layout and tip icon, and sends tip-icon
 * clicks to the empty onViewClicked(). The activity's initData also sets a click listener on the
 * same icon. setOnClickListener keeps only the last listener assigned, so which handler runs
 * depends on the order of these calls. unbind() clears the four fields and the tip icon's
 * listener, and it throws if called twice.
 */
package com.melridor.xinfinance.component.mine.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melridor.xinfinance.component.mine.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MineRedPacketActivity_ViewBinding implements Unbinder {
  private MineRedPacketActivity target;

  /**
   * Kept only so unbind() can remove the tip icon's listener, whichever listener is set at that
   * point.
   */
  private View viewIvTip;

  @UiThread
  public MineRedPacketActivity_ViewBinding(final MineRedPacketActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_tip, "field 'ivTip' and method 'onViewClicked'");
    target.ivTip = Utils.castView(view, R.id.iv_tip, "field 'ivTip'", ImageView.class);
    viewIvTip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    // These three views are bound as fields only, without click handlers.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rvPacketList = Utils.findRequiredViewAsType(source, R.id.rv_packet_list, "field 'rvPacketList'", RecyclerView.class);
    target.srlPacketList = Utils.findRequiredViewAsType(source, R.id.srl_packet_list, "field 'srlPacketList'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineRedPacketActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTip = null;
    target.toolbar = null;
    target.rvPacketList = null;
    target.srlPacketList = null;

    viewIvTip.setOnClickListener(null);
    viewIvTip = null;
  }
}
