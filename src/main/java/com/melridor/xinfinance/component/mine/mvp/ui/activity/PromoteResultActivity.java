/*
 * Shows the promotion result screen with a single back button. Pressing back posts true on the
 * event bus under the "back_to_mine" tag, then closes the screen.
 */
package com.melridor.xinfinance.component.mine.mvp.ui.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaeger.library.StatusBarUtil;
import com.jess.arms.di.component.AppComponent;
import com.melridor.xinfinance.commonsdk.base.BaseActivity;
import com.melridor.xinfinance.component.mine.R;
import com.melridor.xinfinance.component.mine.R2;

import org.simple.eventbus.EventBus;

/**
 * 晋升结果界面
 */
@Route(path = "/mine/PromoteResultActivity")
public class PromoteResultActivity extends BaseActivity {


    @BindView(R2.id.btn_back)
    Button btnBack;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_promote_result;
    }

    /**
     * Injects nothing, since this screen has no dependencies to build.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle("我要晋升");
        StatusBarUtil.setLightMode(this);
    }

    @OnClick(R2.id.btn_back)
    public void onViewClicked() {
        // Posts the event before finish so subscribers receive it while this screen is closing.
        EventBus.getDefault().post(true, "back_to_mine");
        finish();
    }
}
