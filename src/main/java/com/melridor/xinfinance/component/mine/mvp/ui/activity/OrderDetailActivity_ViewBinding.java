/*
 * Binds OrderDetailActivity's back icon, pager, search box and count text to its layout, and sends
 * back icon clicks to onViewClicked. The constructor finds each view by id, checks its type and
 * assigns it to the activity. The back icon is also kept here so unbind can clear its click
 * listener. unbind nulls every bound field once and throws IllegalStateException if called again.
 */
package com.melridor.xinfinance.component.mine.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melridor.xinfinance.commonres.view.SlideViewPager;
import com.melridor.xinfinance.component.mine.R;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  private OrderDetailActivity target;

  private View ivBackView;

  @UiThread
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is passed on, so the activity's id check sees iv_back.
        target.onViewClicked(v);
      }
    });
    target.vpOrderPage = Utils.findRequiredViewAsType(source, R.id.vp_order_page, "field 'vpOrderPage'", SlideViewPager.class);
    target.etKey = Utils.findRequiredViewAsType(source, R.id.et_key, "field 'etKey'", EditText.class);
    target.tvOrderCount = Utils.findRequiredViewAsType(source, R.id.tv_order_count, "field 'tvOrderCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.vpOrderPage = null;
    target.etKey = null;
    target.tvOrderCount = null;

    // Removing the listener drops the back icon's reference to the activity, which the listener
    // captured.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
