/*
 * Connects only the wallet button's click to TakeMoneyResultActivity.onViewClicked through a
 * debouncing listener. No fields are bound, and unbind removes that one listener.
 */
package com.melridor.xinfinance.component.data.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melridor.xinfinance.component.data.R;

public class TakeMoneyResultActivity_ViewBinding implements Unbinder {
  private TakeMoneyResultActivity target;

  private View btnMyWalletView;

  @UiThread
  public TakeMoneyResultActivity_ViewBinding(final TakeMoneyResultActivity target, View source) {
    this.target = target;

    View view;
    // Only a method is bound, so the description names the method and no field.
    view = Utils.findRequiredView(source, R.id.btn_my_wallet, "method 'onViewClicked'");
    btnMyWalletView = view;
    // Repeat clicks that arrive too quickly are ignored, so finish is called once per tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TakeMoneyResultActivity target = this.target;
    // A second unbind throws because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    btnMyWalletView.setOnClickListener(null);
    btnMyWalletView = null;
  }
}
