/*
 * Login screen with two modes kept in loginType. Mode 1 signs in or registers with a phone number
 * and a six-character SMS code; mode 2 signs in with a phone number and a password. Every edit in
 * the four input boxes reaches afterTextChanged, which recomputes whether the login and send-code
 * controls are enabled. Clicks are dispatched by view id in onViewClicked, which reads the inputs
 * and calls the injected LoginPresenter. The View2 callbacks drive the rest: showCountdown shows
 * or hides the invite-code and password boxes, and onBindSuccess starts a 90-second resend timer
 * whose countingDown flag also gates the send-code control.
 */
package com.melridor.xinfinance.component.mine.mvp.ui.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.utils.ArmsUtils;
import com.jaeger.library.StatusBarUtil;
import com.melridor.xinfinance.commonres.util.TextViewUtils;
import com.melridor.xinfinance.commonres.activity.WebActivity;
import com.melridor.xinfinance.commonres.view.ClearEditText;
import com.melridor.xinfinance.commonres.view.InputBoxLayout;
import com.melridor.xinfinance.commonsdk.base.BaseActivity;
import com.melridor.xinfinance.commonsdk.bean.UserEntity;
import com.melridor.xinfinance.commonsdk.util.ChannelUtils;
import com.melridor.xinfinance.component.mine.R;
import com.melridor.xinfinance.component.mine.di.DaggerLoginComponent;
import com.melridor.xinfinance.component.mine.di2.LoginModule;
import com.melridor.xinfinance.component.mine.mvp.contract.BindContract;
import com.melridor.xinfinance.component.mine.mvp.presenter.LoginPresenter;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import org.simple.eventbus.EventBus;

