/*
 * Connects TakeMoneyActivity's annotated fields to views under the given root and routes clicks on
 * the take button, take-all link, card row and check icon to onViewClicked through debouncing
 * listeners. unbind reverses this by nulling every field and removing every listener, and a second
 * unbind throws.
 */
package com.melridor.xinfinance.component.data.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melridor.xinfinance.component.data.R;

public class TakeMoneyActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private TakeMoneyActivity target;

  /**
   * These views keep their click listeners, so they are held here to clear those listeners in
   * unbind.
   */
  private View btnTakeMoneyView;

  private View tvTakeAllView;

  private View rlMyCardView;

  private View ivCheckView;

  @UiThread
  public TakeMoneyActivity_ViewBinding(final TakeMoneyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted field description when the view is missing or
    // has the wrong type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ivBankLogo = Utils.findRequiredViewAsType(source, R.id.iv_bank_logo, "field 'ivBankLogo'", ImageView.class);
    target.tvTakeMoneyTitle = Utils.findRequiredViewAsType(source, R.id.tv_take_money_title, "field 'tvTakeMoneyTitle'", TextView.class);
    // The clickable views are looked up once and used both for the field cast and for the
    // listener.
    view = Utils.findRequiredView(source, R.id.btn_take_money, "field 'btnTakeMoney' and method 'onViewClicked'");
    target.btnTakeMoney = Utils.castView(view, R.id.btn_take_money, "field 'btnTakeMoney'", Button.class);
    btnTakeMoneyView = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive too quickly, so a double tap
    // reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etTakeAmount = Utils.findRequiredViewAsType(source, R.id.et_take_amount, "field 'etTakeAmount'", EditText.class);
    target.rlMoneyInput = Utils.findRequiredViewAsType(source, R.id.rl_money_input, "field 'rlMoneyInput'", RelativeLayout.class);
    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tvBankName'", TextView.class);
    target.tvMyBalance = Utils.findRequiredViewAsType(source, R.id.tv_my_balance, "field 'tvMyBalance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_take_all, "field 'tvTakeAll' and method 'onViewClicked'");
    target.tvTakeAll = Utils.castView(view, R.id.tv_take_all, "field 'tvTakeAll'", TextView.class);
    tvTakeAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_card, "field 'rlMyCard' and method 'onViewClicked'");
    target.rlMyCard = Utils.castView(view, R.id.rl_my_card, "field 'rlMyCard'", RelativeLayout.class);
    rlMyCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRuleContent = Utils.findRequiredViewAsType(source, R.id.tv_rule_content, "field 'tvRuleContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_check, "field 'ivCheck' and method 'onViewClicked'");
    target.ivCheck = Utils.castView(view, R.id.iv_check, "field 'ivCheck'", ImageView.class);
    ivCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvRealMoney is bound to the tv_my_balance_rel view, not a view named after the field.
    target.tvRealMoney = Utils.findRequiredViewAsType(source, R.id.tv_my_balance_rel, "field 'tvRealMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TakeMoneyActivity target = this.target;
    // Guards against a second unbind after the target has been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.ivBankLogo = null;
    target.tvTakeMoneyTitle = null;
    target.btnTakeMoney = null;
    target.etTakeAmount = null;
    target.rlMoneyInput = null;
    target.tvBankName = null;
    target.tvMyBalance = null;
    target.tvTakeAll = null;
    target.rlMyCard = null;
    target.tvRuleContent = null;
    target.ivCheck = null;
    target.tvRealMoney = null;

    // Removing the listeners drops their references to the activity before the views are
    // forgotten.
    btnTakeMoneyView.setOnClickListener(null);
    btnTakeMoneyView = null;
    tvTakeAllView.setOnClickListener(null);
    tvTakeAllView = null;
    rlMyCardView.setOnClickListener(null);
    rlMyCardView = null;
    ivCheckView.setOnClickListener(null);
    ivCheckView = null;
  }
}
