/*
 * Binds the card-detail activity's views by id and wires four clickable views to its handlers: the
 * apply button and the "look more" text go to onViewClicked, the on-behalf button to
 * onReplaceClick and the share icon to onShareClicked. Each listener debounces taps. unbind clears
 * every bound field and detaches all four listeners, and it may run only once.
 */
package com.melridor.xinfinance.component.creditcard.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.melridor.xinfinance.component.creditcard.R;

public class CreditCardInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private CreditCardInfoActivity target;

  /**
   * These four fields keep the clickable views only so that unbind can remove their listeners; the
   * activity has no field for them.
   */
  private View personalView;

  private View lookMoreView;

  private View replaceView;

  private View shareView;

  @UiThread
  public CreditCardInfoActivity_ViewBinding(final CreditCardInfoActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails when the id is missing from the layout or the view is not of the given
    // type, so the layout must keep these ids and types.
    target.ivCreditCardDetailCard = Utils.findRequiredViewAsType(source, R.id.iv_credit_card_detail_card, "field 'ivCreditCardDetailCard'", ImageView.class);
    target.tvCreditCardDetailName = Utils.findRequiredViewAsType(source, R.id.tv_credit_card_detail_name, "field 'tvCreditCardDetailName'", TextView.class);
    target.tvCreditCardDetailDes = Utils.findRequiredViewAsType(source, R.id.tv_credit_card_detail_des, "field 'tvCreditCardDetailDes'", TextView.class);
    target.tvCreditCardDetailCount = Utils.findRequiredViewAsType(source, R.id.tv_credit_card_detail_count, "field 'tvCreditCardDetailCount'", TextView.class);
    // This view receives the downloaded detail bitmap from the activity's handler; unbind later
    // sets the field to null, which that handler checks.
    target.ivCreditCardDetailDes = Utils.findRequiredViewAsType(source, R.id.iv_credit_card_detail_des, "field 'ivCreditCardDetailDes'", SubsamplingScaleImageView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.llBankClosed = Utils.findRequiredViewAsType(source, R.id.ll_bank_closed, "field 'llBankClosed'", LinearLayout.class);
    // Both this button and the "look more" text call the same onViewClicked, which tells them
    // apart by view id.
    view = Utils.findRequiredView(source, R.id.btn__credit_card_detail_personal, "method 'onViewClicked'");
    personalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_look_more, "method 'onViewClicked'");
    lookMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This handler takes no view argument, since it serves a single button.
    view = Utils.findRequiredView(source, R.id.btn_credit_card_detail_replace, "method 'onReplaceClick'");
    replaceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onReplaceClick();
      }
    });
    // Debouncing here adds to the activity's own isRepeatLaunch check against opening the share
    // page twice.
    view = Utils.findRequiredView(source, R.id.iv_credit_card_detail_share, "method 'onShareClicked'");
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onShareClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CreditCardInfoActivity target = this.target;
    // Throws on a second call because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCreditCardDetailCard = null;
    target.tvCreditCardDetailName = null;
    target.tvCreditCardDetailDes = null;
    target.tvCreditCardDetailCount = null;
    target.ivCreditCardDetailDes = null;
    target.toolbarTitle = null;
    target.llBankClosed = null;

    // Detaching each listener before dropping the reference stops taps from reaching the activity
    // after unbinding.
    personalView.setOnClickListener(null);
    personalView = null;
    lookMoreView.setOnClickListener(null);
    lookMoreView = null;
    replaceView.setOnClickListener(null);
    replaceView = null;
    shareView.setOnClickListener(null);
    shareView = null;
  }
}
