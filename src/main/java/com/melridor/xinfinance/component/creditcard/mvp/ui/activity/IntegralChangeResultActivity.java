/*
 * Shows a fixed result page after a points exchange. Its single button routes to the order detail
 * screen with mine_order_type 2 and closes this page. There is no presenter, and nothing is
 * injected.
 */
package com.melridor.xinfinance.component.creditcard.mvp.ui.activity;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaeger.library.StatusBarUtil;
import com.melridor.xinfinance.commonsdk.base.BaseActivity;
import com.melridor.xinfinance.commonsdk.util.UserRouteUtils;
import com.melridor.xinfinance.component.creditcard.R;
import com.melridor.xinfinance.component.creditcard.R2;

@Route(path = "/credit_card/IntegralChangeResultActivity")
public class IntegralChangeResultActivity extends BaseActivity {


    @BindView(R2.id.btn_check_order)
    Button btnCheckOrder;


    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_integral_change_result;
    }

    /**
     * Left empty because this screen uses no injected dependencies.
     */
    @Override
    public void setupActivityComponent(@NonNull com.jess.arms.di.component.AppComponent appComponent) {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        StatusBarUtil.setLightMode(this);

        setTitle("兑换结果");
    }


    @OnClick(R2.id.btn_check_order)
    public void onViewClicked() {
        Bundle bundle = new Bundle();
        bundle.putInt("mine_order_type", 2);
        UserRouteUtils.routeToTopActivityWithBundle("/mine/OrderDetailActivity", bundle);
        // Finishing after routing removes this page from the back stack, so going back from order
        // detail does not land here.
        finish();
    }
}
