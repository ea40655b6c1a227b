/*
 * Shows the applicant's name, ID card and mobile before a credit-card application is submitted,
 * then confirms the submission in a dialog. initData reads the "bankUrl", "cardId" and
 * "personInfo" extras, fills the three text views and builds the confirm dialog once, but does not
 * show it. Tapping the next-step button shows that dialog, and its "yes" button asks the presenter
 * to submit with cardId and the person id. The checkbox image toggles agreed and enables or
 * disables the next-step button. The dialog and the extras are fields shared by initData, the
 * click handler and resetPage, so initData must run before any click or resetPage call.
 */
package com.melridor.xinfinance.component.creditcard.mvp.ui.activity;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.SpannableStringBuilder;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SpanUtils;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;
import com.melridor.xinfinance.commonres.activity.WebActivity;
import com.melridor.xinfinance.commonsdk.base.BaseActivity;
import com.melridor.xinfinance.commonsdk.bean.UserEntity;
import com.melridor.xinfinance.commonsdk.util.ActivityUtils2;
import com.melridor.xinfinance.commonsdk.util.UserRouteUtils;
import com.melridor.xinfinance.component.creditcard.R;
import com.melridor.xinfinance.component.creditcard.R2;
import com.melridor.xinfinance.component.creditcard.di.CreditCardBeforeApplyComponent2;
import com.melridor.xinfinance.component.creditcard.dagger.CreditCardBeforeApplyModule;
import com.melridor.xinfinance.component.creditcard.mvp.contract.LoopImageContract;
import com.melridor.xinfinance.component.creditcard.mvp.model.entity.ApplyCardPersonBean;
import com.melridor.xinfinance.component.creditcard.mvp.presenter.CreditCardBeforeApplyPresenter;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;

/**
 * 信用卡提交完资料前页面
 *
 */
@Route(path = "/credit_card/BeforeApplyActivity")
public class CreditCardBeforeApplyActivity extends BaseActivity<CreditCardBeforeApplyPresenter> implements LoopImageContract.View2 {

    @BindView(R2.id.tv_user_name)
    TextView tvUserName;
    @BindView(R2.id.tv_user_id_card)
    TextView tvUserIdCard;
    @BindView(R2.id.tv_user_mobile)
    TextView tvUserMobile;
    @BindView(R2.id.iv_check)
    ImageView ivCheck;
    @BindView(R2.id.tv_rule_content)
    TextView tvRuleContent;
    @BindView(R2.id.btn_next_step)
    Button btnNextStep;

    /**
     * Created in showCommitDialog from initData; onViewClicked and resetPage dereference it, so
     * they rely on initData having run first.
     */
    DialogPlus dialog;

