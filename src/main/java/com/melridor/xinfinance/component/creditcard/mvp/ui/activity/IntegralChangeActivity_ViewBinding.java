/*
 * Wires IntegralChangeActivity's annotated fields to views found under a given root, and routes
 * clicks on the upload image and the confirm button to onViewClicked through debouncing listeners.
 * The constructor must run before the activity touches those fields. unbind clears every field and
 * listener and works once; a repeated call throws.
 */
package com.melridor.xinfinance.component.creditcard.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melridor.xinfinance.component.creditcard.R;

public class IntegralChangeActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and nulled there, which is how a second unbind is detected.
   */
  private IntegralChangeActivity target;

  /**
   * Kept apart from the target's fields so unbind can still detach the listener after those fields
   * are nulled.
   */
  private View viewIvUploadBg;

  private View viewBtnConfirmExchange;

  @UiThread
  public IntegralChangeActivity_ViewBinding(final IntegralChangeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.tvChangeName = Utils.findRequiredViewAsType(source, R.id.tv_change_name, "field 'tvChangeName'", TextView.class);
    target.tvChangeMoney = Utils.findRequiredViewAsType(source, R.id.tv_change_money, "field 'tvChangeMoney'", TextView.class);
    target.tvChangeLimit = Utils.findRequiredViewAsType(source, R.id.tv_change_limit, "field 'tvChangeLimit'", TextView.class);
    target.tvChangeIntegral = Utils.findRequiredViewAsType(source, R.id.tv_change_integral, "field 'tvChangeIntegral'", TextView.class);
    target.rlGoodLayout = Utils.findRequiredViewAsType(source, R.id.rl_good_layout, "field 'rlGoodLayout'", RelativeLayout.class);
    target.ivSampleBg = Utils.findRequiredViewAsType(source, R.id.iv_sample_bg, "field 'ivSampleBg'", ImageView.class);
    // Clickable views are found untyped first so the same view can feed both the cast field and
    // the listener; the message names both uses.
    view = Utils.findRequiredView(source, R.id.iv_upload_bg, "field 'ivUploadBg' and method 'onViewClicked'");
    target.ivUploadBg = Utils.castView(view, R.id.iv_upload_bg, "field 'ivUploadBg'", ImageView.class);
    viewIvUploadBg = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap does not fire
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlUploadImage = Utils.findRequiredViewAsType(source, R.id.rl_upload_image, "field 'rlUploadImage'", RelativeLayout.class);
    target.etShortMessage = Utils.findRequiredViewAsType(source, R.id.et_short_message, "field 'etShortMessage'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm_exchange, "field 'btnConfirmExchange' and method 'onViewClicked'");
    target.btnConfirmExchange = Utils.castView(view, R.id.btn_confirm_exchange, "field 'btnConfirmExchange'", Button.class);
    viewBtnConfirmExchange = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlUploadText = Utils.findRequiredViewAsType(source, R.id.rl_upload_text, "field 'rlUploadText'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralChangeActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvChangeName = null;
    target.tvChangeMoney = null;
    target.tvChangeLimit = null;
    target.tvChangeIntegral = null;
    target.rlGoodLayout = null;
    target.ivSampleBg = null;
    target.ivUploadBg = null;
    target.rlUploadImage = null;
    target.etShortMessage = null;
    target.btnConfirmExchange = null;
    target.rlUploadText = null;

    // Removing the listeners releases their captured reference to the activity.
    viewIvUploadBg.setOnClickListener(null);
    viewIvUploadBg = null;
    viewBtnConfirmExchange.setOnClickListener(null);
    viewBtnConfirmExchange = null;
  }
}
