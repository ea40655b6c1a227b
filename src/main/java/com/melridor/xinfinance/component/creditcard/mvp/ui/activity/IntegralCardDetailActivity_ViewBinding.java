/*
 * Attaches the goods list and the two buttons of IntegralCardDetailActivity by id. It sends clicks
 * on both buttons to onViewClicked, which tells them apart by view id. Each clicked view is kept
 * in a field so that unbind can remove its listener as well as clear the activity fields. Clicks
 * go through DebouncingOnClickListener, which drops repeat clicks that arrive in quick succession.
 */
package com.melridor.xinfinance.component.creditcard.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melridor.xinfinance.component.creditcard.R;

public class IntegralCardDetailActivity_ViewBinding implements Unbinder {
  private IntegralCardDetailActivity target;

  private View viewIntegralCheck;

  private View viewConfirmExchange;

  @UiThread
  public IntegralCardDetailActivity_ViewBinding(final IntegralCardDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.rvGoodList = Utils.findRequiredViewAsType(source, R.id.rv_good_list, "field 'rvGoodList'", RecyclerView.class);
    // One lookup serves both the field cast and the click listener, so the error label names both.
    view = Utils.findRequiredView(source, R.id.btn_integral_check, "field 'btnIntegralCheck' and method 'onViewClicked'");
    target.btnIntegralCheck = Utils.castView(view, R.id.btn_integral_check, "field 'btnIntegralCheck'", Button.class);
    // Kept so unbind can detach the listener from this exact view.
    viewIntegralCheck = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm_exchange, "field 'btnConfirmExchange' and method 'onViewClicked'");
    target.btnConfirmExchange = Utils.castView(view, R.id.btn_confirm_exchange, "field 'btnConfirmExchange'", Button.class);
    // Kept for the same reason as viewIntegralCheck: unbind removes this view's listener.
    viewConfirmExchange = view;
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
    IntegralCardDetailActivity target = this.target;
    // The first call nulls target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvGoodList = null;
    target.btnIntegralCheck = null;
    target.btnConfirmExchange = null;

    // The listeners are removed as well as the fields cleared, because the anonymous listeners
    // keep a reference to the activity through target.
    viewIntegralCheck.setOnClickListener(null);
    viewIntegralCheck = null;
    viewConfirmExchange.setOnClickListener(null);
    viewConfirmExchange = null;
  }
}
