/*
 * Connects MyWalletActivity's view fields and its onViewClicked method to views found under a
 * given root. The constructor assigns seven fields and, for the six clickable ids, keeps each view
 * and sets a listener that forwards to onViewClicked. unbind undoes this: it nulls the activity's
 * fields, removes the listeners and drops its own references. A second unbind throws, because
 * target is nulled on the first.
 */
package com.melridor.xinfinance.component.data.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melridor.xinfinance.component.data.R;

/**
 * <pre>
 *     desc   : 我的钱包
 * </pre>
 */
public class MyWalletActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which then treats null as "already cleared".
   */
  private MyWalletActivity target;

  /**
   * Kept only so unbind can remove the listeners set on them.
   */
  private View llCanTakeView;
  private View rlAllIncomeView;
  private View rlAlreadyTakeView;
  private View btnTakeMoneyView;
  private View rlIncomeView;
  private View rlOutcomeView;

  @UiThread
  public MyWalletActivity_ViewBinding(MyWalletActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has the wrong type; the quoted text
    // names the field in that error.
    target.tvCanTake = Utils.findRequiredViewAsType(source, R.id.tv_can_take, "field 'tvCanTake'", TextView.class);
    target.tvAllIncome = Utils.findRequiredViewAsType(source, R.id.tv_all_income, "field 'tvAllIncome'", TextView.class);
    target.tvAlreadyTake = Utils.findRequiredViewAsType(source, R.id.tv_already_take, "field 'tvAlreadyTake'", TextView.class);
    target.ivIncome = Utils.findRequiredViewAsType(source, R.id.iv_income, "field 'ivIncome'", ImageView.class);
    target.tvIncome = Utils.findRequiredViewAsType(source, R.id.tv_income, "field 'tvIncome'", TextView.class);
    target.ivOutcome = Utils.findRequiredViewAsType(source, R.id.iv_outcome, "field 'ivOutcome'", ImageView.class);
    target.tvOutcome = Utils.findRequiredViewAsType(source, R.id.tv_outcome, "field 'tvOutcome'", TextView.class);
    View view;
    // All six listeners forward the same clicked view, so onViewClicked tells them apart by id.
    view = Utils.findRequiredView(source, R.id.ll_can_take, "method 'onViewClicked'");
    llCanTakeView = view;
    // DebouncingOnClickListener holds back repeat clicks that come too close together, so a fast
    // double tap on withdraw does not route twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_all_income, "method 'onViewClicked'");
    rlAllIncomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_already_take, "method 'onViewClicked'");
    rlAlreadyTakeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_take_money, "method 'onViewClicked'");
    btnTakeMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_income, "method 'onViewClicked'");
    rlIncomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_outcome, "method 'onViewClicked'");
    rlOutcomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy lets the fields be cleared after this.target is already null.
    MyWalletActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCanTake = null;
    target.tvAllIncome = null;
    target.tvAlreadyTake = null;
    target.ivIncome = null;
    target.tvIncome = null;
    target.ivOutcome = null;
    target.tvOutcome = null;

    // Clearing listeners before dropping the references stops these views from keeping the
    // activity reachable through the anonymous listeners.
    llCanTakeView.setOnClickListener(null);
    llCanTakeView = null;
    rlAllIncomeView.setOnClickListener(null);
    rlAllIncomeView = null;
    rlAlreadyTakeView.setOnClickListener(null);
    rlAlreadyTakeView = null;
    btnTakeMoneyView.setOnClickListener(null);
    btnTakeMoneyView = null;
    rlIncomeView.setOnClickListener(null);
    rlIncomeView = null;
    rlOutcomeView.setOnClickListener(null);
    rlOutcomeView = null;
  }
}
