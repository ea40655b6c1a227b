/*
 * Connects AddCreditCardActivity's view fields to the inflated layout and routes its four
 * clickable views to onViewClicked. The constructor looks up each view by id under source and
 * fails if one is missing or of the wrong type. The add button is both stored in a field and given
 * a click listener. unbind reverses all of this and may be called only once.
 */
package com.melridor.xinfinance.component.creditcard.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melridor.xinfinance.component.creditcard.R;

public class AddCreditCardActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind so it can null the activity's fields; null afterwards marks the binding as
     * cleared.
     */
    private AddCreditCardActivity target;

    /**
     * The clickable views are kept so unbind can remove their listeners.
     */
    private View viewAddCredit;
    private View viewCardBank;
    private View viewBill;
    private View viewRepay;

    @UiThread
    public AddCreditCardActivity_ViewBinding(
            final AddCreditCardActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the id is absent from source or the view is not the
        // given class; the quoted text names the field in that error.
        target.etAddCreditCardNo = Utils.findRequiredViewAsType(source,
                R.id.et_add_credit_card_no,"field 'etAddCreditCardNo'", EditText.class);
        target.etAddCreditCardPs = Utils.findRequiredViewAsType(source,
                R.id.et_add_credit_card_ps, "field 'etAddCreditCardPs'", EditText.class);
        target.cbAddCreditRemind = Utils.findRequiredViewAsType(source,
                R.id.cb_add_credit_remind,
                "field 'cbAddCreditRemind'", CheckBox.class);
        target.tvAddCreditBill = Utils.findRequiredViewAsType(source, R.id.tv_add_credit_bill,
                "field 'tvAddCreditBill'", TextView.class);
        target.tvAddCreditRepay = Utils.findRequiredViewAsType(source,
                R.id.tv_add_credit_repay,
                "field 'tvAddCreditRepay'", TextView.class);
        target.tvAddCreditCardBank = Utils.findRequiredViewAsType(source,
                R.id.tv_add_credit_card_bank, "field 'tvAddCreditCardBank'", TextView.class);
        target.llAddCreditCardRoot = Utils.findRequiredViewAsType(source,
                R.id.ll_add_credit_card_root, "field 'llAddCreditCardRoot'", LinearLayout.class);
        // The button is looked up once and then cast, because the same view is both a field and a
        // click target.
        view = Utils.findRequiredView(source, R.id.btn_add_credit,
                "field 'btnAddCredit' and method 'onViewClicked'");
        target.btnAddCredit = Utils.castView(view, R.id.btn_add_credit,
                "field 'btnAddCredit'", Button.class);
        viewAddCredit = view;
        // ButterKnife's DebouncingOnClickListener guards against rapid repeated clicks before
        // forwarding to onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener(){
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // No field is set for these rows; they are only click targets sharing onViewClicked, which
        // tells them apart by id.
        view = Utils.findRequiredView(source, R.id.rl_add_credit_card_bank,
                "method 'onViewClicked'");
        viewCardBank = view;
        view.setOnClickListener(new DebouncingOnClickListener(){
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_add_credit_bill,
                "method 'onViewClicked'");
        viewBill = view;
        view.setOnClickListener(new DebouncingOnClickListener(){
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_add_credit_repay,
                "method 'onViewClicked'");
        viewRepay = view;
        view.setOnClickListener(new DebouncingOnClickListener(){
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copies the target into a local so its fields can still be cleared after this.target is
        // set to null.
        AddCreditCardActivity target = this.target;
        // A second unbind finds target null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Dropping these references lets the activity's views be collected after unbinding.
        target.etAddCreditCardNo = null;
        target.etAddCreditCardPs = null;
        target.cbAddCreditRemind = null;
        target.tvAddCreditBill = null;
        target.tvAddCreditRepay = null;
        target.tvAddCreditCardBank = null;
        target.llAddCreditCardRoot = null;
        target.btnAddCredit = null;

        // Each listener captures target, so it is removed to stop further onViewClicked calls.
        viewAddCredit.setOnClickListener(null);
        viewAddCredit = null;
        viewCardBank.setOnClickListener(null);
        viewCardBank = null;
        viewBill.setOnClickListener(null);
        viewBill = null;
        viewRepay.setOnClickListener(null);
        viewRepay = null;
    }
}
