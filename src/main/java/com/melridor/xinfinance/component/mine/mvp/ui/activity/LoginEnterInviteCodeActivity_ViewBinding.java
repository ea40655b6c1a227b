/*
 * Binds the invite-code login screen's views to fields of LoginEnterInviteCodeActivity and sends
 * clicks on the back icon, scan icon and confirm button to its onViewClicked(View). The
 * constructor runs on the UI thread against the inflated layout. unbind() reverses every field and
 * listener the constructor set, and it may be called only once.
 */
package com.melridor.xinfinance.component.mine.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melridor.xinfinance.commonres.view.InputBoxLayout;
import com.melridor.xinfinance.component.mine.R;

public class LoginEnterInviteCodeActivity_ViewBinding implements Unbinder {
  private LoginEnterInviteCodeActivity target;

  /**
   * Kept only so unbind() can detach the click listeners; by that point the target's own fields
   * have already been nulled.
   */
  private View viewIvBack;

  private View viewIvScanCode;

  private View viewBtnConfirmCode;

  @UiThread
  public LoginEnterInviteCodeActivity_ViewBinding(final LoginEnterInviteCodeActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the layout has no such id, and castView
    // throws the same way if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks; all three listeners pass the
    // clicked view to the same target method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound as a field only; the input box gets no click handler here.
    target.iblLoginInviteCode = Utils.findRequiredViewAsType(source, R.id.ibl_login_invite_code, "field 'iblLoginInviteCode'", InputBoxLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_scan_code, "field 'ivScanCode' and method 'onViewClicked'");
    target.ivScanCode = Utils.castView(view, R.id.iv_scan_code, "field 'ivScanCode'", ImageView.class);
    viewIvScanCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm_code, "field 'btnConfirmCode' and method 'onViewClicked'");
    target.btnConfirmCode = Utils.castView(view, R.id.btn_confirm_code, "field 'btnConfirmCode'", Button.class);
    viewBtnConfirmCode = view;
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
    LoginEnterInviteCodeActivity target = this.target;
    // The first call clears target, so a second unbind() call reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.iblLoginInviteCode = null;
    target.ivScanCode = null;
    target.btnConfirmCode = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so these views no
    // longer reference it.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewIvScanCode.setOnClickListener(null);
    viewIvScanCode = null;
    viewBtnConfirmCode.setOnClickListener(null);
    viewBtnConfirmCode = null;
  }
}
