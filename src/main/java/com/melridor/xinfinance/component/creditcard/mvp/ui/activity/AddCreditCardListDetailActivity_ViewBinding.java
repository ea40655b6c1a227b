/*
 * Connects the detail activity's seven view fields to views in its layout and sends clicks on the
 * bill row, repayment row, delete button and confirm button to onViewClicked. The four clickable
 * views are kept in fields so that unbind can remove their listeners. unbind then clears both the
 * activity's fields and its own, and it may run only once.
 */
package com.melridor.xinfinance.component.creditcard.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melridor.xinfinance.component.creditcard.R;

public class AddCreditCardListDetailActivity_ViewBinding implements Unbinder {
    /**
     * Cleared in unbind; a null value marks the bindings as already cleared.
     */
    private AddCreditCardListDetailActivity target;
    /**
     * These four views are held only so that unbind can detach their listeners.
     */
    private View confirmView;
    private View deleteView;
    private View billView;
    private View repayView;

    @UiThread
    public AddCreditCardListDetailActivity_ViewBinding(final AddCreditCardListDetailActivity target,
            View source) {
        this.target = target;
        View view;
        // Each lookup throws if the layout lacks the id or the view has another type; the quoted
        // text names the field in that error.
        target.tvAddCreditCardListDetailBank = Utils.findRequiredViewAsType(source, R.id.tv_add_credit_card_list_detail_bank, "field 'tvAddCreditCardListDetailBank'", TextView.class);
        target.tvAddCreditCardListDetailNo = Utils.findRequiredViewAsType(source, R.id.tv_add_credit_card_list_detail_no, "field 'tvAddCreditCardListDetailNo'", TextView.class);
        target.cbAddCreditRemind = Utils.findRequiredViewAsType(source, R.id.cb_add_credit_card_list_detail_remind, "field 'cbAddCreditRemind'", CheckBox.class);
        target.tvAddCreditBill = Utils.findRequiredViewAsType(source, R.id.tv_add_credit_card_list_detail_bill, "field 'tvAddCreditBill'", TextView.class);
        target.tvAddCreditRepay = Utils.findRequiredViewAsType(source, R.id.tv_add_credit_card_list_detail_repay, "field 'tvAddCreditRepay'", TextView.class);
        target.etAddCreditCardListDetailPs = Utils.findRequiredViewAsType(source, R.id.et_add_credit_card_list_detail_ps, "field 'etAddCreditCardListDetailPs'", EditText.class);
        target.rlAddCreditCardListDetailRoot = Utils.findRequiredViewAsType(source, R.id.rl_add_credit_card_list_detail_root, "field 'rlAddCreditCardListDetailRoot'", RelativeLayout.class);
        // The same local variable is reused for each clickable view, and each gets its own
        // listener forwarding to onViewClicked, which branches on the view id.
        view = Utils.findRequiredView(source, R.id.ll_add_credit_card_list_detail_bill, "method 'onViewClicked'");
        billView = view;
        // The debouncing listener drops clicks that arrive while a previous click is still being
        // handled, so a fast double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_add_credit_card_list_detail_repay, "method 'onViewClicked'");
        repayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_add_credit_card_list_detail_del, "method 'onViewClicked'");
        deleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_add_credit_card_list_detail_confirm, "method 'onViewClicked'");
        confirmView = view;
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
        AddCreditCardListDetailActivity target = this.target;
        // Guards against a second unbind call after target was cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.tvAddCreditCardListDetailBank = null;
        target.tvAddCreditCardListDetailNo = null;
        target.cbAddCreditRemind = null;
        target.tvAddCreditBill = null;
        target.tvAddCreditRepay = null;
        target.etAddCreditCardListDetailPs = null;
        target.rlAddCreditCardListDetailRoot = null;
        // Listeners are removed before the view references are dropped, so the views no longer
        // hold listeners that point at the activity.
        billView.setOnClickListener(null);
        billView = null;
        repayView.setOnClickListener(null);
        repayView = null;
        deleteView.setOnClickListener(null);
        deleteView = null;
        confirmView.setOnClickListener(null);
        confirmView = null;
    }
}
