/*
 * Runs the change-login-password screen: the user types a new password and an SMS code, while the
 * login phone field shows the current user's number and cannot be edited. Edits to the password
 * and code fields re-check whether confirm can be enabled. A send-code tap asks the presenter for
 * user info, and only the presenter's onWithdrawSuccess callback starts the 90-second countdown on
 * the link. Confirm passes the code and password to presenter.changePwd. Unlike the phone-number
 * screen, the send-code link is never gated on input.
 */
package com.melridor.xinfinance.component.mine.mvp.ui.activity;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaeger.library.StatusBarUtil;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.melridor.xinfinance.commonres.view.ClearEditText;
import com.melridor.xinfinance.commonres.view.InputBoxLayout;
import com.melridor.xinfinance.commonsdk.base.BaseActivity;
import com.melridor.xinfinance.commonsdk.bean.UserEntity;
import com.melridor.xinfinance.component.mine.R;
import com.melridor.xinfinance.component.mine.R2;
import com.melridor.xinfinance.component.mine.di.ChangePwdComponent;
import com.melridor.xinfinance.component.mine.mvp.contract.WithdrawContract;
import com.melridor.xinfinance.component.mine.mvp.presenter.ChangePwdPresenter;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

/**
 * changePwdAct
 */
public class ChangePwdActivity extends BaseActivity<ChangePwdPresenter> implements ClearEditText.ClearEditTextInputListener, WithdrawContract.View2 {

    @BindView(R2.id.ibl_account_pwd)
    InputBoxLayout iblAccountPwd;
    @BindView(R2.id.ibl_login_phone)
    InputBoxLayout iblLoginPhone;
    @BindView(R2.id.ibl_login_capture)
    InputBoxLayout iblLoginCapture;
    @BindView(R2.id.tv_send_phone_code)
    TextView tvSendPhoneCode;
    @BindView(R2.id.btn_confirm_change)
    Button btnConfirmChange;

    /**
     * Holds the current countdown so a restart or onDestroy can dispose of it.
     */
    Disposable countdownDisposable;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_change_pwd;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        StatusBarUtil.setLightMode(this);
        setTitle("更改登录密码");
        bindInputListeners();
        // Filled from the current user and disabled. It has no input listener, so it plays no part
        // in enabling confirm.
        iblLoginPhone.getEt_content().setText(UserEntity.getUser().getMobile());
        iblLoginPhone.getEt_content().setEnabled(false);
    }

    /**
     * Only the password and code fields are watched; the phone number is fixed.
     */
    private void bindInputListeners() {
        iblLoginCapture.getEt_content().setInputListener(this);
        iblAccountPwd.getEt_content().setInputListener(this);
    }

    private void updateConfirmButton() {
        // The password needs 6 or more characters with no upper limit, and the code exactly 6. For
        // example, "abc123" with "123456" enables confirm, while a 5-character password disables
        // it.
        if (iblAccountPwd.getEt_content().getText().toString().length() >= 6
                        && iblLoginCapture.getEt_content().getText().length() == 6) {
            btnConfirmChange.setEnabled(true);
        } else {
            btnConfirmChange.setEnabled(false);
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs after every edit in either watched field.
        updateConfirmButton();
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Here the builder takes this activity as the view directly instead of through a module.
        ChangePwdComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }


    @Override
    public void showLoading() {
    }

    @Override
    public void showMessage(@NonNull String msg) {
        Preconditions.checkNotNull(msg);
        showToast(msg);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onWithdrawSuccess() {
        // Cancels any running countdown so repeated success callbacks never drive the label from
        // two timers.
        if (countdownDisposable != null && !countdownDisposable.isDisposed()) {
            countdownDisposable.dispose();
        }
        //验证码发送成功，启动90秒倒计时
        countdownDisposable = Flowable.intervalRange(0, 90, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(aLong -> {
                    // Once unbind has nulled the view field, ticks change nothing.
                    if (tvSendPhoneCode == null) {
                        return;
                    }
                    tvSendPhoneCode.setEnabled(false);
                    // Emits 0 to 89, one per second, starting immediately, so the label reads 90s
                    // down to 1s.
                    tvSendPhoneCode.setText((90 - aLong) + "s后重新获取");
                    tvSendPhoneCode.setTextColor(ArmsUtils.getColor(this, R.color.public_color_top_hint_normal));
                })
                .doOnComplete(()->{
                    if (tvSendPhoneCode == null) {
                        return;
                    }
                    // On completion the link is re-enabled unconditionally and reset to its label
                    // and a fixed colour.
                    tvSendPhoneCode.setEnabled(true);
                    tvSendPhoneCode.setText("获取验证码");
                    tvSendPhoneCode.setTextColor(Color.parseColor("#22D865"));
                })
                .subscribe();
    }

    @Override
    protected void onDestroy() {
        // The subscription is disposed before the base class's destroy work runs.
        if (countdownDisposable != null && !countdownDisposable.isDisposed()) {
            countdownDisposable.dispose();
        }
        super.onDestroy();
    }


    @OnClick({R2.id.tv_send_phone_code, R2.id.btn_confirm_change})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_send_phone_code) {
            assert presenter != null;
            // The countdown is not started here; it waits for the presenter to call
            // onWithdrawSuccess.
            presenter.getUserInfo();
        } else if (view.getId() == R.id.btn_confirm_change) {
            assert presenter != null;
            String password = iblAccountPwd.getEt_content().getText().toString();
            // Arguments are passed as code first, then password.
            presenter.changePwd(iblLoginCapture.getEt_content().getText().toString(), password);
        }
    }
}
