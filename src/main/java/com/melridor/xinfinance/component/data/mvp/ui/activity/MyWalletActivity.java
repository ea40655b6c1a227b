/*
 * Shows the user's wallet totals and a switchable list of income and outcome bills. initData
 * builds two WalletBillListFragment instances, one per log type, and puts both in one container
 * with income shown. Every onResume asks the presenter for wallet data, which comes back through
 * showWalletInit to fill three amount labels and cache the bean. onViewClicked uses that cached
 * bean to decide whether a withdrawal can start, and also switches tabs. An event-bus subscriber
 * reloads the data after a successful withdrawal.
 */
package com.melridor.xinfinance.component.data.mvp.ui.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.FragmentUtils;
import com.jaeger.library.StatusBarUtil;
import com.jess.arms.utils.Preconditions;
import com.jess.arms.di.component.AppComponent;
import com.melridor.xinfinance.commonsdk.base.BaseActivity;
import com.melridor.xinfinance.commonsdk.util.UserRouteUtils;
import com.melridor.xinfinance.component.data.R;
import com.melridor.xinfinance.component.data.R2;
import com.melridor.xinfinance.component.data.dagger.DaggerMyWalletComponent;
import com.melridor.xinfinance.component.data.factory.MyWalletModule;
import com.melridor.xinfinance.component.data.mvp.contract.WalletInitContract;
import com.melridor.xinfinance.component.data.mvp.model.entity.WalletInitBean;
import com.melridor.xinfinance.component.data.mvp.presenter.MyWalletPresenter;
import com.melridor.xinfinance.component.data.mvp.ui.fragment.WalletBillListFragment;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;

/**
 * <pre>
 *     desc   : 我的钱包
 * </pre>
 */
@Route(path = "/data/MyWalletActivity")
public class MyWalletActivity extends BaseActivity<MyWalletPresenter> implements WalletInitContract.View2 {

    /**
     * Set by MyWalletActivity_ViewBinding and set back to null by its unbind, so these views can
     * only be used while the binding is live.
     */
    @BindView(R2.id.tv_can_take)
    TextView tvCanTake;
    @BindView(R2.id.tv_all_income)
    TextView tvAllIncome;
    @BindView(R2.id.tv_already_take)
    TextView tvAlreadyTake;
    @BindView(R2.id.iv_income)
    ImageView ivIncome;
    @BindView(R2.id.tv_income)
    TextView tvIncome;
    @BindView(R2.id.iv_outcome)
    ImageView ivOutcome;
    @BindView(R2.id.tv_outcome)
    TextView tvOutcome;

    /**
     * Both are created in initData; the tab-switch code and showOutcomeTab pass them to
     * FragmentUtils.showHide along with the fragments list.
     */
    WalletBillListFragment incomeFragment;
    WalletBillListFragment outcomeFragment;

    /**
     * Order matters: income is added first, so index 0 in the FragmentUtils.add call is the income
     * list.
     */
    List<Fragment> fragments = new ArrayList<>();

    /**
     * 钱包账户余额信息
     */
    WalletInitBean walletInfo;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_my_wallet;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Passes this activity to MyWalletModule as the view and injects the result; onResume and
        // updateWalletBlance call presenter, so this must run before them.
        DaggerMyWalletComponent.builder()
                .initialize(appComponent)
                .myWalletModule(new MyWalletModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void showWalletInit(WalletInitBean walletInit) {
        // Joining with "" makes a String from formatAmount's result whatever its type. Total goes
        // to the all-income label, balance to the can-take label, and drawCashMoney to the
        // already-taken label.
        tvAllIncome.setText("" + UserRouteUtils.formatAmount(walletInit.getTotal()));
        tvCanTake.setText("" + UserRouteUtils.formatAmount(walletInit.getBalance()));
        tvAlreadyTake.setText("" + UserRouteUtils.formatAmount(walletInit.getDrawCashMoney()));
        // Stays null until the first response arrives, and until then the withdraw button only
        // shows an error toast.
        walletInfo = walletInit;
    }

    @Override
    public void onDataReady() {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        StatusBarUtil.setDarkMode(this);
        setTitle("我的钱包");

        //创建收入
        incomeFragment = WalletBillListFragment.newInstance();
        Bundle incomeArgs = new Bundle();
        // The same fragment class shows either list, chosen by the "logType" argument: 1 for the
        // income list here and 2 for the outcome list below.
        incomeArgs.putInt("logType", 1);
        incomeFragment.setArguments(incomeArgs);

        //创建支出
        outcomeFragment = WalletBillListFragment.newInstance();
        Bundle outcomeArgs = new Bundle();
        outcomeArgs.putInt("logType", 2);
        outcomeFragment.setArguments(outcomeArgs);

        //添加
        fragments.add(incomeFragment);
        fragments.add(outcomeFragment);
        // Adds both fragments to fl_bill_list; the last argument 0 picks the one at index 0
        // (income) as the one shown.
        FragmentUtils.add(getSupportFragmentManager(), fragments, com.melridor.xinfinance.component.data.R.id.fl_bill_list, 0);

        //显示支出
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            // A missing key defaults to true, so only an explicit false opens the outcome tab.
            // With no extras at all, income stays shown.
            boolean select_take = bundle.getBoolean("select_take", true);
            if (!select_take) {
                showOutcomeTab();
            }
        }
    }

