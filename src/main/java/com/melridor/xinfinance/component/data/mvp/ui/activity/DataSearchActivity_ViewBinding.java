/*
 * Connects the search screen's layout views to the activity's fields and sends clicks on the back,
 * search and delete icons to onViewClicked. The constructor looks up each view by id, and a lookup
 * fails if the view is missing or of another type. It also keeps the three clickable views so
 * unbind can remove their listeners later. unbind nulls the view fields and the listeners, and it
 * throws if it is called a second time.
 */
package com.melridor.xinfinance.component.data.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melridor.xinfinance.component.data.R;

public class DataSearchActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also marks the bindings as cleared.
   */
  private DataSearchActivity target;

  /**
   * Kept only so unbind can detach the listener.
   */
  private View ivBackButtonView;

  private View ivSearchButtonView;

  private View ivSearchDeleteView;

  @UiThread
  public DataSearchActivity_ViewBinding(final DataSearchActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back_button, "field 'ivBackButton' and method 'onViewClicked'");
    target.ivBackButton = Utils.castView(view, R.id.iv_back_button, "field 'ivBackButton'", ImageView.class);
    ivBackButtonView = view;
    // DebouncingOnClickListener ignores further clicks until its posted re-enable runs, so a
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search_button, "field 'ivSearchButton' and method 'onViewClicked'");
    target.ivSearchButton = Utils.castView(view, R.id.iv_search_button, "field 'ivSearchButton'", ImageView.class);
    ivSearchButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // etSearch, rlBar and rvSearchList have no click handler, so only their fields are set.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_search_delete, "field 'ivSearchDelete' and method 'onViewClicked'");
    target.ivSearchDelete = Utils.castView(view, R.id.iv_search_delete, "field 'ivSearchDelete'", ImageView.class);
    ivSearchDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlBar = Utils.findRequiredViewAsType(source, R.id.rl_bar, "field 'rlBar'", RelativeLayout.class);
    target.rvSearchList = Utils.findRequiredViewAsType(source, R.id.rv_search_list, "field 'rvSearchList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DataSearchActivity target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the binding no longer holds the activity.
    this.target = null;

    target.ivBackButton = null;
    target.ivSearchButton = null;
    target.etSearch = null;
    target.ivSearchDelete = null;
    target.rlBar = null;
    target.rvSearchList = null;

    ivBackButtonView.setOnClickListener(null);
    ivBackButtonView = null;
    ivSearchButtonView.setOnClickListener(null);
    ivSearchButtonView = null;
    ivSearchDeleteView.setOnClickListener(null);
    ivSearchDeleteView = null;
  }
}
