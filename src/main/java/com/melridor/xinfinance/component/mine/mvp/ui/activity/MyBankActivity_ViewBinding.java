/*
 * Binds twelve MyBankActivity views by id and sends clicks on the add button and the change-card
 * row to onViewClicked(View), which tells them apart by id. The constructor runs on the UI thread
 * against the activity's inflated layout. unbind() nulls every field the constructor set and
 * removes both listeners, and it may be called only once.
 */
package com.melridor.xinfinance.component.mine.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melridor.xinfinance.component.mine.R;

public class MyBankActivity_ViewBinding implements Unbinder {
  private MyBankActivity target;

  /**
   * Kept only so unbind() can detach the listeners of the two clickable views.
   */
  private View viewBtnAddBank;

  private View viewRlChangeBank;

  @UiThread
  public MyBankActivity_ViewBinding(final MyBankActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type makes these lookups throw with the quoted field
    // description, so the layout must contain every id used here.
    view = Utils.findRequiredView(source, R.id.btn_add_bank, "field 'btnAddBank' and method 'onViewClicked'");
    target.btnAddBank = Utils.castView(view, R.id.btn_add_bank, "field 'btnAddBank'", Button.class);
    viewBtnAddBank = view;
    // The listener passes the clicked view itself, so onViewClicked can compare its id with
    // btn_add_bank and rl_change_bank.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The remaining fields are plain lookups with no click handling.
    target.rlNoBankTip = Utils.findRequiredViewAsType(source, R.id.rl_no_bank_tip, "field 'rlNoBankTip'", RelativeLayout.class);
    target.ivBankBg = Utils.findRequiredViewAsType(source, R.id.iv_bank_bg, "field 'ivBankBg'", ImageView.class);
    target.ivBankBottomIcon = Utils.findRequiredViewAsType(source, R.id.iv_bank_bottom_icon, "field 'ivBankBottomIcon'", ImageView.class);
    target.ivBankHeadIcon = Utils.findRequiredViewAsType(source, R.id.iv_bank_head_icon, "field 'ivBankHeadIcon'", ImageView.class);
    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tvBankName'", TextView.class);
    target.tvBankAbbr = Utils.findRequiredViewAsType(source, R.id.tv_bank_abbr, "field 'tvBankAbbr'", TextView.class);
    target.tvMyBankNumber = Utils.findRequiredViewAsType(source, R.id.tv_my_bank_number, "field 'tvMyBankNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_change_bank, "field 'rlChangeBank' and method 'onViewClicked'");
    target.rlChangeBank = Utils.castView(view, R.id.rl_change_bank, "field 'rlChangeBank'", RelativeLayout.class);
    viewRlChangeBank = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlBankInfo = Utils.findRequiredViewAsType(source, R.id.rl_bank_info, "field 'rlBankInfo'", RelativeLayout.class);
    target.ivNoBankImg = Utils.findRequiredViewAsType(source, R.id.iv_no_bank_img, "field 'ivNoBankImg'", ImageView.class);
    target.tvNoBankTip = Utils.findRequiredViewAsType(source, R.id.tv_no_bank_tip, "field 'tvNoBankTip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyBankActivity target = this.target;
    // target is nulled on the first call, so a repeated unbind() fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnAddBank = null;
    target.rlNoBankTip = null;
    target.ivBankBg = null;
    target.ivBankBottomIcon = null;
    target.ivBankHeadIcon = null;
    target.tvBankName = null;
    target.tvBankAbbr = null;
    target.tvMyBankNumber = null;
    target.rlChangeBank = null;
    target.rlBankInfo = null;
    target.ivNoBankImg = null;
    target.tvNoBankTip = null;

    // Removing the listeners drops the last references these two views hold to the activity.
    viewBtnAddBank.setOnClickListener(null);
    viewBtnAddBank = null;
    viewRlChangeBank.setOnClickListener(null);
    viewRlChangeBank = null;
  }
}