    @Override
    public void onErrorRetry() {

    }

    @Override
    public void showToast(@NonNull String message) {
        Preconditions.checkNotNull(message);
        showMessage(message);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloaded on every resume, so totals are fresh after coming back from the withdrawal or
        // bank-card screens.
        presenter.getWalletInit();
    }

    @OnClick({R2.id.ll_can_take, R2.id.rl_all_income, R2.id.rl_already_take, R2.id.btn_take_money, R2.id.rl_income, R2.id.rl_outcome})
    public void onViewClicked(View view) {
        // Of the six ids bound to this method, the first three do nothing on click.
        if (view.getId() == R.id.ll_can_take) {

        } else if (view.getId() == R.id.rl_all_income) {

        } else if (view.getId() == R.id.rl_already_take) {

        } else if (view.getId() == R.id.btn_take_money) {
            // Checks run in order: no wallet data, then a balance of zero or less, then a missing
            // card or empty card number, which routes to the add-card page. Only when all pass
            // does it route to the withdrawal page.
            if (walletInfo == null) {
                showToast("钱包初始化失败");
                return;
            }
            if (walletInfo.getBalance() <= 0) {
                showToast("钱包暂无余额");
                return;
            }
            //判断是否绑定了银行卡
            if (walletInfo.getBankCard() == null || TextUtils.isEmpty(walletInfo.getBankCard().getCardNo())) {
                //跳转到添加银行卡页面
                UserRouteUtils.routeToTopActivity("/mine/AddAndChangeBankActivity");
                return;
            }
            //跳转提现页面
            UserRouteUtils.routeToTopActivity("/data/TakeMoneyActivity");
        } else if (view.getId() == R.id.rl_income) {
            // The selected tab gets the first text colour and a visible marker image, and the
            // other tab gets the second colour with its marker hidden.
            tvIncome.setTextColor(Color.parseColor("#222222"));
            ivIncome.setVisibility(View.VISIBLE);
            ivOutcome.setVisibility(View.GONE);
            tvOutcome.setTextColor(Color.parseColor("#999999"));
            //切换
            FragmentUtils.showHide(incomeFragment, fragments);
        } else if (view.getId() == R.id.rl_outcome) {
            showOutcomeTab();
        }
    }

    /**
     * Mirrors the rl_income branch for the outcome tab; also called from initData when the intent
     * asks for outcome first.
     */
    private void showOutcomeTab() {
        tvOutcome.setTextColor(Color.parseColor("#222222"));
        ivOutcome.setVisibility(View.VISIBLE);
        ivIncome.setVisibility(View.GONE);
        tvIncome.setTextColor(Color.parseColor("#999999"));
        //切换
        FragmentUtils.showHide(outcomeFragment, fragments);
    }

    /**
     * 刷新余额
     */
    @Subscriber(tag = "datatake_money_success")
    public void updateWalletBlance(boolean takeIncome) {
        // Only a true payload reloads; false is ignored.
        if (takeIncome) {
            presenter.getWalletInit();
        }
    }

}
