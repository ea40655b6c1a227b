/*
 * Binds NoticeListActivity's tab layout, pager and toolbar text view to its layout, and routes
 * clicks on the toolbar text to onViewClicked. The constructor finds each view by id, checks its
 * type and stores it on the activity. It also keeps the toolbar view so unbind can remove that
 * view's click listener. unbind clears the fields and the listener once; calling it again throws
 * IllegalStateException.
 */
package com.melridor.xinfinance.component.mine.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melridor.xinfinance.commonres.view.SlideViewPager;
import com.melridor.xinfinance.component.mine.R;
import com.melridor.xinfinance.component.mine.mvp.ui.view.OrderTabLayout;

public class NoticeListActivity_ViewBinding implements Unbinder {
  private NoticeListActivity target;

  private View toolbarRightView;

  @UiThread
  public NoticeListActivity_ViewBinding(final NoticeListActivity target, View source) {
    this.target = target;

    View view;
    target.tabNoticeList = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabNoticeList'", OrderTabLayout.class);
    target.vpNoticeList = Utils.findRequiredViewAsType(source, R.id.vp_notice_list, "field 'vpNoticeList'", SlideViewPager.class);
    view = Utils.findRequiredView(source, R.id.toolbar_right, "field 'toolbarRight' and method 'onViewClicked'");
    target.toolbarRight = Utils.castView(view, R.id.toolbar_right, "field 'toolbarRight'", TextView.class);
    toolbarRightView = view;
    // Clicks on the toolbar text go through a debouncing listener to the activity's onViewClicked.
    // The listener captures target, the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NoticeListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabNoticeList = null;
    target.vpNoticeList = null;
    target.toolbarRight = null;

    // The listener is removed so the toolbar view no longer holds a reference to the activity.
    toolbarRightView.setOnClickListener(null);
    toolbarRightView = null;
  }
}
