/*
 * Binds PromoteResultActivity's back button and sends its clicks to the activity's
 * onViewClicked(); unbind clears the field and the listener and can run only once.
 */
package com.melridor.xinfinance.component.mine.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melridor.xinfinance.component.mine.R;

public class PromoteResultActivity_ViewBinding implements Unbinder {
    private PromoteResultActivity target;
    private View viewBtnBack;

    @UiThread
    public PromoteResultActivity_ViewBinding(final PromoteResultActivity target, View source) {
        this.target = target;

        View view;
        // The lookup fails if the layout has no btn_back, and the cast fails if that view is not a
        // Button.
        view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
        target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
        viewBtnBack = view;
        // The debouncing listener drops rapid repeat clicks, so a double tap does not post the
        // event twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Nulling the target first makes a second unbind throw instead of touching the cleared
        // fields.
        PromoteResultActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnBack = null;

        // Detaching the listener stops the button from keeping a reference to the activity.
        viewBtnBack.setOnClickListener(null);
        viewBtnBack = null;
    }
}
