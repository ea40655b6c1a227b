/*
 * Connects the six view fields of CreditCardListActivity to views found under a root view and
 * later releases them. The constructor looks up each id with a required, typed lookup, so a
 * missing view or one of another class fails at bind time, with the field name in the error
 * message. unbind clears the target and every field and may run only once.
 */
package com.melridor.xinfinance.component.creditcard.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melridor.xinfinance.component.creditcard.R;

public class CreditCardListActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterward marks the binding as cleared.
   */
  private CreditCardListActivity target;

  @UiThread
  public CreditCardListActivity_ViewBinding(CreditCardListActivity target, View source) {
    this.target = target;

    target.rvCardList = Utils.findRequiredViewAsType(source, R.id.rv_card_list, "field 'rvCardList'", RecyclerView.class);
    target.toolbarRight = Utils.findRequiredViewAsType(source, R.id.card_list_toolbar_right, "field 'toolbarRight'", LinearLayout.class);
    target.dlCreditCardList = Utils.findRequiredViewAsType(source, R.id.dl_credit_card_list, "field 'dlCreditCardList'", DrawerLayout.class);
    target.rlCreditCardListRight = Utils.findRequiredViewAsType(source, R.id.rl_credit_card_list_right, "field 'rlCreditCardListRight'", RelativeLayout.class);
    target.rvCreditCardListRight = Utils.findRequiredViewAsType(source, R.id.rv_credit_card_list_right, "field 'rvCreditCardListRight'", RecyclerView.class);
    target.rightName = Utils.findRequiredViewAsType(source, R.id.tv_credit_card_list_right, "field 'rightName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreditCardListActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views once they are unbound.
    target.rvCardList = null;
    target.toolbarRight = null;
    target.dlCreditCardList = null;
    target.rlCreditCardListRight = null;
    target.rvCreditCardListRight = null;
    target.rightName = null;
  }
}
