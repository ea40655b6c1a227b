/*
 * Binds DataListActivity's seven view fields from a root view and clears them again. Each lookup
 * throws if the id is missing from the layout or the view has the wrong type. The back view and
 * the two search views also get click listeners that forward to the activity's onViewClicked. The
 * binding keeps those three views so that unbind can detach their listeners, and unbind may run
 * only once.
 */
package com.melridor.xinfinance.component.data.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melridor.xinfinance.commonres.view.SlideViewPager;
import com.melridor.xinfinance.component.data.R;

public class DataListActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which marks the binding as cleared.
   */
  private DataListActivity target;

  /**
   * Kept only so unbind can remove the click listener from this view; the two fields below serve
   * the search views the same way.
   */
  private View ivBackButtonView;

  private View ivSearchButtonView;

  private View tvSearchButtonView;

  @UiThread
  public DataListActivity_ViewBinding(final DataListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back_button, "field 'ivBackButton' and method 'onViewClicked'");
    target.ivBackButton = Utils.castView(view, R.id.iv_back_button, "field 'ivBackButton'", ImageView.class);
    ivBackButtonView = view;
    // DebouncingOnClickListener drops further clicks until the main thread has handled the current
    // one, so rapid taps do not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search_button, "field 'ivSearchButton' and method 'onViewClicked'");
    target.ivSearchButton = Utils.castView(view, R.id.iv_search_button, "field 'ivSearchButton'", ImageView.class);
    ivSearchButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search_button, "field 'tvSearchButton' and method 'onViewClicked'");
    target.tvSearchButton = Utils.castView(view, R.id.tv_search_button, "field 'tvSearchButton'", TextView.class);
    tvSearchButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvNewPersonCount = Utils.findRequiredViewAsType(source, R.id.tv_new_person_count, "field 'tvNewPersonCount'", TextView.class);
    target.tabDataList = Utils.findRequiredViewAsType(source, R.id.tab_data_list, "field 'tabDataList'", TabLayout.class);
    target.vpDataList = Utils.findRequiredViewAsType(source, R.id.vp_data_list, "field 'vpDataList'", SlideViewPager.class);
    target.tvAllCount = Utils.findRequiredViewAsType(source, R.id.tv_all_count, "field 'tvAllCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DataListActivity target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBackButton = null;
    target.ivSearchButton = null;
    target.tvSearchButton = null;
    target.tvNewPersonCount = null;
    target.tabDataList = null;
    target.vpDataList = null;
    target.tvAllCount = null;

    // Detaching the listeners drops the anonymous classes that still reference the activity.
    ivBackButtonView.setOnClickListener(null);
    ivBackButtonView = null;
    ivSearchButtonView.setOnClickListener(null);
    ivSearchButtonView = null;
    tvSearchButtonView.setOnClickListener(null);
    tvSearchButtonView = null;
  }
}
