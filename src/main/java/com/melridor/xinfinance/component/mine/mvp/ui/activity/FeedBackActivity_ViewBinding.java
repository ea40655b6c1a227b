/*
 * Binds FeedBackActivity's views: the constructor finds each required view under the given root,
 * casts it into the activity's fields and routes clicks on the toolbar action and the commit
 * button to onViewClicked through debouncing listeners. unbind clears those fields and listeners
 * and can run only once.
 */
package com.melridor.xinfinance.component.mine.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melridor.xinfinance.component.mine.R;

public class FeedBackActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; null marks the binding as already cleared.
   */
  private FeedBackActivity target;

  /**
   * Kept only so unbind can detach its click listener.
   */
  private View toolbarRightView;

  /**
   * The commit button has no field in the activity, only this click route.
   */
  private View commitView;

  @UiThread
  public FeedBackActivity_ViewBinding(final FeedBackActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout; the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.toolbar_right, "field 'toolbarRight' and method 'onViewClicked'");
    target.toolbarRight = Utils.castView(view, R.id.toolbar_right, "field 'toolbarRight'", TextView.class);
    toolbarRightView = view;
    // DebouncingOnClickListener filters rapid repeated taps before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTextQuantity = Utils.findRequiredViewAsType(source, R.id.tv_text_quantity, "field 'tvTextQuantity'", TextView.class);
    target.etFeedContent = Utils.findRequiredViewAsType(source, R.id.et_feed_content, "field 'etFeedContent'", EditText.class);
    target.etFeedContentOrder = Utils.findRequiredViewAsType(source, R.id.et_feed_content_order, "field 'etFeedContentOrder'", EditText.class);
    target.tvPictureQuantity = Utils.findRequiredViewAsType(source, R.id.tv_picture_quantity, "field 'tvPictureQuantity'", TextView.class);
    target.rvImageList = Utils.findRequiredViewAsType(source, R.id.rv_image_list, "field 'rvImageList'", RecyclerView.class);
    target.svFeedback = Utils.findRequiredViewAsType(source, R.id.sv_feedback, "field 'svFeedback'", ScrollView.class);
    target.rvFeedBackType = Utils.findRequiredViewAsType(source, R.id.rv_feedback_type, "field 'rvFeedBackType'", RecyclerView.class);
    target.rlFeedBackOrder = Utils.findRequiredViewAsType(source, R.id.rl_feed_back_order, "field 'rlFeedBackOrder'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_feed_back_commit, "method 'onViewClicked'");
    commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedBackActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarRight = null;
    target.tvTextQuantity = null;
    target.etFeedContent = null;
    target.etFeedContentOrder = null;
    target.tvPictureQuantity = null;
    target.rvImageList = null;
    target.svFeedback = null;
    target.rvFeedBackType = null;
    target.rlFeedBackOrder = null;

    // Removing the listeners drops their references to the activity.
    toolbarRightView.setOnClickListener(null);
    toolbarRightView = null;
    commitView.setOnClickListener(null);
    commitView = null;
  }
}
