/*
 * Connects WalletBillListFragment to its layout: the constructor finds the RecyclerView and
 * refresh layout by id in the inflated view and stores them in the fragment's fields, failing if
 * either is missing or has the wrong type. unbind clears both fields again.
 */
package com.melridor.xinfinance.component.data.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melridor.xinfinance.component.data.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WalletBillListFragment_ViewBinding implements Unbinder {
    private WalletBillListFragment target;

    @UiThread
    public WalletBillListFragment_ViewBinding(WalletBillListFragment target, View source) {
        this.target = target;

        target.rvBillList = Utils.findRequiredViewAsType(source, R.id.rv_bill_list, "field 'rvBillList'", RecyclerView.class);
        target.srlBillList = Utils.findRequiredViewAsType(source, R.id.srl_bill_list, "field 'srlBillList'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WalletBillListFragment target = this.target;
        // Because target is nulled below, a second unbind call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvBillList = null;
        target.srlBillList = null;
    }
}
