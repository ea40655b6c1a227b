/*
 * Connects ChangePwdActivity's annotated fields and click handler to the inflated layout, and
 * disconnects them later. The constructor assigns five required views to the activity and gives
 * the send-code and confirm views a debouncing listener that calls onViewClicked. unbind reverses
 * this and throws if called twice.
 */
package com.melridor.xinfinance.component.mine.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melridor.xinfinance.commonres.view.InputBoxLayout;
import com.melridor.xinfinance.component.mine.R;

public class ChangePwdActivity_ViewBinding implements Unbinder {
  private ChangePwdActivity target;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  private View sendPhoneCodeView;

  private View confirmChangeView;

  @UiThread
  public ChangePwdActivity_ViewBinding(final ChangePwdActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the view is absent or of the wrong type, so the layout must define every one of
    // these ids.
    target.iblAccountPwd = Utils.findRequiredViewAsType(source, R.id.ibl_account_pwd, "field 'iblAccountPwd'", InputBoxLayout.class);
    target.iblLoginPhone = Utils.findRequiredViewAsType(source, R.id.ibl_login_phone, "field 'iblLoginPhone'", InputBoxLayout.class);
    target.iblLoginCapture = Utils.findRequiredViewAsType(source, R.id.ibl_login_capture, "field 'iblLoginCapture'", InputBoxLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_send_phone_code, "field 'tvSendPhoneCode' and method 'onViewClicked'");
    target.tvSendPhoneCode = Utils.castView(view, R.id.tv_send_phone_code, "field 'tvSendPhoneCode'", TextView.class);
    sendPhoneCodeView = view;
    // Repeated clicks close together are dropped. Both views share onViewClicked, which branches
    // on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm_change, "field 'btnConfirmChange' and method 'onViewClicked'");
    target.btnConfirmChange = Utils.castView(view, R.id.btn_confirm_change, "field 'btnConfirmChange'", Button.class);
    confirmChangeView = view;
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
    ChangePwdActivity target = this.target;
    // Clearing target first makes any later unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, which the countdown callbacks check before
    // touching tvSendPhoneCode.
    target.iblAccountPwd = null;
    target.iblLoginPhone = null;
    target.iblLoginCapture = null;
    target.tvSendPhoneCode = null;
    target.btnConfirmChange = null;

    // Removing the listeners releases their captured reference to the activity.
    sendPhoneCodeView.setOnClickListener(null);
    sendPhoneCodeView = null;
    confirmChangeView.setOnClickListener(null);
    confirmChangeView = null;
  }
}
