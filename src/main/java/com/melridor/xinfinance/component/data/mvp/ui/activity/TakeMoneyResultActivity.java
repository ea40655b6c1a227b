/*
 * Withdrawal result screen that only shows its layout and title; the wallet button finishes it,
 * returning to the screen below in the back stack.
 */
package com.melridor.xinfinance.component.data.mvp.ui.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import butterknife.OnClick;

import com.jess.arms.di.component.AppComponent;
import com.melridor.xinfinance.commonsdk.base.BaseActivity;
import com.melridor.xinfinance.component.data.R;
import com.melridor.xinfinance.component.data.R2;

@Route(path = "/data/TakeMoneyResultActivity")
public class TakeMoneyResultActivity extends BaseActivity{
    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_take_money_result;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle("提现结果");
        com.jaeger.library.StatusBarUtil.setLightMode(this);
    }

    /**
     * Left empty because this screen injects nothing.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }
    @OnClick(R2.id.btn_my_wallet)
    public void onViewClicked() {
        finish();
    }
}
