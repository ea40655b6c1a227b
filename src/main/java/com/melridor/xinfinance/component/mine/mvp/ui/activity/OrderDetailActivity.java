/*
 * Shows orders in five status tabs, with a shared search box and a total count for the tab on
 * screen. initData reads an optional search key from the launch extras and builds one
 * OrderListPageFragment per status with that key. It also wires the search box to post search text
 * on the order_search EventBus tag. Each fragment reports back through onCountChanged, which reads
 * the count from the fragment on the current page and shows it in tvOrderCount.
 */
package com.melridor.xinfinance.component.mine.mvp.ui.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.jaeger.library.StatusBarUtil;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;
import com.melridor.xinfinance.commonres.view.FragmentListAdapter;
import com.melridor.xinfinance.commonres.view.SlideViewPager;
import com.melridor.xinfinance.commonsdk.base.BaseActivity;
import com.melridor.xinfinance.component.mine.R;
import com.melridor.xinfinance.component.mine.R2;
import com.melridor.xinfinance.component.mine.di.DaggerOrderDetailComponent;
import com.melridor.xinfinance.component.mine.di2.OrderDetailModule;
import com.melridor.xinfinance.component.mine.mvp.contract.BaseMineContract;
import com.melridor.xinfinance.component.mine.mvp.presenter.OrderDetailPresenter;
import com.melridor.xinfinance.component.mine.mvp.ui.fragment.OrderListPageFragment;
import com.melridor.xinfinance.component.mine.mvp.ui.view.OrderTabLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

@Route(path = "/mine/OrderDetailActivity")
public class OrderDetailActivity extends BaseActivity<OrderDetailPresenter> implements BaseMineContract.View2, OrderListPageFragment.OrderCountListener {


    @BindView(R2.id.iv_back)
    ImageView ivBack;
    @BindView(R2.id.vp_order_page)
    SlideViewPager vpOrderPage;
    @BindView(R2.id.et_key)
    EditText etKey;
    @BindView(R2.id.tv_order_count)
    TextView tvOrderCount;

    /**
     * Pages in tab order. Each index matches the titles list in initViewPager.
     */
    List<Fragment> fragments = new ArrayList<>();

    OrderListPageFragment rejectedFragment,allFragment,submittedFragment,approvedFragment,recycleFragment;
    /**
     * Search key from the launch extras. It is an empty string when none is given and is never
     * null.
     */
    private String key = "";
    /**
     * Last count shown. It keeps its previous value if the current page index matches no case.
     */
    private int orderCount = 0;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_order_detail;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerOrderDetailComponent
                .builder()
                .initialize(appComponent)
                .orderDetailModule(new OrderDetailModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void onDataReady() {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        StatusBarUtil.setLightMode(this);

        // The key is read before initViewPager because each fragment is created with it.
        if (getIntent().getExtras() != null) {
            key = getIntent().getExtras().getString("key", "");
        }

        initViewPager();

        // The prefilled text is set before the TextWatcher is added, so the prefill does not reach
        // the watcher. The cursor is placed after the last character.
        if (!key.equals("")) {
            etKey.setText(key);
            etKey.setSelection(key.length());
        }

        etKey.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Clearing the box posts an empty string on the order_search tag, without waiting
                // for the search action.
                if (editable.length() == 0) {
                    EventBus.getDefault().post("", "order_search");
                }
            }
        });
        // Only the IME search action is handled. Input is checked after trimming but posted as
        // typed. For example, " a " trims to 1 character and gets a toast, while "ab" is posted
        // and the keyboard is hidden. Returning true consumes the search action in both cases;
        // other actions return false.
        etKey.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                String input = etKey.getText().toString();
                if (input.trim().length() >= 2) {
                    EventBus.getDefault().post(input, "order_search");
                    KeyboardUtils.hideSoftInput(this);
                } else {
                    showToast("请输入两位或两位以上字符");
                }

                return true;
            }
            return false;
        });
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


    @OnClick({R2.id.iv_back})
    public void onViewClicked(View view) {
        // Only the back icon is bound to this method, and a click on it closes the screen.
        if (view.getId() == R.id.iv_back) {
            finish();
        }

    }

    private void initViewPager() {

        // These titles line up with the fragments below. Page 0 uses status -1, the next pages use
        // 0, 1 and 2, and the last tab uses 5.
        List<String> titles = Arrays.asList("全部","已提交", "审核成功", "审核失败","回收站");
        OrderTabLayout tabLayout = findViewById(R.id.tab_layout);
        tabLayout.setTabs(titles,null);

        allFragment = OrderListPageFragment.newInstance(key,-1);
        submittedFragment = OrderListPageFragment.newInstance(key,0);
        approvedFragment = OrderListPageFragment.newInstance(key, 1);
        rejectedFragment = OrderListPageFragment.newInstance(key, 2);
        recycleFragment = OrderListPageFragment.newInstance(key,5);

        fragments.add(allFragment);
        fragments.add(submittedFragment);
        fragments.add(approvedFragment);
        fragments.add(rejectedFragment);
        fragments.add(recycleFragment);

        FragmentListAdapter pagerAdapter = new FragmentListAdapter(getSupportFragmentManager(), fragments);
        vpOrderPage.setAdapter(pagerAdapter);
        vpOrderPage.setScroll(false);

        // Selecting a tab only switches the page. tvOrderCount changes only when a fragment calls
        // onCountChanged.
        tabLayout.setOnSelectListener(position -> vpOrderPage.setCurrentItem(position));

        // All five fragments report to this activity, so any of them can trigger onCountChanged.
        allFragment.setCountListener(this);
        submittedFragment.setCountListener(this);
        approvedFragment.setCountListener(this);
        rejectedFragment.setCountListener(this);
        recycleFragment.setCountListener(this);

    }

    /**
     * The count argument is not used. The total is read from the fragment on the current page, so
     * a report from a background fragment still shows the visible page's count. Example: on page
     * 3, with rejectedFragment reporting 4 orders, the text becomes 共计4单.
     */
    @Override
    public void onCountChanged(int count) {
        switch (vpOrderPage.getCurrentItem()) {
            case 0:
                orderCount = allFragment.getOrderCount();
                break;
            case 1:
                orderCount = submittedFragment.getOrderCount();
                break;
            case 2:
                orderCount = approvedFragment.getOrderCount();
                break;
            case 3:
                orderCount = rejectedFragment.getOrderCount();
                break;
            case 4:
                orderCount = recycleFragment.getOrderCount();
                break;
        }
        tvOrderCount.setText("共计" + orderCount + "单");
    }



    @Subscriber(tag = "order_show_help")
    public void showOrderHelp(boolean isShow) {
    }
}
