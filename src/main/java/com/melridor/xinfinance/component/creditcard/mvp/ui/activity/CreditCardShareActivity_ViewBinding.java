/*
 * Connects CreditCardShareActivity's view fields and click handler to its inflated layout. The
 * constructor looks up each required view in source and assigns it to the matching activity field.
 * It also wires the close, chat, moments, save and link buttons to onViewClicked through
 * debouncing listeners. unbind reverses this by nulling every field and detaching each listener,
 * and it may run only once per binding.
 */
package com.melridor.xinfinance.component.creditcard.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melridor.xinfinance.component.creditcard.R;

public class CreditCardShareActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind. A null here marks the binding as already released.
     */
    private CreditCardShareActivity target;

    /**
     * The click views are kept so unbind can remove their listeners. Only the close button is also
     * a field on the activity.
     */
    private View viewPosterClose;
    private View viewWxPersonShare;
    private View viewWxCircleShare;
    private View viewSaveImage;
    private View viewH5Share;

    @UiThread
    public CreditCardShareActivity_ViewBinding(final CreditCardShareActivity target, View source) {
        this.target = target;

        View view;
        // The close button is both a bound field and a click source, so it is found once and used
        // for both.
        view = Utils.findRequiredView(source, R.id.iv_poster_close, "field 'ivPosterClose' and method 'onViewClicked'");
        target.ivPosterClose = Utils.castView(view, R.id.iv_poster_close, "field 'ivPosterClose'", ImageView.class);
        viewPosterClose = view;
        // The debouncing listener drops clicks that follow too soon after one already handled, so
        // a rapid double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // findRequiredViewAsType and castView also check the view's class and throw if the layout
        // holds a different type under that id.
        target.ivPoster = Utils.findRequiredViewAsType(source, R.id.iv_poster, "field 'ivPoster'", ImageView.class);
        target.rlImageContainer = Utils.findRequiredViewAsType(source, R.id.rl_image_container, "field 'rlImageContainer'", RelativeLayout.class);
        target.viewBgShadow = Utils.findRequiredViewAsType(source, R.id.view_bg_shadow, "field 'viewBgShadow'", ImageView.class);
        target.ivHeadIcon = Utils.findRequiredViewAsType(source, R.id.iv_head_icon, "field 'ivHeadIcon'", ImageView.class);
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
        target.tvUserMobile = Utils.findRequiredViewAsType(source, R.id.tv_user_mobile, "field 'tvUserMobile'", TextView.class);
        target.tvInviteCode = Utils.findRequiredViewAsType(source, R.id.tv_invite_code, "field 'tvInviteCode'", TextView.class);
        target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tvBankName'", TextView.class);
        target.ivBankCard = Utils.findRequiredViewAsType(source, R.id.iv_bank_card, "field 'ivBankCard'", ImageView.class);
        target.ivQrCode = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'ivQrCode'", ImageView.class);
        target.ivPoster2 = Utils.findRequiredViewAsType(source, R.id.iv_poster_2, "field 'ivPoster2'", ImageView.class);
        target.rlImageContainer2 = Utils.findRequiredViewAsType(source, R.id.rl_image_container_2, "field 'rlImageContainer2'", RelativeLayout.class);
        target.viewBgShadow2 = Utils.findRequiredViewAsType(source, R.id.view_bg_shadow_2, "field 'viewBgShadow2'", ImageView.class);
        target.ivHeadIcon2 = Utils.findRequiredViewAsType(source, R.id.iv_head_icon_2, "field 'ivHeadIcon2'", ImageView.class);
        target.tvUserName2 = Utils.findRequiredViewAsType(source, R.id.tv_user_name_2, "field 'tvUserName2'", TextView.class);
        target.tvUserMobile2 = Utils.findRequiredViewAsType(source, R.id.tv_user_mobile_2, "field 'tvUserMobile2'", TextView.class);
        target.tvInviteCode2 = Utils.findRequiredViewAsType(source, R.id.tv_invite_code_2, "field 'tvInviteCode2'", TextView.class);
        target.tvBankName2 = Utils.findRequiredViewAsType(source, R.id.tv_bank_name_2, "field 'tvBankName2'", TextView.class);
        target.ivBankCard2 = Utils.findRequiredViewAsType(source, R.id.iv_bank_card_2, "field 'ivBankCard2'", ImageView.class);
        target.ivQrCode2 = Utils.findRequiredViewAsType(source, R.id.iv_qr_code_2, "field 'ivQrCode2'", ImageView.class);
        // The four action buttons are not stored on the activity. Only their listeners route to
        // onViewClicked, which tells them apart by id.
        view = Utils.findRequiredView(source, R.id.ll_wx_person_share, "method 'onViewClicked'");
        viewWxPersonShare = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_wx_circle_share, "method 'onViewClicked'");
        viewWxCircleShare = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_save_image, "method 'onViewClicked'");
        viewSaveImage = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_h5_share, "method 'onViewClicked'");
        viewH5Share = view;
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
        CreditCardShareActivity target = this.target;
        // A second call throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivPosterClose = null;
        target.ivPoster = null;
        target.rlImageContainer = null;
        target.viewBgShadow = null;
        target.ivHeadIcon = null;
        target.tvUserName = null;
        target.tvUserMobile = null;
        target.tvInviteCode = null;
        target.tvBankName = null;
        target.ivBankCard = null;
        target.ivQrCode = null;
        target.ivPoster2 = null;
        target.rlImageContainer2 = null;
        target.viewBgShadow2 = null;
        target.ivHeadIcon2 = null;
        target.tvUserName2 = null;
        target.tvUserMobile2 = null;
        target.tvInviteCode2 = null;
        target.tvBankName2 = null;
        target.ivBankCard2 = null;
        target.ivQrCode2 = null;

        // The anonymous listeners capture target, so they are detached before the references are
        // dropped; otherwise the views would keep the activity reachable.
        viewPosterClose.setOnClickListener(null);
        viewPosterClose = null;
        viewWxPersonShare.setOnClickListener(null);
        viewWxPersonShare = null;
        viewWxCircleShare.setOnClickListener(null);
        viewWxCircleShare = null;
        viewSaveImage.setOnClickListener(null);
        viewSaveImage = null;
        viewH5Share.setOnClickListener(null);
        viewH5Share = null;
    }
}
