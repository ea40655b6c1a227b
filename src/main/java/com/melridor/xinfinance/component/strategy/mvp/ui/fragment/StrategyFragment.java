/*
 * Hosts three swipeable tab pages under a custom title strip and records when each tab was last
 * opened. initData first builds the pager with a text page and two list pages that differ only in
 * a type argument. It then moves the indicator below the status bar and builds the title strip,
 * bound to the pager. Selecting a tab restyles its title, hides its dot, stores the current time
 * under that tab's key and clears its unread flag. Once all three flags are clear, an EventBus
 * event of false is posted under the bottom_red_circle_status tag.
 */
package com.melridor.xinfinance.component.strategy.mvp.ui.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.jess.arms.utils.Preconditions;
import com.jess.arms.di.component.AppComponent;
import com.melridor.xinfinance.commonres.view.FragmentListAdapter;
import com.melridor.xinfinance.commonres.view.SlideViewPager;
import com.melridor.xinfinance.commonsdk.base.MyBaseFragment;
import com.melridor.xinfinance.component.strategy.R;
import com.melridor.xinfinance.component.strategy.R2;
import com.melridor.xinfinance.component.strategy.di.StrategyFragmentComponent;
import com.melridor.xinfinance.component.strategy.di.module.StrategyModule;
import com.melridor.xinfinance.component.strategy.mvp.contract.StrategyContract;
import com.melridor.xinfinance.component.strategy.mvp.presenter.StrategyPresenter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.alibaba.android.arouter.facade.annotation.Route;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.UIUtil;

import org.simple.eventbus.EventBus;

/**
 * 攻略页，包含三个标签页
 */
@Route(path = "/strategy/StrategyFragment")
public class StrategyFragment extends MyBaseFragment<StrategyPresenter> implements StrategyContract.View2 {

    /**
     * initViewPager creates these pages and adds them to fragments in this order: index 0 text, 1
     * card strategy, 2 information. onSelected relies on the same indexes.
     */
    private TextFragment textFragment;
    private StrategyPageFragment cardStrategyFragment;
    private StrategyPageFragment informationFragment;

    /**
     * Tab labels in pager order; getCount and getTitleView read them through titles, so their
     * count of 3 must match fragments.
     */
    private static final String[] TITLES = new String[]{
            "星云有料", "卡片攻略", "行业资讯"
    };

    /**
     * One unread flag per tab; nothing in this class sets them to true, and onSelected clears the
     * one for the chosen index.
     */
    boolean textUnread;
    boolean strategyUnread;
    boolean informationUnread;

    @BindView(R2.id.indicator)
    MagicIndicator magicIndicator;
    @BindView(R2.id.vp_strategy)
    SlideViewPager vpStrategy;
    private FragmentListAdapter pagerAdapter;

    private List<Fragment> fragments = new ArrayList<>();
    private List<String> titles = Arrays.asList(TITLES);

    /**
     * Created in initIndicator and attached to magicIndicator.
     */
    net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator navigator;


    /**
     * The two StrategyPageFragment instances differ only in their type argument: 3 for card
     * strategy and 2 for information.
     */
    private void initViewPager() {
        textFragment = TextFragment.newInstance();
        cardStrategyFragment = StrategyPageFragment.newInstance();
        informationFragment = StrategyPageFragment.newInstance();

        Bundle bundle = new Bundle();
        bundle.putInt("type", 3);
        cardStrategyFragment.setArguments(bundle);

        Bundle bundle1 = new Bundle();
        bundle1.putInt("type", 2);
        informationFragment.setArguments(bundle1);

        fragments.add(textFragment);
        fragments.add(cardStrategyFragment);
        fragments.add(informationFragment);
        // Uses the child fragment manager so the pages belong to this fragment.
        pagerAdapter = new FragmentListAdapter(getChildFragmentManager(), fragments);
        // Keeps one page on each side of the current page alive, so from the middle tab all three
        // pages stay created.
        vpStrategy.setOffscreenPageLimit(1);
        vpStrategy.setAdapter(pagerAdapter);
    }

