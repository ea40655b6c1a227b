/*
 * Binds LoginActivity to its inflated layout. The constructor finds each required view by id and
 * assigns it to the activity's fields. Four views (top image, send-code label, login button and
 * login-type toggle) also get a debouncing click listener that calls the activity's
 * onViewClicked(View). Those four views are held here as well, so unbind can remove their
 * listeners. The other views, ivBack among them, are assigned without a listener.
 */
package com.melridor.xinfinance.component.mine.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melridor.xinfinance.commonres.view.InputBoxLayout;
import com.melridor.xinfinance.component.mine.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which makes a repeated unbind call fail.
   */
  private LoginActivity target;

  /**
   * This field and the View fields below it exist only so unbind can detach each click listener
   * after the activity's own field is cleared.
   */
  private View ivLoginTopImgView;

  private View tvSendPhoneCodeView;

  private View btnLoginView;

  private View tvLoginTypeView;

  /**
   * A missing id, or a view of the wrong class, makes findRequiredView or castView throw here, so
   * a layout edit that drops or retypes one of these views shows up at binding time.
   */
  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_login_top_img, "field 'ivLoginTopImg' and method 'onViewClicked'");
    target.ivLoginTopImg = Utils.castView(view, R.id.iv_login_top_img, "field 'ivLoginTopImg'", ImageView.class);
    ivLoginTopImgView = view;
    // The listener ignores repeat clicks until the main thread re-enables it. All four listeners
    // call the same method, so LoginActivity tells them apart by id; the top image's id leads to
    // killMyself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.iblLoginCapture = Utils.findRequiredViewAsType(source, R.id.ibl_login_capture, "field 'iblLoginCapture'", InputBoxLayout.class);
    target.iblLoginPhone = Utils.findRequiredViewAsType(source, R.id.ibl_login_phone, "field 'iblLoginPhone'", InputBoxLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_send_phone_code, "field 'tvSendPhoneCode' and method 'onViewClicked'");
    target.tvSendPhoneCode = Utils.castView(view, R.id.tv_send_phone_code, "field 'tvSendPhoneCode'", TextView.class);
    tvSendPhoneCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_type, "field 'tvLoginType' and method 'onViewClicked'");
    target.tvLoginType = Utils.castView(view, R.id.tv_login_type, "field 'tvLoginType'", TextView.class);
    tvLoginTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These views are fields only. LoginActivity reads and toggles them, but no clicks reach it
    // from them through this binding.
    target.tvLoginProtocol = Utils.findRequiredViewAsType(source, R.id.tv_login_protocol, "field 'tvLoginProtocol'", TextView.class);
    target.iblInviteCode = Utils.findRequiredViewAsType(source, R.id.ibl_invite_code, "field 'iblInviteCode'", InputBoxLayout.class);
    target.iblAccountPwd = Utils.findRequiredViewAsType(source, R.id.ibl_account_pwd, "field 'iblAccountPwd'", InputBoxLayout.class);
    target.rlLoginCapture = Utils.findRequiredViewAsType(source, R.id.rl_login_capture, "field 'rlLoginCapture'", RelativeLayout.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
  }

  /**
   * target is nulled before clearing, so a second call throws IllegalStateException instead of
   * working on cleared fields.
   */
  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLoginTopImg = null;
    target.iblLoginCapture = null;
    target.iblLoginPhone = null;
    target.tvSendPhoneCode = null;
    target.btnLogin = null;
    target.tvLoginType = null;
    target.tvLoginProtocol = null;
    target.iblInviteCode = null;
    target.iblAccountPwd = null;
    target.rlLoginCapture = null;
    target.ivBack = null;

    // The stored views are still usable here because only the activity's fields were nulled above.
    // Removing each listener also drops the listener's reference to the activity.
    ivLoginTopImgView.setOnClickListener(null);
    ivLoginTopImgView = null;
    tvSendPhoneCodeView.setOnClickListener(null);
    tvSendPhoneCodeView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    tvLoginTypeView.setOnClickListener(null);
    tvLoginTypeView = null;
  }
}
