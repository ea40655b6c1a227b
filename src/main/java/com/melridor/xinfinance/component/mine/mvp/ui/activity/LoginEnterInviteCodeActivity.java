/*
 * Screen for entering an invite code and returning it to the caller as a result. The code can
 * arrive in the launch intent's extras or come back from a scan screen. Each edit cleans it so the
 * box holds only ASCII letters and digits, and the confirm button is enabled only at exactly seven
 * characters. Confirming returns RESULT_OK with the code under the same extras key used for input
 * and scanning.
 */
package com.melridor.xinfinance.component.mine.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaeger.library.StatusBarUtil;
import com.jess.arms.di.component.AppComponent;
import com.melridor.xinfinance.commonres.view.ClearEditText;
import com.melridor.xinfinance.commonres.view.InputBoxLayout;
import com.melridor.xinfinance.commonsdk.base.BaseActivity;
import com.melridor.xinfinance.component.mine.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LoginEnterInviteCodeActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.ibl_login_invite_code)
    InputBoxLayout iblLoginInviteCode;
    @BindView(R.id.btn_confirm_code)
    Button btnConfirmCode;
    @BindView(R.id.iv_scan_code)
    ImageView ivScanCode;
    private String inviteCode;
    private final int maxInviteCodeLength = 20;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_login_enter_invite_code;
    }

    /**
     * Left empty: this screen uses no presenter, so nothing is injected.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        StatusBarUtil.setLightMode(this);
        // 获取邀请码
        inviteCode = getIntent().getExtras().getString("mine_login_invite_code_key");
        if (!TextUtils.isEmpty(inviteCode)) {
            iblLoginInviteCode.getEt_content().setText(inviteCode);
            iblLoginInviteCode.getEt_content().setSelection(inviteCode.length());
            iblLoginInviteCode.onEmptyInputFocused();
        }

        iblLoginInviteCode.getEt_content().setInputListener(new ClearEditText.ClearEditTextInputListener() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // 输入只能是数字和字母
                String string = iblLoginInviteCode.getEt_content().getText().toString();
                // Cleans the text after each edit, keeping only ASCII letters
                // and digits. For example, "ab-1" becomes "ab1".
                String regex = "[^a-zA-Z0-9]";
                Pattern pattern = Pattern.compile(regex);
                Matcher matcher = pattern.matcher(string);
                string = matcher.replaceAll("").trim();
                // setText runs only when cleaning changed something. If setText fires this
                // callback again, the second pass finds the text unchanged and stops there.
                if (!iblLoginInviteCode.getEt_content().getText().toString().equals(string)) {
                    iblLoginInviteCode.getEt_content().setText(string);
                    iblLoginInviteCode.getEt_content().setSelection(string.length());
                }
                // Exactly seven characters after cleaning enable confirm. For example, "ab-12cd9"
                // cleans to "ab12cd9", which has 7 characters and enables it; 6 or 8 characters
                // disable it.
                if (string.length() == 7) {
                    btnConfirmCode.setEnabled(true);
                } else {
                    btnConfirmCode.setEnabled(false);
                }
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.iv_scan_code, R.id.btn_confirm_code})
    public void onViewClicked(View view) {
        int i = view.getId();
        if (i == R.id.iv_back) {
            finish();
        } else if (i == R.id.iv_scan_code) {
            // Opens the scan screen for a result with request code 20, which onActivityResult
            // handles.
            com.alibaba.android.arouter.launcher.ARouter.getInstance()
                    .build("/mine/ScanActivity")
                    .navigation(this, 20);
        } else if (i == R.id.btn_confirm_code) {
            // The intent is only the result payload handed back to the caller; no activity is
            // started from it.
            Bundle bundle = new Bundle();
            inviteCode = iblLoginInviteCode.getEt_content().getText().toString();
            bundle.putString("mine_login_invite_code_key", inviteCode);
            Intent intent = new Intent(this, LoginActivity.class);
            intent.putExtras(bundle);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request 20 is handled. The code read from data replaces the
        // box's text, and the cursor moves to its end.
        if (resultCode == RESULT_OK && requestCode == 20) {
            inviteCode = data.getStringExtra("mine_login_invite_code_key");
            iblLoginInviteCode.getEt_content().setText(inviteCode);
            iblLoginInviteCode.getEt_content().setSelection(inviteCode.length());
        }
    }
}
