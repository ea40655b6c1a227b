/*
 * Binds the check-order button of IntegralChangeResultActivity and sends its debounced clicks to
 * the no-argument onViewClicked. unbind clears the field and listener once and throws on a
 * repeated call.
 */
package com.melridor.xinfinance.component.creditcard.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melridor.xinfinance.component.creditcard.R;

public class IntegralChangeResultActivity_ViewBinding implements Unbinder {
  private IntegralChangeResultActivity target;

  private View viewBtnCheckOrder;

  @UiThread
  public IntegralChangeResultActivity_ViewBinding(final IntegralChangeResultActivity target,
      View source) {
    this.target = target;

    View view;
    // Found untyped first so one view serves as both the cast field and the click target; a
    // missing id throws with a message naming both uses.
    view = Utils.findRequiredView(source, R.id.btn_check_order, "field 'btnCheckOrder' and method 'onViewClicked'");
    target.btnCheckOrder = Utils.castView(view, R.id.btn_check_order, "field 'btnCheckOrder'", Button.class);
    viewBtnCheckOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The view argument is ignored because the bound method takes none.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralChangeResultActivity target = this.target;
    // The nulled target marks the binding as spent, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnCheckOrder = null;

    // Detaching the listener drops its reference to the activity captured in the constructor.
    viewBtnCheckOrder.setOnClickListener(null);
    viewBtnCheckOrder = null;
  }
}
