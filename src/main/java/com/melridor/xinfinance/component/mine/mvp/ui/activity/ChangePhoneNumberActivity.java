/*
 * Runs the change-phone-number screen, where the user enters an ID card number, a new phone number
 * and an SMS code. One shared text listener filters the ID card as it is typed, and after every
 * edit it re-checks all three fields to enable or disable the send-code link and the confirm
 * button. Taps go to the presenter: send-code passes the cached phone number, and confirm passes
 * the ID card, phone and code. When the presenter calls onPasswordChanged, a 90-second countdown
 * starts on the send-code link. The `counting` flag keeps the link disabled until the countdown
 * ends.
 */
package com.melridor.xinfinance.component.mine.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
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
import com.melridor.xinfinance.component.mine.R;
import com.melridor.xinfinance.component.mine.R2;
import com.melridor.xinfinance.component.mine.di.ChangePhoneNumberComponent;
import com.melridor.xinfinance.component.mine.di2.ChangePhoneNumberModule;
import com.melridor.xinfinance.component.mine.mvp.contract.PasswordContract;
import com.melridor.xinfinance.component.mine.mvp.presenter.ChangePhoneNumberPresenter;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ChangePhoneNumberActivity extends BaseActivity<ChangePhoneNumberPresenter> implements ClearEditText.ClearEditTextInputListener, PasswordContract.View2 {

    @BindView(R2.id.ibl_id_card)
    InputBoxLayout iblIdCard;
    @BindView(R2.id.ibl_phone_number)
    InputBoxLayout iblPhoneNumber;
    @BindView(R2.id.ibl_login_capture)
    InputBoxLayout iblLoginCapture;
    @BindView(R2.id.tv_send_phone_code)
    TextView tvSendPhoneCode;
    @BindView(R2.id.btn_confirm_change)
    Button btnConfirmChange;
    @BindView(R2.id.toolbar)
    Toolbar toolbar;

    //手机号
    private String phoneNumber;
    //验证码
    private String loginCapture;
    //身份证
    private String idCard;

    /**
     * Holds the running countdown subscription, so a new countdown or onDestroy can dispose of it.
     */
    Disposable countdownDisposable;
    /**
     * True from the first countdown tick until completion; while set, updateButtons keeps the
     * send-code link disabled whatever the phone field holds.
     */
    boolean counting;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_change_phone_number;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        StatusBarUtil.setLightMode(this);
        setTitle("更换手机号码");
        // The same listener object serves all three fields, so the callbacks cannot tell which
        // field changed except by checking focus, as onTextChanged does.
        iblIdCard.getEt_content().setInputListener(this);
        iblPhoneNumber.getEt_content().setInputListener(this);
        iblLoginCapture.getEt_content().setInputListener(this);
        // Send-code starts disabled in the hint colour until updateButtons sees an 11-character
        // phone number.
        tvSendPhoneCode.setTextColor(ArmsUtils.getColor(this, R.color.public_color_hint_normal));
        tvSendPhoneCode.setEnabled(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countdownDisposable != null && !countdownDisposable.isDisposed()) {
            countdownDisposable.dispose();
        }
    }

    /**
     * Re-reads all three fields into the String fields that onViewClicked later sends. Confirm
     * needs an ID card of 15 or 18 characters, an 11-character phone and a 6-character code; for
     * example, lengths 18, 11 and 5 leave it disabled.
     */
    private void updateButtons() {
        idCard =  iblIdCard.getEt_content().getText().toString();
        phoneNumber = iblPhoneNumber.getEt_content().getText().toString();
        loginCapture = iblLoginCapture.getEt_content().getText().toString();
        if ((idCard.length() == 18 || idCard.length() == 15) && phoneNumber.length() == 11
                && loginCapture.length() == 6) {
            btnConfirmChange.setEnabled(true);
        } else {
            btnConfirmChange.setEnabled(false);
        }
        // Send-code is enabled only when the phone has exactly 11 characters and no countdown is
        // running.
        if (phoneNumber.length() != 11 || counting ) {
            tvSendPhoneCode.setTextColor(ArmsUtils.getColor(this, R.color.public_color_hint_normal));
            tvSendPhoneCode.setEnabled(false);
        } else {
            tvSendPhoneCode.setTextColor(ArmsUtils.getColor(this, R.color.public_color_edit_focus));
            tvSendPhoneCode.setEnabled(true);
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Only the focused ID-card field is filtered; the other two fields pass through unchanged.
        if (iblIdCard.getEt_content().hasFocus()) {
            // 身份证号只保留字母和数字
            String originditText = iblIdCard.getEt_content().getText().toString();
            // Removes every character that is not an ASCII letter or digit; for example,
            // "11010519X-" becomes "11010519X".
            Pattern p = Pattern.compile("[^a-zA-Z0-9]");
            Matcher m = p.matcher(originditText);
            originditText = m.replaceAll("").trim();
            // setText fires the listener again, and this comparison stops the second pass because
            // the text is already clean. Moving the selection to the end keeps the cursor after
            // the last character.
            if(!iblIdCard.getEt_content().getText().toString().equals(originditText)){
                iblIdCard.getEt_content().setText(originditText);
                // 光标置后
                iblIdCard.getEt_content().setSelection(originditText.length());
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs after every edit in any of the three fields, including the ID-card rewrite, so the
        // cached field values stay current.
        updateButtons();
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component with a module that wraps this activity as the view, then
        // injects this activity.
        ChangePhoneNumberComponent.builder()
                .appComponent(appComponent)
                .changePhoneNumberModule(new ChangePhoneNumberModule(this))
                .build()
                .inject(this);
    }


    @Override
    public void showLoading() {
    }

    @Override
    public void showMessage(@NonNull String msg) {
        // A null message throws here, before any toast is shown.
        Preconditions.checkNotNull(msg);
        showToast(msg);
    }

    @Override
    public void killMyself() {
        finish();
    }

    private void startCountdown() {
        // Disposing first stops two timers from writing to the same label when the presenter calls
        // back more than once.
        if (countdownDisposable != null && !countdownDisposable.isDisposed()) {
            countdownDisposable.dispose();
        }
        // Emits 0 to 89, one value per second, starting immediately, then completes; ticks are
        // handled on the main thread.
        countdownDisposable = Flowable.intervalRange(0, 90, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(aLong -> {
                    // The view binding nulls this field on unbind, so ticks that arrive after that
                    // change no UI.
                    if (tvSendPhoneCode == null) {
                        return;
                    }
                    counting = true;
                    tvSendPhoneCode.setEnabled(false);
                    // Tick 0 shows "90s后重新获取" and tick 89 shows "1s后重新获取".
                    tvSendPhoneCode.setText((90 - aLong) + "s后重新获取");
                    tvSendPhoneCode.setTextColor(ArmsUtils.getColor(this, R.color.public_color_top_hint_normal));
                })
                .doOnComplete(()->{
                    if (tvSendPhoneCode == null) {
                        return;
                    }
                    // Clearing the flag before updateButtons lets the link re-enable, but only if
                    // the phone field still holds 11 characters.
                    counting = false;
                    tvSendPhoneCode.setText("获取验证码");
                    updateButtons();
                })
                .subscribe();
    }

    @OnClick({R2.id.tv_send_phone_code, R2.id.btn_confirm_change})
    public void onViewClicked(View view) {
        // Uses the values cached by updateButtons rather than reading the views again.
        if (view.getId() == R.id.tv_send_phone_code) {
            //发送验证码
            presenter.sendCode(phoneNumber);
        } else if (view.getId() == R.id.btn_confirm_change) {
            //校验验证码
            presenter.changePhone(idCard,phoneNumber,loginCapture);
        }
    }

    @Override
    public void onPasswordChanged() {
        // The countdown starts only from this presenter callback; tapping send-code does not start
        // it.
        startCountdown();
    }
}
