/*
 * Binds AddCreditCardListActivity's add-card text view and card list to the layout by id, failing
 * if either is missing or of the wrong type, and clears both fields on unbind.
 */
package com.melridor.xinfinance.component.creditcard.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melridor.xinfinance.component.creditcard.R;

public class AddCreditCardListActivity_ViewBinding implements Unbinder {
    private AddCreditCardListActivity target;

    @UiThread
    public AddCreditCardListActivity_ViewBinding(AddCreditCardListActivity target, View source) {
        this.target = target;

        target.tvAddCreditCardList = Utils.findRequiredViewAsType(source, R.id.tv_add_credit_card_list, "field 'tvAddCreditCardList'", TextView.class);
        target.rvAddCreditCardList = Utils.findRequiredViewAsType(source, R.id.rv_add_credit_card_list, "field 'rvAddCreditCardList'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AddCreditCardListActivity target = this.target;
        // unbind may run only once; a second call throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvAddCreditCardList = null;
        target.rvAddCreditCardList = null;
    }
}
