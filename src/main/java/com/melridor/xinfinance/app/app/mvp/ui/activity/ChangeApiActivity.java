/*
 * Lets the user pick which server domain the app uses, and clears a few locally stored prompt
 * records. initData shows the domain currently stored in UserEntity and routes all four buttons to
 * onClick. Each domain button does the same three steps: it stores a domain, blanks the token, and
 * relaunches the app so the new domain is used from a fresh start. The clear button only edits
 * preference stores and keeps the screen open.
 */
package com.melridor.xinfinance.app.app.mvp.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SPUtils;
import com.jaeger.library.StatusBarUtil;
import com.jess.arms.di.component.AppComponent;
import com.melridor.xinfinance.app.R;
import com.melridor.xinfinance.commonsdk.base.BaseActivity;
import com.melridor.xinfinance.commonsdk.bean.UserEntity;

public class ChangeApiActivity extends BaseActivity implements View.OnClickListener {
    private EditText apiEdit;
    private Button changeButton;

    private EditText testApiEdit;
    private Button testButton;

    private TextView currentApiView;

    private Button releaseButton;

    private Button clearCacheButton;


    @Override
    public int initView(Bundle savedInstanceState) {
        // The views looked up in initData must exist in this layout.
        return R.layout.activity_change_api;
    }

    /**
     * Empty because this screen has no presenter and injects nothing.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setTitle("切换服务器");
        apiEdit = findViewById(R.id.et_api);
        changeButton = findViewById(R.id.btn_change_api);
        changeButton.setOnClickListener(this);
        testApiEdit = findViewById(R.id.et_test_api);
        testButton = findViewById(R.id.btn_test_api);
        testButton.setOnClickListener(this);
        currentApiView = findViewById(R.id.tv_current_api);
        // Read before any change, so it shows the domain the running process uses.
        currentApiView.setText(UserEntity.getAppDomain());

        releaseButton = findViewById(R.id.btn_release_api);
        releaseButton.setOnClickListener(this);
        StatusBarUtil.setLightMode(this);
        clearCacheButton = findViewById(R.id.btn_clear_cache);
        clearCacheButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_change_api:
                // Blank input is ignored: nothing is stored and the app is not relaunched.
                if (TextUtils.isEmpty(apiEdit.getText())) {
                    return;
                }
                UserEntity.setAppDomain(apiEdit.getText().toString());
                // Blanking the token keeps a token from the previous domain from carrying over to
                // the new one.
                UserEntity.setToken("");
                try {
                    // If the sleep is interrupted, the relaunch is skipped while the new domain
                    // and empty token stay stored.
                    Thread.sleep(100);
                    AppUtils.relaunchApp();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                break;
            // Same sequence as the change button, but reads the second input field.
            case R.id.btn_test_api:
                if (TextUtils.isEmpty(testApiEdit.getText())) {
                    return;
                }
                UserEntity.setAppDomain(testApiEdit.getText().toString());
                UserEntity.setToken("");
                try {
                    Thread.sleep(100);
                    AppUtils.relaunchApp();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                break;
            // Needs no input; it always resets to the fixed release domain.
            case R.id.btn_release_api:
                UserEntity.setAppDomain("http://api.example");
                UserEntity.setToken("");
                try {
                    Thread.sleep(100);
                    AppUtils.relaunchApp();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.btn_clear_cache:
                // The advert id is reset to -1, which is the default MainActivity uses when it
                // reads that id. The next advert then no longer matches a remembered id and shows
                // regardless of the six-hour window.
                SPUtils.getInstance("sp_notice_click_time").clear();
                SPUtils.getInstance("sp_strategy_click_time").clear();
                SPUtils.getInstance("sp_home_advise").put("sp_home_advise_id", -1);
                showMessage("清除缓存成功");

                break;
            default:
                break;
        }
    }
}