    @BindView(R2.id.tv_tip)
    TextView tvTip;
    /**
     * Starts true, and each tap on ivCheck flips it and sets btnNextStep's enabled state to match,
     * so the button is only usable while agreed is true.
     */
    boolean agreed = true;
    private String bankUrl;
    /**
     * Stays 0 when the launching intent carries no "cardId" extra.
     */
    private int cardId;
    /**
     * Null when no "personInfo" extra was passed; the view then falls back to the logged-in user,
     * and submitApply receives -1 as the person id.
     */
    private ApplyCardPersonBean personInfo;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_credit_card_before_apply;
    }

    /**
     * Preconditions.checkNotNull throws on a null intent before ArmsUtils.startActivity is
     * reached.
     */
    public void launchIntent(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        com.jess.arms.utils.ArmsUtils.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component with a module bound to this view and injects the presenter
        // that the dialog's "yes" button later uses.
        CreditCardBeforeApplyComponent2
                .builder()
                .appComponent(appComponent)
                .creditCardBeforeApplyModule(new CreditCardBeforeApplyModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void onDataReady() {
        hideLoading();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        com.jaeger.library.StatusBarUtil.setLightMode(this);
        bankUrl = getIntent().getStringExtra("bankUrl");
        cardId = getIntent().getIntExtra("cardId",0);
        personInfo = getIntent().getParcelableExtra("personInfo");

        // setBold applies only to the span appended just before it, so "1、" and the second tip
        // stay regular and only the middle string is bold.
        SpannableStringBuilder builder = new SpanUtils()
                .append("1、")
                .append(getString(R.string.before_apply_credit_card_bold_tip))
                .setBold()
                .append(getString(R.string.before_apply_credit_card_tip))
                .create();
        tvTip.setText(builder);

        // A passed person uses the server-supplied blurred ID card and mobile. Otherwise the ID
        // card of the logged-in user is masked here with maskIdCard, while its mobile is shown as
        // getMobile returns it.
        if (personInfo != null) {
            tvUserName.setText(personInfo.getRealname());
            tvUserIdCard.setText(personInfo.getIdCardBlur());
            tvUserMobile.setText(personInfo.getMobileBlur());
        } else {
            tvUserName.setText(UserEntity.getUser().getRealname());
            tvUserIdCard.setText(UserRouteUtils.maskIdCard(UserEntity.getUser().getIdCard()));
            tvUserMobile.setText(UserEntity.getUser().getMobile());
        }

        setTitle("申请人信息");

        // Only builds the dialog; it stays hidden until btnNextStep is tapped.
        showCommitDialog();
    }

    @Override
    public void onErrorRetry() {
        showLoading();
    }

    @Override
    public void showToast(@NonNull String msg) {
        Preconditions.checkNotNull(msg);
        showMessage(msg);
    }

    @Override
    public void killMyself() {

        finish();
    }

    /**
     * Opens WebActivity with bankUrl under the key "link", a fixed title and type 0, then calls
     * dismiss() on the commit dialog.
     */
    @Override
    public void resetPage() {
        Bundle bundle = new Bundle();
        bundle.putString("link", bankUrl);
        bundle.putString("title", "信用卡申请");
        bundle.putInt("type", 0);
        Intent intent = new Intent(this, WebActivity.class);
        intent.putExtras(bundle);
        launchIntent(intent);
        // Closes the confirm dialog once the web page has been launched.
        dialog.dismiss();
    }

    @OnClick({R2.id.iv_check, R2.id.btn_next_step})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_check) {
            if (agreed) {
                agreed = false;
                btnNextStep.setEnabled(false);
                ivCheck.setImageResource(R.mipmap.btn_choice_nor);
            } else {
                agreed = true;
                btnNextStep.setEnabled(true);
                ivCheck.setImageResource(R.mipmap.btn_pay_sel);
            }
        } else if (id == R.id.btn_next_step) {
            // Skips show when the dialog is already visible, so repeated taps do not show it
            // again.
            if (!dialog.isShowing()) {
                dialog.show();
            }
        }
    }

    /**
     * Builds the commit dialog from dialog_commit_card_order. "yes" hands the click to
     * ActivityUtils2 and then submits the application. "no" calls dismiss() on the dialog.
     */
    private void showCommitDialog() {
        // setCancelable(false) keeps back presses and outside taps from closing it, so it is
        // closed only by "no" or by resetPage.
        dialog = DialogPlus.newDialog(this)
                .setContentHolder(new ViewHolder(R.layout.dialog_commit_card_order))
                .setGravity(Gravity.CENTER)
                .setContentBackgroundResource(R.color.public_color_transparent)
                .setCancelable(false)
                .setOnClickListener((dialogPlus, viewx) -> {
                    if (viewx.getId() == R.id.yes) {
                        new ActivityUtils2();
                        ActivityUtils2.hideKeyboard(viewx, this);
                        assert presenter != null;
                        // For example, with no personInfo and cardId 5, the call is submitApply(5,
                        // -1).
                        presenter.submitApply(cardId, personInfo == null? -1 : personInfo.getId());
                    } else if (viewx.getId() == R.id.no) {
                        dialogPlus.dismiss();
                    }
                })
                .create();
    }
}
