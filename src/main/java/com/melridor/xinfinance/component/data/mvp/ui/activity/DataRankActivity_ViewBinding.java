/*
 * Binds DataRankActivity's eight view fields from a root view and clears them on unbind. Each
 * lookup throws if the id is missing or the view has another type. No click listeners are set
 * here, because the activity wires its toolbar icon itself, so unbind only nulls fields.
 */
package com.melridor.xinfinance.component.data.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melridor.xinfinance.commonres.view.SlideViewPager;
import com.melridor.xinfinance.component.data.R;

public class DataRankActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null target means the bindings were already cleared.
   */
  private DataRankActivity target;

  @UiThread
  public DataRankActivity_ViewBinding(DataRankActivity target, View source) {
    this.target = target;

    target.vpRankList = Utils.findRequiredViewAsType(source, R.id.vp_rank_list, "field 'vpRankList'", SlideViewPager.class);
    target.tvRankPersonTitle = Utils.findRequiredViewAsType(source, R.id.tv_rank_person_title, "field 'tvRankPersonTitle'", TextView.class);
    target.rlRankPerson = Utils.findRequiredViewAsType(source, R.id.rl_rank_person, "field 'rlRankPerson'", RelativeLayout.class);
    target.ivRankPersonIcon = Utils.findRequiredViewAsType(source, R.id.iv_rank_person_icon, "field 'ivRankPersonIcon'", ImageView.class);
    target.tvRankPersonName = Utils.findRequiredViewAsType(source, R.id.tv_rank_person_name, "field 'tvRankPersonName'", TextView.class);
    target.tvRankPersonMobile = Utils.findRequiredViewAsType(source, R.id.tv_rank_person_mobile, "field 'tvRankPersonMobile'", TextView.class);
    target.tvRankPersonTop = Utils.findRequiredViewAsType(source, R.id.tv_rank_person_top, "field 'tvRankPersonTop'", TextView.class);
    target.ivRankToolbarRight = Utils.findRequiredViewAsType(source, R.id.iv_rank_toolbar_right, "field 'ivRankToolbarRight'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DataRankActivity target = this.target;
    // Calling unbind a second time throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpRankList = null;
    target.tvRankPersonTitle = null;
    target.rlRankPerson = null;
    target.ivRankPersonIcon = null;
    target.tvRankPersonName = null;
    target.tvRankPersonMobile = null;
    target.tvRankPersonTop = null;
    target.ivRankToolbarRight = null;
  }
}
