/*
 * Connects the identify activity's annotated fields to views found under the given source view and
 * routes clicks on the send-code and confirm views to onViewClicked. Lookups fail with the quoted
 * field description when an id is missing or has the wrong type. The two clickable views are kept
 * only so unbind can remove their listeners. unbind also nulls the activity's fields, which is why
 * the countdown callbacks check tvSendPhoneCode for null.
 */
package com.melridor.xinfinance.component.creditcard.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melridor.xinfinance.commonres.view.AdaptiveImageView_Height_Wrap_content;
import com.melridor.xinfinance.commonres.view.InputBoxLayout;
import com.melridor.xinfinance.component.creditcard.R;

public class ApplyPersonIdentifyActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; null means the bindings were already cleared and a second unbind throws.
   */
  private ApplyPersonIdentifyActivity target;

  private View sendCodeView;

  private View confirmSaveView;

  @UiThread
  public ApplyPersonIdentifyActivity_ViewBinding(ApplyPersonIdentifyActivity target, View source) {
    this.target = target;

    View view;
    target.iblRealname = Utils.findRequiredViewAsType(source, R.id.ibl_realname, "field 'iblRealname'", InputBoxLayout.class);
    target.iblLoginPhone = Utils.findRequiredViewAsType(source, R.id.ibl_login_phone, "field 'iblLoginPhone'", InputBoxLayout.class);
    target.iblLoginCapture = Utils.findRequiredViewAsType(source, R.id.ibl_login_capture, "field 'iblLoginCapture'", InputBoxLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_send_phone_code, "field 'tvSendPhoneCode' and method 'onViewClicked'");
    target.tvSendPhoneCode = Utils.castView(view, R.id.tv_send_phone_code, "field 'tvSendPhoneCode'", TextView.class);
    sendCodeView = view;
    // Clicks pass through a debouncing listener, so rapid repeat taps on send-code reach
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm_save, "field 'btnConfirmSave' and method 'onViewClicked'");
    target.btnConfirmSave = Utils.castView(view, R.id.btn_confirm_save, "field 'btnConfirmSave'", Button.class);
    confirmSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.aiv = Utils.findRequiredViewAsType(source, R.id.aiv_apply_person_identify, "field 'aiv'", AdaptiveImageView_Height_Wrap_content.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyPersonIdentifyActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iblRealname = null;
    target.iblLoginPhone = null;
    target.iblLoginCapture = null;
    target.tvSendPhoneCode = null;
    target.btnConfirmSave = null;
    target.aiv = null;

    // Detaching the listeners keeps these views from calling into the released activity.
    sendCodeView.setOnClickListener(null);
    sendCodeView = null;
    confirmSaveView.setOnClickListener(null);
    confirmSaveView = null;
  }
}
