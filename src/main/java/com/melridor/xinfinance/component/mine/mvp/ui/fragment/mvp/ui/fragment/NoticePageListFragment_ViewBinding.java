package com.melridor.xinfinance.component.mine.mvp.ui.fragment.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melridor.xinfinance.component.mine.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Both views are required, so a missing id or a wrong type fails when binding.
 */
public class NoticePageListFragment_ViewBinding implements Unbinder {
  private NoticePageListFragment target;

  @UiThread
  public NoticePageListFragment_ViewBinding(NoticePageListFragment target, View source) {
    this.target = target;

    target.rvNoticeList = Utils.findRequiredViewAsType(source, R.id.rv_notice_list, "field 'rvNoticeList'", RecyclerView.class);
    target.srlNoticeList = Utils.findRequiredViewAsType(source, R.id.srl_notice_list, "field 'srlNoticeList'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoticePageListFragment target = this.target;
    // Unbinding twice throws. Clearing the fields stops the fragment from keeping its views after
    // unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvNoticeList = null;
    target.srlNoticeList = null;
  }
}
