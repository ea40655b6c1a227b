/*
 * Fills MainActivity's three bound view fields by looking up their ids in the given source view,
 * and clears them again on unbind. The lookup fails if a view is missing or of the wrong type,
 * with a message naming the field. unbind drops the target reference and nulls each field, so the
 * activity's views are no longer referenced through the target. The target field doubles as a flag
 * that allows unbind only once.
 */
package com.melridor.xinfinance.app.app.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melridor.xinfinance.app.R;

import me.majiajie.pagerbottomtabstrip.PageNavigationView;

public class MainActivity_ViewBinding implements Unbinder {

    private MainActivity target;

    @UiThread
    public MainActivity_ViewBinding(MainActivity target, View source) {
        this.target = target;
        target.bottomBar = Utils.findRequiredViewAsType(source, R.id.tab, "field 'bottomBar'", PageNavigationView.class);
        target.mainFrame = Utils.findRequiredViewAsType(source, R.id.main_frame, "field 'mainFrame'", FrameLayout.class);
        target.rlMainContent= Utils.findRequiredViewAsType(source, R.id.rl_main_content, "field 'rlMainContent'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MainActivity target = this.target;
        if (target == null) {
            // A second unbind finds target already null and throws.
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        target.bottomBar = null;
        target.mainFrame = null;
        target.rlMainContent=null;
    }
}
