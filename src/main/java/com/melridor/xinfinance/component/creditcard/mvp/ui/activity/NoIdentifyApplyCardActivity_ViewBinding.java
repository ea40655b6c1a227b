/*
 * Binds the four annotated views of NoIdentifyApplyCardActivity under a root view and routes
 * debounced next-step clicks to onViewClicked. unbind nulls each bound field and removes the
 * listener. It works once and throws after the target is cleared.
 */
package com.melridor.xinfinance.component.creditcard.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melridor.xinfinance.component.creditcard.R;

public class NoIdentifyApplyCardActivity_ViewBinding implements Unbinder {
  private NoIdentifyApplyCardActivity target;

  private View viewBtnNextStep;

  @UiThread
  public NoIdentifyApplyCardActivity_ViewBinding(final NoIdentifyApplyCardActivity target,
      View source) {
    this.target = target;

    View view;
    target.etUserName = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'etUserName'", EditText.class);
    target.tvUserMobile = Utils.findRequiredViewAsType(source, R.id.tv_user_mobile, "field 'tvUserMobile'", TextView.class);
    // Found untyped so the same view fills the button field and receives the listener; a missing
    // id throws naming both uses.
    view = Utils.findRequiredView(source, R.id.btn_next_step, "field 'btnNextStep' and method 'onViewClicked'");
    target.btnNextStep = Utils.castView(view, R.id.btn_next_step, "field 'btnNextStep'", Button.class);
    viewBtnNextStep = view;
    // The debouncing listener drops rapid repeat taps, so onViewClicked does not run twice for one
    // double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoIdentifyApplyCardActivity target = this.target;
    // The nulled target marks the binding as spent; a repeated call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etUserName = null;
    target.tvUserMobile = null;
    target.btnNextStep = null;
    target.tvTip = null;

    // Detaching the stored view's listener drops its captured reference to the activity.
    viewBtnNextStep.setOnClickListener(null);
    viewBtnNextStep = null;
  }
}
