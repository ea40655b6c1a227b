/*
 * Collects the applicant's name for a credit card application, shows the logged-in user's mobile,
 * and on confirmation submits the name with the card id through the presenter. The launching
 * intent supplies cardId and bankUrl. When the presenter calls resetPage, the bank page opens in
 * WebActivity with bankUrl. The next-step button is enabled once the name has two or more
 * characters, and it opens a confirmation dialog built in initData.
 */
package com.melridor.xinfinance.component.creditcard.mvp.ui.activity;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.view.Gravity;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SpanUtils;
import com.jaeger.library.StatusBarUtil;
import com.melridor.xinfinance.commonres.activity.WebActivity;
import com.melridor.xinfinance.commonsdk.base.BaseActivity;
import com.melridor.xinfinance.commonsdk.bean.UserEntity;
import com.melridor.xinfinance.commonsdk.util.ActivityUtils2;
import com.melridor.xinfinance.component.creditcard.R;
import com.melridor.xinfinance.component.creditcard.R2;
import com.melridor.xinfinance.component.creditcard.di.component.DaggerNoIdentifyApplyCardComponent;
import com.melridor.xinfinance.component.creditcard.mvp.contract.CardSubmitContract;
import com.melridor.xinfinance.component.creditcard.mvp.presenter.NoIdentifyApplyCardPresenter;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;

/**
 * Callers pass "cardId", which becomes 0 if absent, and "bankUrl".
 */
@Route(path = "/credit_card/NoIdentifyApplyCardActivity")
public class NoIdentifyApplyCardActivity extends BaseActivity<NoIdentifyApplyCardPresenter> implements CardSubmitContract.View2 {

    @BindView(R2.id.et_user_name)
    EditText etUserName;
    @BindView(R2.id.tv_user_mobile)
    TextView tvUserMobile;
    @BindView(R2.id.btn_next_step)
    Button btnNextStep;
    @BindView(R2.id.tv_tip)
    TextView tvTip;

    /**
     * Used only by resetPage as the web link; null if the extra is absent.
     */
    private String bankUrl;
    private int cardId;


    DialogPlus commitDialog;


    /**
     * Built once in initData and not cancelable. Yes hides the keyboard and submits cardId with
     * the name trimmed and every space removed (" Li Ming " becomes "LiMing"); No closes the
     * dialog.
     */
    private void showCommitDialog() {
        commitDialog = DialogPlus.newDialog(this)
                .setContentHolder(new ViewHolder(R.layout.dialog_commit_card_order))
                .setGravity(Gravity.CENTER)
                .setContentBackgroundResource(R.color.public_color_transparent)
                .setCancelable(false)
                .setOnClickListener((dialog, view) -> {
                    int i = view.getId();
                    if (i == R.id.yes) {
                        new ActivityUtils2();
                        ActivityUtils2.hideKeyboard(view, this);
                        assert presenter != null;
                        presenter.submitForm(cardId, etUserName.getText().toString().trim().replace(" ", ""));
                    } else if (i == R.id.no) {
                        dialog.dismiss();
                    }
                }).create();
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_no_identify_apply_card;
    }

    /**
     * Throws on null, then starts through ArmsUtils rather than this activity's own startActivity.
     */
    public void startIntent(@NonNull Intent intent) {
        com.jess.arms.utils.Preconditions.checkNotNull(intent);
        com.jess.arms.utils.ArmsUtils.startActivity(intent);

    }

    @Override
    public void setupActivityComponent(@NonNull com.jess.arms.di.component.AppComponent appComponent) {
        // Hands this activity to the component as the view and injects presenter.
        DaggerNoIdentifyApplyCardComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void onDataReady() {
        hideLoading();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        StatusBarUtil.setLightMode(this);
        setTitle("完善信息");

        // Built before the extras are read, which is fine because the listener reads cardId only
        // at tap time.
        showCommitDialog();
        bankUrl = getIntent().getStringExtra("bankUrl");
        cardId = getIntent().getIntExtra("cardId", 0);

        // Reads the mobile from UserEntity.getUser() without a null check, so a current user must
        // exist.
        tvUserMobile.setText(UserEntity.getUser().getMobile());

        // The tip reads "1、", then the bold string, then the plain one.
        SpannableStringBuilder builder = new SpanUtils()
                .append("1、")
                .append(getString(R.string.before_apply_credit_card_bold_tip))
                .setBold()
                .append(getString(R.string.no_identify_before_apply_credit_card_tip))
                .create();

        tvTip.setText(builder);


        etUserName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                // The length check counts spaces, while submission strips them; for example, "A B"
                // enables the button and submits "AB".
                btnNextStep.setEnabled(editable.toString().length() >= 2);

            }
        });


    }

    @Override
    public void onErrorRetry() {
        hideLoading();
    }


    @Override
    public void showToast(@NonNull String message) {
        com.jess.arms.utils.Preconditions.checkNotNull(message);
        showMessage(message);
    }

    public void closePage() {
        finish();
    }

    @Override
    public void resetPage() {
        Bundle bundle = new Bundle();
        bundle.putString("link", bankUrl);
        bundle.putString("title", "信用卡申请");
        bundle.putInt("type", 0);
        Intent intent = new Intent(this, WebActivity.class);
        intent.putExtras(bundle);
        startIntent(intent);
        commitDialog.dismiss();
    }


    @OnClick(R2.id.btn_next_step)
    public void onViewClicked() {

        // The guard avoids a second show while the dialog is visible, and a crash if the dialog
        // was never built.
        if (commitDialog != null && !commitDialog.isShowing())
            commitDialog.show();
    }
}
