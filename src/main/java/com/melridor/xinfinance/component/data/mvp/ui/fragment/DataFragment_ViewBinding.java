/*
 * Binds DataFragment's views and clicks to a view hierarchy, and later undoes that binding. The
 * constructor looks up twenty-three views by id and assigns them to the fragment's fields. It then
 * attaches a click listener to eight more views, and each listener forwards to the fragment's
 * onViewClicked. unbind reverses both steps and may run only once, with the target field serving
 * as the marker for that. The constructor must run on the UI thread, and unbind must follow it,
 * because unbind dereferences the eight stored views.
 */
package com.melridor.xinfinance.component.data.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melridor.xinfinance.component.data.R;

public class DataFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the views. unbind sets it to null, which is how a second unbind is
   * detected.
   */
  private DataFragment target;

  /**
   * This field and the seven like it keep the clickable views so that unbind can remove their
   * listeners. The fragment has no field of its own for these views.
   */
  private View viewDataHomeRank;

  private View viewDataHomeGrade;

  private View viewDataHomeTeam;

  private View viewDataHomeLock;

  private View viewDataHomeUnder;

  private View viewDataHomeCardPersonal;

  private View viewDataHomeCardUnder;

  private View viewDataHomeCardTeam;

  /**
   * source is the root that must hold every id below. Any missing id ends the constructor with an
   * exception, and the fields after that point stay unset.
   */
  @UiThread
  public DataFragment_ViewBinding(final DataFragment target, View source) {
    this.target = target;

    View view;
    // Looks up the id under source and casts the view to the given class. The quoted string names
    // the field in the error raised when the view is missing or has another type.
    target.tvDataHomeGrade = Utils.findRequiredViewAsType(source, R.id.tv_data_home_grade, "field 'tvDataHomeGrade'", TextView.class);
    target.tvDataHomeGradeMonth = Utils.findRequiredViewAsType(source, R.id.tv_data_home_grade_month, "field 'tvDataHomeGradeMonth'", TextView.class);
    target.tvDataHomeTeam = Utils.findRequiredViewAsType(source, R.id.tv_data_home_team, "field 'tvDataHomeTeam'", TextView.class);
    target.tvDataHomeLock = Utils.findRequiredViewAsType(source, R.id.tv_data_home_lock, "field 'tvDataHomeLock'", TextView.class);
    target.tvDataHomeUnder = Utils.findRequiredViewAsType(source, R.id.tv_data_home_under, "field 'tvDataHomeUnder'", TextView.class);
    // Bound to the vp_data_home id as a ViewPager.
    target.bannerDataHome = Utils.findRequiredViewAsType(source, R.id.vp_data_home, "field 'bannerDataHome'", ViewPager.class);
    target.tvDataHomeCardPersonalNum = Utils.findRequiredViewAsType(source, R.id.tv_data_home_card_personal_num, "field 'tvDataHomeCardPersonalNum'", TextView.class);
    target.tvDataHomeCardPersonalMoney = Utils.findRequiredViewAsType(source, R.id.tv_data_home_card_personal_money, "field 'tvDataHomeCardPersonalMoney'", TextView.class);
    target.tvDataHomeCardUnderNum = Utils.findRequiredViewAsType(source, R.id.tv_data_home_card_under_num, "field 'tvDataHomeCardUnderNum'", TextView.class);
    target.tvDataHomeCardUnderMoney = Utils.findRequiredViewAsType(source, R.id.tv_data_home_card_under_money, "field 'tvDataHomeCardUnderMoney'", TextView.class);
    target.tvDataHomeCardTeamNum = Utils.findRequiredViewAsType(source, R.id.tv_data_home_card_team_num, "field 'tvDataHomeCardTeamNum'", TextView.class);
    target.tvDataHomeCardTeamMoney = Utils.findRequiredViewAsType(source, R.id.tv_data_home_card_team_money, "field 'tvDataHomeCardTeamMoney'", TextView.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.ll_fragment_data_root, "field 'root'", LinearLayout.class);
    target.tvCurrentGrade = Utils.findRequiredViewAsType(source, R.id.tv_current_grade, "field 'tvCurrentGrade'", TextView.class);
    target.tvNextGrade = Utils.findRequiredViewAsType(source, R.id.tv_next_grade, "field 'tvNextGrade'", TextView.class);
    target.pbGrade = Utils.findRequiredViewAsType(source, R.id.pb_grade, "field 'pbGrade'", ProgressBar.class);
    target.tvUpdateTip = Utils.findRequiredViewAsType(source, R.id.tv_update_tip, "field 'tvUpdateTip'", TextView.class);
    target.rlGrade = Utils.findRequiredViewAsType(source, R.id.rl_grade, "field 'rlGrade'", RelativeLayout.class);
    target.flDataBottom = Utils.findRequiredViewAsType(source, R.id.fl_data_bottom, "field 'flDataBottom'", FrameLayout.class);
    target.tvGradeTip = Utils.findRequiredViewAsType(source, R.id.tv_grade_tip, "field 'tvGradeTip'", TextView.class);
    target.tvGradeTip1 = Utils.findRequiredViewAsType(source, R.id.tv_grade_tip1, "field 'tvGradeTip1'", TextView.class);
    target.tvGradeTip2 = Utils.findRequiredViewAsType(source, R.id.tv_grade_tip2, "field 'tvGradeTip2'", TextView.class);
    target.tvGradeTip3 = Utils.findRequiredViewAsType(source, R.id.tv_grade_tip3, "field 'tvGradeTip3'", TextView.class);
    // Only the click matters here, so the view is fetched without a type. The quoted string names
    // the handler in the error raised if the id is missing.
    view = Utils.findRequiredView(source, R.id.ll_data_home_rank, "method 'onViewClicked'");
    viewDataHomeRank = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All eight listeners call the same method with the clicked view, so the fragment must
        // tell them apart by the view's id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_data_home_grade, "method 'onViewClicked'");
    viewDataHomeGrade = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_data_home_team, "method 'onViewClicked'");
    viewDataHomeTeam = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_data_home_lock, "method 'onViewClicked'");
    viewDataHomeLock = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_data_home_under, "method 'onViewClicked'");
    viewDataHomeUnder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_data_home_card_personal, "method 'onViewClicked'");
    viewDataHomeCardPersonal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_data_home_card_under, "method 'onViewClicked'");
    viewDataHomeCardUnder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_data_home_card_team, "method 'onViewClicked'");
    viewDataHomeCardTeam = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Clears everything the constructor set, so the fragment and the views stop referencing each
   * other once the view is destroyed.
   */
  @Override
  @CallSuper
  public void unbind() {
    DataFragment target = this.target;
    // A second call finds target already null and throws, instead of dereferencing fields that
    // were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first, so any later call sees the binding as released.
    this.target = null;

    target.tvDataHomeGrade = null;
    target.tvDataHomeGradeMonth = null;
    target.tvDataHomeTeam = null;
    target.tvDataHomeLock = null;
    target.tvDataHomeUnder = null;
    target.bannerDataHome = null;
    target.tvDataHomeCardPersonalNum = null;
    target.tvDataHomeCardPersonalMoney = null;
    target.tvDataHomeCardUnderNum = null;
    target.tvDataHomeCardUnderMoney = null;
    target.tvDataHomeCardTeamNum = null;
    target.tvDataHomeCardTeamMoney = null;
    target.root = null;
    target.tvCurrentGrade = null;
    target.tvNextGrade = null;
    target.pbGrade = null;
    target.tvUpdateTip = null;
    target.rlGrade = null;
    target.flDataBottom = null;
    target.tvGradeTip = null;
    target.tvGradeTip1 = null;
    target.tvGradeTip2 = null;
    target.tvGradeTip3 = null;

    // Each anonymous listener holds the final target, so a listener left on a view would keep the
    // fragment reachable from that view. The listener is removed before the field is dropped.
    viewDataHomeRank.setOnClickListener(null);
    viewDataHomeRank = null;
    viewDataHomeGrade.setOnClickListener(null);
    viewDataHomeGrade = null;
    viewDataHomeTeam.setOnClickListener(null);
    viewDataHomeTeam = null;
    viewDataHomeLock.setOnClickListener(null);
    viewDataHomeLock = null;
    viewDataHomeUnder.setOnClickListener(null);
    viewDataHomeUnder = null;
    viewDataHomeCardPersonal.setOnClickListener(null);
    viewDataHomeCardPersonal = null;
    viewDataHomeCardUnder.setOnClickListener(null);
    viewDataHomeCardUnder = null;
    viewDataHomeCardTeam.setOnClickListener(null);
    viewDataHomeCardTeam = null;
  }
}