    private void initIndicator() {
        magicIndicator.setBackgroundColor(getResources().getColor(R.color.white));
        navigator = new net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator(getActivity());
        navigator.setScrollPivotX(0.65f);
        navigator.setAdapter(new net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                // Returns 3 with the current titles; the null check would give an empty strip.
                return titles == null ? 0 : titles.size();
            }

            @Override
            public net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator getIndicator(Context context) {
                // The line is 2dp high and 72dp wide with 1dp rounded ends; it speeds up at the
                // start of each move and slows at the end.
                net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator indicator = new net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator(context);
                indicator.setMode(2);
                indicator.setLineHeight(UIUtil.dip2px(context, 2.0));
                indicator.setLineWidth(UIUtil.dip2px(context, 72.0));
                indicator.setRoundRadius(UIUtil.dip2px(context, 1.0));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(Color.parseColor("#1269EA"));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int i) {
                // Each title view is inflated from navigation_strategy_item and captures its index
                // i, so a tap moves the pager to that page.
                net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView commonPagerTitleView = new net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView(getActivity());
                commonPagerTitleView.setContentView(R.layout.navigation_strategy_item);

                final TextView tvNavigationTutle = (TextView) commonPagerTitleView.findViewById(R.id.tv_navigation_title);
                final View viewCircle = commonPagerTitleView.findViewById(R.id.view_circle);
                tvNavigationTutle.setText(titles.get(i));
                commonPagerTitleView.setOnClickListener(view -> vpStrategy.setCurrentItem(i));
                commonPagerTitleView.setOnPagerTitleChangeListener(new net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onSelected(int index, int totalCount) {
                        viewCircle.setVisibility(View.GONE);
                        tvNavigationTutle.setTextColor(Color.parseColor("#222222"));
                        tvNavigationTutle.setTextSize(18);
                        // Index 0 writes textTime, 1 writes strategyTime and 2 writes
                        // informationTime to the sp_strategy_click_time store, each holding the
                        // current time as a string. Any other index returns before
                        // refreshBottomRedCircle.
                        switch (index) {
                            case 0:
                                textUnread = false;
                                SPUtils.getInstance("sp_strategy_click_time").put("textTime", TimeUtils.getNowString());
                                break;
                            case 1:
                                SPUtils.getInstance("sp_strategy_click_time").put("strategyTime", TimeUtils.getNowString());
                                strategyUnread = false;
                                break;
                            case 2:
                                SPUtils.getInstance("sp_strategy_click_time").put("informationTime", TimeUtils.getNowString());
                                informationUnread = false;
                                break;
                            default:
                                return;
                        }
                        refreshBottomRedCircle();
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        tvNavigationTutle.setTextColor(Color.parseColor("#999999"));
                        tvNavigationTutle.setTextSize(14);
                    }

                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
                    }

                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
                    }
                });
                return commonPagerTitleView;
            }
        });
        // Adjust mode spreads the three titles across the full width instead of scrolling them.
        navigator.setAdjustMode(true);
        magicIndicator.setNavigator(navigator);
        // Binds the indicator to the pager, so page swipes move the line and fire onSelected and
        // onDeselected.
        net.lucode.hackware.magicindicator.ViewPagerHelper.bind(magicIndicator, vpStrategy);
    }

    /**
     * Posts only false, and only when all three flags are clear. Example: once tabs 0 and 1 have
     * been opened but informationUnread is still true, nothing is sent until tab 2 is selected.
     */
    private void refreshBottomRedCircle() {
        if (!textUnread && !strategyUnread && !informationUnread) {
            EventBus.getDefault().post(false, "bottom_red_circle_status");
        }
    }


    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_strategy, container, false);
    }

    @Override
    public void onDataReady() {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Must run before initIndicator, which binds to vpStrategy and whose title taps set its
        // current item.
        initViewPager();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The cast requires magicIndicator to sit in a LinearLayout; on API 21 and up its top
            // margin becomes the status bar height, so the strip starts below the status bar.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) magicIndicator.getLayoutParams();
            layoutParams.topMargin = BarUtils.getStatusBarHeight();
            magicIndicator.setLayoutParams(layoutParams);
        }
        initIndicator();
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the fragment's Dagger component with this fragment as the View for StrategyModule
        // and injects its dependencies.
        StrategyFragmentComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .strategyModule(new StrategyModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        showToast(message);
    }

    @Override
    public void onErrorRetry() {

    }

    @Override
    public void killMyself() {

    }
}
