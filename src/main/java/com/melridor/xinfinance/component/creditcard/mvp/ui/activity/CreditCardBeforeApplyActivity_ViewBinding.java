/*
 * Binds the before-apply activity's views by id and routes taps on the checkbox image and the
 * next-step button to onViewClicked. The constructor assigns each view field and click listener,
 * and unbind reverses this. unbind may run only once: a second call throws.
 */
package com.melridor.xinfinance.component.creditcard.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melridor.xinfinance.component.creditcard.R;

public class CreditCardBeforeApplyActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind and used there to detect a repeated call.
   */
  private CreditCardBeforeApplyActivity target;

  /**
   * Both click views are kept here so that unbind can detach their listeners.
   */
  private View ivCheckView;

  private View btnNextStepView;

  @UiThread
  public CreditCardBeforeApplyActivity_ViewBinding(final CreditCardBeforeApplyActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is missing from the layout or the view has another
    // type, so layout changes must keep these ids and types.
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvUserIdCard = Utils.findRequiredViewAsType(source, R.id.tv_user_id_card, "field 'tvUserIdCard'", TextView.class);
    target.tvUserMobile = Utils.findRequiredViewAsType(source, R.id.tv_user_mobile, "field 'tvUserMobile'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_check, "field 'ivCheck' and method 'onViewClicked'");
    target.ivCheck = Utils.castView(view, R.id.iv_check, "field 'ivCheck'", ImageView.class);
    ivCheckView = view;
    // DebouncingOnClickListener drops taps that follow too closely after one it has already passed
    // on, so quick double taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvRuleContent = Utils.findRequiredViewAsType(source, R.id.tv_rule_content, "field 'tvRuleContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_next_step, "field 'btnNextStep' and method 'onViewClicked'");
    target.btnNextStep = Utils.castView(view, R.id.btn_next_step, "field 'btnNextStep'", Button.class);
    btnNextStepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreditCardBeforeApplyActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUserName = null;
    target.tvUserIdCard = null;
    target.tvUserMobile = null;
    target.ivCheck = null;
    target.tvRuleContent = null;
    target.btnNextStep = null;
    target.tvTip = null;

    // Detaching the listeners stops later taps from calling into the unbound activity.
    ivCheckView.setOnClickListener(null);
    ivCheckView = null;
    btnNextStepView.setOnClickListener(null);
    btnNextStepView = null;
  }
}
