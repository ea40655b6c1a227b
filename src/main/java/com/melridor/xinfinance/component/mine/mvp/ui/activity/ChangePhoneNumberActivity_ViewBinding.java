/*
 * Connects ChangePhoneNumberActivity's annotated fields and click handler to the inflated layout,
 * and disconnects them later. The constructor looks up six required views by id, assigns them to
 * the activity, and gives the send-code and confirm views a debouncing listener that calls
 * onViewClicked. unbind nulls those activity fields and removes both listeners. It may run only
 * once.
 */
package com.melridor.xinfinance.component.mine.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melridor.xinfinance.commonres.view.InputBoxLayout;
import com.melridor.xinfinance.component.mine.R;

public class ChangePhoneNumberActivity_ViewBinding implements Unbinder {
  private ChangePhoneNumberActivity target;

  /**
   * Kept only so unbind can remove its click listener.
   */
  private View sendPhoneCodeView;

  private View confirmChangeView;

  @UiThread
  public ChangePhoneNumberActivity_ViewBinding(final ChangePhoneNumberActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout or the view has another type, so the layout must
    // contain every bound view. The description string is used in that error message.
    target.iblIdCard = Utils.findRequiredViewAsType(source, R.id.ibl_id_card, "field 'iblIdCard'", InputBoxLayout.class);
    target.iblPhoneNumber = Utils.findRequiredViewAsType(source, R.id.ibl_phone_number, "field 'iblPhoneNumber'", InputBoxLayout.class);
    target.iblLoginCapture = Utils.findRequiredViewAsType(source, R.id.ibl_login_capture, "field 'iblLoginCapture'", InputBoxLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_send_phone_code, "field 'tvSendPhoneCode' and method 'onViewClicked'");
    target.tvSendPhoneCode = Utils.castView(view, R.id.tv_send_phone_code, "field 'tvSendPhoneCode'", TextView.class);
    sendPhoneCodeView = view;
    // The debouncing listener drops a click that comes too soon after the previous one. Both views
    // go to the same onViewClicked, which tells them apart by id.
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
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePhoneNumberActivity target = this.target;
    // A second unbind throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity's view fields are null; the countdown callbacks check
    // tvSendPhoneCode for null because of this.
    target.iblIdCard = null;
    target.iblPhoneNumber = null;
    target.iblLoginCapture = null;
    target.tvSendPhoneCode = null;
    target.btnConfirmChange = null;
    target.toolbar = null;

    // Removing the listeners drops the anonymous classes' references to the activity.
    sendPhoneCodeView.setOnClickListener(null);
    sendPhoneCodeView = null;
    confirmChangeView.setOnClickListener(null);
    confirmChangeView = null;
  }
}
