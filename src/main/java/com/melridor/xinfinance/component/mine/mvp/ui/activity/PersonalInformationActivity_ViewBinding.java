/*
 * Connects the personal information screen's views to fields on PersonalInformationActivity and
 * sends clicks from four views to the activity's single onViewClicked(View) handler. The
 * constructor looks up each id inside the source view through Butter Knife's Utils, which fails
 * when a required view is missing or has the wrong type. It keeps every clickable view in its own
 * field so that unbind can remove the listeners later. unbind clears the activity's fields and
 * those listeners, and it can run only once.
 */
package com.melridor.xinfinance.component.mine.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melridor.xinfinance.component.mine.R;

public class PersonalInformationActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind; a null value afterwards means the bindings are already
     * cleared.
     */
    private PersonalInformationActivity target;
    /**
     * These four views are kept only so unbind can detach their listeners; the phone and
     * change-password frames have no matching field on the activity.
     */
    private View viewHead;
    private View viewLogout;
    private View viewPhone;
    private View viewChangePwd;

    @UiThread
    public PersonalInformationActivity_ViewBinding(final PersonalInformationActivity target, View source) {
        this.target = target;

        View view;
        target.toolbarRight = Utils.findRequiredViewAsType(source, R.id.toolbar_right, "field 'toolbarRight'", TextView.class);
        // The description names both the field and the method, so a lookup failure message says
        // what this view was needed for.
        view = Utils.findRequiredView(source, R.id.imgv_personal_information_head, "field 'imgPersonalInformationHead' and method 'onViewClicked'");
        target.imgPersonalInformationHead = Utils.castView(view, R.id.imgv_personal_information_head, "field 'imgPersonalInformationHead'", ImageView.class);
        viewHead = view;
        // The debouncing listener drops rapid repeat clicks, so a double tap on the head image
        // leads to one handler call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All four listeners call the same handler with the clicked view, so the activity
                // must tell them apart by the view's id.
                target.onViewClicked(v);
            }
        });
        target.tvPersonalName = Utils.findRequiredViewAsType(source, R.id.tv_personal_name, "field 'tvPersonalName'", TextView.class);
        target.imgvPersonalPhone = Utils.findRequiredViewAsType(source, R.id.imgv_personal_phone, "field 'imgvPersonalPhone'", ImageView.class);
        target.tvPersonalPhone = Utils.findRequiredViewAsType(source, R.id.tv_personal_phone, "field 'tvPersonalPhone'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_personal_logout, "field 'tvPersonalLogout' and method 'onViewClicked'");
        target.tvPersonalLogout = Utils.castView(view, R.id.tv_personal_logout, "field 'tvPersonalLogout'", TextView.class);
        viewLogout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ll_personal_root = Utils.findRequiredViewAsType(source, R.id.ll_personal_root, "field 'll_personal_root'", LinearLayout.class);
        target.ll_personal = Utils.findRequiredViewAsType(source, R.id.ll_personal, "field 'll_personal'", LinearLayout.class);
        target.llIdentify = Utils.findRequiredViewAsType(source, R.id.ll_identify, "field 'llIdentify'", LinearLayout.class);
        // This frame is bound only for its click; nothing on the activity keeps a reference to it.
        view = Utils.findRequiredView(source, R.id.fl_personal_phone, "method 'onViewClicked'");
        viewPhone = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.fl_change_pwd, "method 'onViewClicked'");
        viewChangePwd = view;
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
        // Copying the target and nulling the field first means a second unbind call reaches the
        // exception instead of clearing fields twice.
        PersonalInformationActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarRight = null;
        target.imgPersonalInformationHead = null;
        target.tvPersonalName = null;
        target.imgvPersonalPhone = null;
        target.tvPersonalPhone = null;
        target.tvPersonalLogout = null;
        target.ll_personal_root = null;
        target.ll_personal = null;
        target.llIdentify = null;

        // Removing the listeners stops these views from keeping references to the activity through
        // the anonymous listeners after unbinding.
        viewHead.setOnClickListener(null);
        viewHead = null;
        viewLogout.setOnClickListener(null);
        viewLogout = null;
        viewPhone.setOnClickListener(null);
        viewPhone = null;
        viewChangePwd.setOnClickListener(null);
        viewChangePwd = null;
    }
}
