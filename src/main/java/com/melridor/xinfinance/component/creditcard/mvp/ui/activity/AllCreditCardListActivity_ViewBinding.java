/*
 * Looks up the five views that the bank-filtered card list activity declares as bound fields and
 * stores them on it, and unbind sets them back to null. No click listeners are attached here,
 * because that activity sets its listeners in code.
 */
package com.melridor.xinfinance.component.creditcard.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melridor.xinfinance.component.creditcard.R;

public class AllCreditCardListActivity_ViewBinding implements Unbinder {

    private AllCreditCardListActivity target;

    @UiThread
    public AllCreditCardListActivity_ViewBinding(AllCreditCardListActivity target, View source) {
        // Kept so that unbind can clear the fields; a null value afterwards marks the bindings as
        // cleared.
        this.target = target;

        target.rvAllCreditCardList = Utils.findRequiredViewAsType(source, R.id.rv_all_credit_card_list, "field 'rvAllCreditCardList'", RecyclerView.class);
        target.pullDown = Utils.findRequiredViewAsType(source, R.id.cb_all_credit_card_list_pull_down, "field 'pullDown'", CheckBox.class);
        // Looked up as a plain View because the field has that type; it anchors the bank popup.
        target.indicator = Utils.findRequiredView(source, R.id.v_all_credit_card_list_indicator, "field 'indicator'");
        target.title = Utils.findRequiredViewAsType(source, R.id.tv_all_credit_card_list_title, "field 'title'", TextView.class);
        target.llAllCreditCardListBank = Utils.findRequiredViewAsType(source, R.id.ll_all_credit_card_list_bank, "field 'llAllCreditCardListBank'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AllCreditCardListActivity target = this.target;
        // A second unbind call throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvAllCreditCardList = null;
        target.pullDown = null;
        target.indicator = null;
        target.title = null;
        target.llAllCreditCardListBank = null;
    }
}
