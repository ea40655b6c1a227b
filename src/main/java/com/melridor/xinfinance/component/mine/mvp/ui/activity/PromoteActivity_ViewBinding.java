/*
 * Connects the promotion screen's views to fields on PromoteActivity and sends clicks to its two
 * handlers. The promote button calls the no-argument onViewClicked(), while the invite and extend
 * buttons and the left and right arrows call onViewClicked(View), which tells them apart by id.
 * Each lookup goes through Butter Knife's Utils and fails when a required view is missing or has
 * the wrong type. The clickable views are kept in fields so that unbind, which can run only once,
 * can clear the activity's fields and detach every listener.
 */
package com.melridor.xinfinance.component.mine.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melridor.xinfinance.commonres.view.SlideViewPager;
import com.melridor.xinfinance.component.mine.R;

public class PromoteActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind; a null value afterwards means the bindings are already
     * cleared.
     */
    private PromoteActivity target;
    /**
     * These five views are kept only so unbind can remove their click listeners.
     */
    private View viewBtnPromote;
    private View viewBtnInvite;
    private View viewBtnExtend;
    private View viewIvLeft;
    private View viewIvRight;

    @UiThread
    public PromoteActivity_ViewBinding(final PromoteActivity target, View source) {
        this.target = target;

        View view;
        target.pbPromote = Utils.findRequiredViewAsType(source, R.id.pb_promote, "field 'pbPromote'", ProgressBar.class);
        target.tvPrompt1 = Utils.findRequiredViewAsType(source, R.id.tv_prompt_1, "field 'tvPrompt1'", TextView.class);
        target.tvPrompt2 = Utils.findRequiredViewAsType(source, R.id.tv_prompt_2, "field 'tvPrompt2'", TextView.class);
        target.tvPrompt3 = Utils.findRequiredViewAsType(source, R.id.tv_prompt_3, "field 'tvPrompt3'", TextView.class);
        target.tvPrompt4 = Utils.findRequiredViewAsType(source, R.id.tv_prompt_4, "field 'tvPrompt4'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_promote, "field 'btnPromote' and method 'onViewClicked'");
        target.btnPromote = Utils.castView(view, R.id.btn_promote, "field 'btnPromote'", Button.class);
        viewBtnPromote = view;
        // The debouncing listener drops rapid repeat clicks, so a double tap opens the payment
        // dialog only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The no-argument handler is the one that checks whether the payment list has
                // loaded before showing the dialog.
                target.onViewClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_invite, "field 'btnInvite' and method 'onViewClicked'");
        target.btnInvite = Utils.castView(view, R.id.btn_invite, "field 'btnInvite'", Button.class);
        viewBtnInvite = view;
        // Invite, extend and both arrows share onViewClicked(View), so the clicked view is passed
        // on for the id check.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_extend, "field 'btnExtend' and method 'onViewClicked'");
        target.btnExtend = Utils.castView(view, R.id.btn_extend, "field 'btnExtend'", Button.class);
        viewBtnExtend = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The grade pager is typed as SlideViewPager, so a view of another type with this id fails
        // the lookup.
        target.vpGrade = Utils.findRequiredViewAsType(source, R.id.vp_grade, "field 'vpGrade'", SlideViewPager.class);
        target.tvGradeDescription = Utils.findRequiredViewAsType(source, R.id.tv_grade_description, "field 'tvGradeDescription'", TextView.class);
        // The circle views are plain Views, so no cast is needed and any view type with these ids
        // is accepted.
        target.viewCircle1 = Utils.findRequiredView(source, R.id.view_circle_1, "field 'viewCircle1'");
        target.viewCircle2 = Utils.findRequiredView(source, R.id.view_circle_2, "field 'viewCircle2'");
        target.viewCircle3 = Utils.findRequiredView(source, R.id.view_circle_3, "field 'viewCircle3'");
        target.viewCircle4 = Utils.findRequiredView(source, R.id.view_circle_4, "field 'viewCircle4'");
        target.flCircle1 = Utils.findRequiredViewAsType(source, R.id.fl_circle1, "field 'flCircle1'", FrameLayout.class);
        target.flCircle2 = Utils.findRequiredViewAsType(source, R.id.fl_circle2, "field 'flCircle2'", FrameLayout.class);
        target.flCircle3 = Utils.findRequiredViewAsType(source, R.id.fl_circle3, "field 'flCircle3'", FrameLayout.class);
        target.flCircle4 = Utils.findRequiredViewAsType(source, R.id.fl_circle4, "field 'flCircle4'", FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
        target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
        viewIvLeft = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onViewClicked'");
        target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
        viewIvRight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Bound last, but unbind clears it along with all the others.
        target.getTvGradeDescriptionTitle = Utils.findRequiredViewAsType(source, R.id.tv_grade_description_title, "field 'getTvGradeDescriptionTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying the target and nulling the field first means a second call throws instead of
        // clearing fields twice.
        PromoteActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.pbPromote = null;
        target.tvPrompt1 = null;
        target.tvPrompt2 = null;
        target.tvPrompt3 = null;
        target.tvPrompt4 = null;
        target.btnPromote = null;
        target.btnInvite = null;
        target.btnExtend = null;
        target.vpGrade = null;
        target.tvGradeDescription = null;
        target.viewCircle1 = null;
        target.viewCircle2 = null;
        target.viewCircle3 = null;
        target.viewCircle4 = null;
        target.flCircle1 = null;
        target.flCircle2 = null;
        target.flCircle3 = null;
        target.flCircle4 = null;
        target.ivLeft = null;
        target.ivRight = null;
        target.getTvGradeDescriptionTitle = null;

        // Removing the listeners stops these views from keeping references to the activity after
        // unbinding.
        viewBtnPromote.setOnClickListener(null);
        viewBtnPromote = null;
        viewBtnInvite.setOnClickListener(null);
        viewBtnInvite = null;
        viewBtnExtend.setOnClickListener(null);
        viewBtnExtend = null;
        viewIvLeft.setOnClickListener(null);
        viewIvLeft = null;
        viewIvRight.setOnClickListener(null);
        viewIvRight = null;
    }
}