@Route(path = "/mine/LoginActivity")
public class LoginActivity extends BaseActivity<LoginPresenter> implements ClearEditText.ClearEditTextInputListener, BindContract.View2 {
    @BindView(R.id.iv_login_top_img)
    ImageView ivLoginTopImg;
    @BindView(R.id.ibl_login_capture)
    InputBoxLayout iblLoginCapture;
    @BindView(R.id.ibl_login_phone)
    InputBoxLayout iblLoginPhone;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.tv_login_type)
    TextView tvLoginType;
    @BindView(R.id.tv_login_protocol)
    TextView tvLoginProtocol;
    @BindView(R.id.tv_send_phone_code)
    TextView tvSendPhoneCode;
    @BindView(R.id.ibl_invite_code)
    InputBoxLayout iblInviteCode;
    @BindView(R.id.ibl_account_pwd)
    InputBoxLayout iblAccountPwd;
    @BindView(R.id.rl_login_capture)
    RelativeLayout rlLoginCapture;
    @BindView(R.id.iv_back)
    ImageView ivBack;

    //登录类型（默认验证码登录）
    private int loginType = 1;
    String phone;
    String inviteCode;
    private String savedCode = "";
    //切换时，保存密码框的值
    private String savedPassword = "";
    private String savedCaptcha = "";
    //切换时，保存密码登录时密码框的值
    private String savedCaptchaLogin = "";

    /**
     * True while the resend timer runs. While it is set, updateSendCodeButton keeps the send-code
     * label disabled whatever the phone number is.
     */
    boolean countingDown;

    /**
     * Set by showCountdown. When true in code mode, the invite-code and password boxes are shown,
     * a password of at least 6 characters is required, and both values are passed to login.
     */
    private boolean inviteFieldsVisible;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        setImmersiveStatusBar(true);
        return R.layout.activity_login;
    }

    @Override
    public void setupActivityComponent(@NonNull com.jess.arms.di.component.AppComponent appComponent) {
        // Builds the Dagger component from the app component and a LoginModule wrapping this
        // activity, then injects into this activity.
        DaggerLoginComponent
                .builder()
                .appComponent(appComponent)
                .loginModule(new LoginModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        StatusBarUtil.setLightMode(this);
        //清除Token
        UserEntity.setToken("");
        //通知登录状态为未登录
        EventBus.getDefault().post(Boolean.valueOf(false),"applogin_status");
        // Registering this activity on all four inputs routes every edit to afterTextChanged,
        // which keeps both controls' enabled state current.
        iblLoginCapture.getEt_content().setInputListener(this);
        iblLoginPhone.getEt_content().setInputListener(this);
        iblAccountPwd.getEt_content().setInputListener(this);
        iblInviteCode.getEt_content().setInputListener(this);
        // LinkMovementMethod is what lets the ClickableSpan below receive taps; without it the
        // agreement text would not respond.
        tvLoginProtocol.setMovementMethod(LinkMovementMethod.getInstance());
        //去除点击后字体上面出现底色
        tvLoginProtocol.setHighlightColor(0);
        // Runs on each global layout pass and rebuilds the spanned text from scratch every time.
        // The span runs from 《 through 》 inclusive, because the end index is indexOf of 》 plus
        // one, so both brackets must appear in the wrapped text.
        tvLoginProtocol.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            tvLoginProtocol.setText(TextViewUtils.wrapText(tvLoginProtocol));
            SpannableString spannableString = new SpannableString(TextViewUtils.wrapText(tvLoginProtocol));
            spannableString.setSpan(new ForegroundColorSpan(ArmsUtils.getColor(this, R.color.public_color_app_theme)), TextViewUtils.wrapText(tvLoginProtocol).indexOf("《"), TextViewUtils.wrapText(tvLoginProtocol).indexOf("》") + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            // The same bracketed range opens the agreement page in WebActivity. updateDrawState
            // removes the default link underline and keeps the theme colour.
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    WebActivity.start(LoginActivity.this, "http://h5.example/protocol", "注册协议");
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setUnderlineText(false);
                    ds.setColor(ArmsUtils.getColor(LoginActivity.this, R.color.public_color_app_theme));

                }
            }, TextViewUtils.wrapText(tvLoginProtocol).indexOf("《"), TextViewUtils.wrapText(tvLoginProtocol).indexOf("》") + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            tvLoginProtocol.setText(spannableString);
        });
        // Only a special channel gets a different header image; otherwise the layout's default
        // image stays.
        if (ChannelUtils.isSpecialChannel(this)) {
            ivLoginTopImg.setImageResource(R.mipmap.img_logintop_lh_bg);

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing stops the interval, so no further ticks try to update this activity's views
        // after destruction.
        if (countDownDisposable != null && !countDownDisposable.isDisposed()) {
            countDownDisposable.dispose();
        }
    }

    Disposable countDownDisposable;

    @OnClick({2131493100, R.id.tv_send_phone_code, R.id.btn_login, R.id.tv_login_type})
    public void onViewClicked(View view) {
        int i = view.getId();
        // The top image closes the screen.
        if (i == R.id.iv_login_top_img) {
            killMyself();
        } else if (i == R.id.tv_send_phone_code) {
            phone = iblLoginPhone.getEt_content().getText().toString();
            assert presenter != null;
            // Requests a code for the raw, untrimmed phone text. The countdown starts only when
            // onBindSuccess is later called.
            presenter.register(phone);
        } else if (i == R.id.btn_login) {
            phone = iblLoginPhone.getEt_content().getText().toString();
            // The password box is read only when it is in use; otherwise an empty string is used.
            String pwd = (inviteFieldsVisible || loginType == 2) ? iblAccountPwd.getEt_content().getText().toString() : "";
            inviteCode = iblInviteCode.getEt_content().getText().toString();
            // The arguments are phone, code, invite code and password. Password mode gives phone,
            // "", "", password. Code mode with the invite fields hidden gives phone, trimmed code,
            // "", "". With the fields shown, the invite code and password are passed as well.
            assert presenter != null;
            //编辑区不显示，传递空字符串
            presenter.login(phone, loginType == 1 ? iblLoginCapture.getEt_content().getText().toString().trim() : "", (loginType == 1 && inviteFieldsVisible) ? inviteCode : "", ((loginType == 2) || (loginType == 1 && inviteFieldsVisible)) ? pwd : "");
        } else if (i == R.id.tv_login_type) {
            //登录类型（1-验证码登录，2-密码登录）
            if (loginType == 1) {
                // The label now names the mode to switch back to. The password box swaps its text
                // with the stash for the other mode, so each mode keeps its own password value.
                // The code row, invite box and agreement text are hidden in password mode.
                tvLoginType.setText("验证码登录");
                //保存密码框的值
                savedPassword = iblAccountPwd.getEt_content().getText().toString();
                //切换后赋值密码登录时密码框上次的值
                iblAccountPwd.getEt_content().setText(savedCaptchaLogin);
                loginType = 2;
                iblAccountPwd.setVisibility(View.VISIBLE);
                rlLoginCapture.setVisibility(View.GONE);
                iblInviteCode.setVisibility(View.GONE);
                btnLogin.setText("登录");
                tvLoginProtocol.setVisibility(View.GONE);
            } else {
                // On return to code mode, the invite and password boxes are not forced visible;
                // updateExtraFieldsVisibility makes them follow inviteFieldsVisible.
                tvLoginType.setText("密码登录");
                //保存密码登录时密码框的值
                savedCaptchaLogin = iblAccountPwd.getEt_content().getText().toString();
                //切换后赋值密码框的值
                iblAccountPwd.getEt_content().setText(savedPassword);
                rlLoginCapture.setVisibility(View.VISIBLE);
                loginType = 1;
                updateExtraFieldsVisibility();
                btnLogin.setText("登录/注册");
                tvLoginProtocol.setVisibility(View.VISIBLE);
            }

            //更新光标位置
            iblLoginPhone.getEt_content().setSelection(iblLoginPhone.getEt_content().getText().toString().equals("") ? 0 : iblLoginPhone.getEt_content().getText().toString().length());
            iblAccountPwd.getEt_content().setSelection(iblAccountPwd.getEt_content().getText().toString().equals("") ? 0 : iblAccountPwd.getEt_content().getText().toString().length());
            //切换后更新点击可用状态
            updateLoginButton();
            updateSendCodeButton();
        }
    }

    @Override
    public void showToast(@NonNull String msg) {
        // checkNotNull throws NullPointerException for a null message before showMessage is
        // reached.
        com.jess.arms.utils.Preconditions.checkNotNull(msg);
        showMessage(msg);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void showCountdown(int type) {
        // Any non-zero type shows the invite-code and password boxes, and 0 hides them. The boxes
        // change at once, whatever loginType is.
        inviteFieldsVisible = type != 0;
        updateExtraFieldsVisibility();
    }

    /**
     * Both boxes follow the one flag. In password mode, onViewClicked sets the password box
     * visible directly instead of calling this method.
     */
    private void updateExtraFieldsVisibility() {
        iblInviteCode.setVisibility(inviteFieldsVisible ? View.VISIBLE : View.GONE);
        iblAccountPwd.setVisibility(inviteFieldsVisible ? View.VISIBLE : View.GONE);
    }

    @SuppressLint("SetTextI18n")
    private void startCountDown() {
        // Any earlier timer is disposed first, so two subscriptions never write the label at once.
        if (countDownDisposable != null && !countDownDisposable.isDisposed()) {
            countDownDisposable.dispose();
        }
        // intervalRange emits 0 through 89: the first tick is immediate, then one per second. The
        // label therefore reads 90s at tick 0, 89s at tick 1, and down to 1s at tick 89, after
        // which completion runs.
        countDownDisposable = Flowable.intervalRange(0L, 90L, 0L, 1L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(increment -> {
                    // The binding's unbind nulls this field, so ticks after that return without
                    // touching views.
                    if (tvSendPhoneCode == null) return;
                    countingDown = true;
                    tvSendPhoneCode.setEnabled(false);
                    tvSendPhoneCode.setText((90L - increment) + "s后重新获取");
                    tvSendPhoneCode.setTextColor(ArmsUtils.getColor(this , R.color.public_color_top_hint_normal));
                })
                .doOnComplete(() -> {
                    if (tvSendPhoneCode == null) return;
                    countingDown = false;
                    tvSendPhoneCode.setText("重新获取");
                    // Re-checks the current phone text, so the control becomes active again only
                    // if the number still has 11 characters.
                    updateSendCodeButton();
                })
                .subscribe();
    }

    @Override
    public void onBindSuccess() {
        startCountDown();
    }

    @Override
    public void onDataReady() {
        hideLoading();
    }

    @Override
    public void onErrorRetry() {
        hideLoading();
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Every edit in any of the four inputs re-checks both controls.
        updateLoginButton();
        updateSendCodeButton();
    }

    private void updateSendCodeButton() {
        // Active only at exactly 11 characters with no countdown running. Length is the only
        // check, so any 11 characters pass.
        if (iblLoginPhone.getEt_content().getText().toString().length() == 11 && !countingDown) {
            tvSendPhoneCode.setEnabled(true);
            tvSendPhoneCode.setTextColor(Color.parseColor("#22D865"));
        }else {
            tvSendPhoneCode.setEnabled(false);
            tvSendPhoneCode.setTextColor(Color.parseColor("#C0C0C4"));
        }
    }

    private void updateLoginButton() {
        // Code mode needs an 11-character phone, a code of exactly 6 characters and, when the
        // invite fields are shown, a password of 6 or more. Password mode needs the phone and a
        // password of 6 or more. For example, in code mode with 11 digits, code "12345" and the
        // invite fields hidden, login stays disabled until a sixth code character is typed.
        boolean request = loginType == 1 ?
                (iblLoginPhone.getEt_content().getText().toString().length() == 11 && iblLoginCapture.getEt_content().getText().toString().length() == 6 &&
                        (!inviteFieldsVisible || iblAccountPwd.getEt_content().getText().toString().length() >= 6)) :
                (iblLoginPhone.getEt_content().getText().toString().length() == 11 && iblAccountPwd.getEt_content().getText().toString().length() >= 6);
        if (request) {
            btnLogin.setEnabled(true);
        }else {
            btnLogin.setEnabled(false);
        }
    }
}
