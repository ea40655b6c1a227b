/*
 * Connects AboutActivity's annotated fields to views in its layout and sends clicks on the version
 * row to onViewClicked. Every lookup is required and throws if the id is missing or the view has
 * another type. unbind clears the fields and the listener; a second call throws
 * IllegalStateException.
 */
package com.melridor.xinfinance.component.mine.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melridor.xinfinance.component.mine.R;

public class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity target;

  private View versionNameView;

  @UiThread
  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    this.target = target;

    View view;
    target.tvVersionName = Utils.findRequiredViewAsType(source, R.id.tv_version_name, "field 'tvVersionName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_version_name, "field 'llVersionName' and method 'onViewClicked'");
    target.llVersionName = Utils.castView(view, R.id.ll_version_name, "field 'llVersionName'", LinearLayout.class);
    // Kept so that unbind can remove the click listener from the same view.
    versionNameView = view;
    // The debouncing listener ignores rapid repeat taps, so one burst of clicks starts one update
    // check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.viewUpdateTip = Utils.findRequiredViewAsType(source, R.id.view_update_tip, "field 'viewUpdateTip'", TextView.class);
    target.svAbout = Utils.findRequiredViewAsType(source, R.id.sv_about, "field 'svAbout'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvVersionName = null;
    target.llVersionName = null;
    target.viewUpdateTip = null;
    target.svAbout = null;

    versionNameView.setOnClickListener(null);
    versionNameView = null;
  }
}
