/*
 * Robolectric tests of the strategy tab, hosted the way MainActivity hosts it. openTab builds
 * HostActivity, gets StrategyFragment through its ARouter route and commits it into
 * android.R.id.content. Each test then finds one of the tab's three child pages with page and
 * reads rows via row, which lays the RecyclerView out first. Collect, share and copy are checked
 * against the ApiStubServer's stored strategies, and red-dot events are gathered through EventBus
 * into redCircleEvents.
 */
package com.melridor.xinfinance.component.strategy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SPUtils;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.mvp.IPresenter;
import com.melridor.xinfinance.AppTestSupport;
import com.melridor.xinfinance.commonres.view.SlideViewPager;
import com.melridor.xinfinance.commonsdk.base.BaseActivity;
import com.melridor.xinfinance.component.strategy.mvp.ui.activity.StrategyDetailActivity;
import com.melridor.xinfinance.component.strategy.mvp.ui.fragment.StrategyFragment;
import com.melridor.xinfinance.component.strategy.mvp.ui.fragment.StrategyPageFragment;
import com.melridor.xinfinance.component.strategy.mvp.ui.fragment.TextFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import java.util.ArrayList;
import java.util.List;

import apistub.ApiStubServer;
import cn.jiguang.share.android.api.JShareInterface;

/**
 * The strategy tab as MainActivity adds it: StrategyFragment by its route, with its three pages
 * talking to the API stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class StrategyTabTest {
    private ApiStubServer api;
    /**
     * Kept so the page-loading test can pause and resume the host after the tab is added.
     */
    private org.robolectric.android.controller.ActivityController<HostActivity> controller;
    private BaseActivity<?> host;
    private StrategyFragment tab;
    /**
     * Filled by onRedCircle with each boolean posted under bottom_red_circle_status, but only in
     * the test that registers this instance.
     */
    private final List<Object> redCircleEvents = new ArrayList<>();

    /** A BaseActivity (the fragments' loading dialog lives there) with no layout of its own. */
    public static class HostActivity extends BaseActivity<IPresenter> {
        @Override
        public int initView(Bundle savedInstanceState) {
            // No layout resource of its own; openTab adds the fragment to android.R.id.content
            // instead.
            return 0;
        }

        @Override
        public void initData(Bundle savedInstanceState) {
        }

        @Override
        public void setupActivityComponent(AppComponent appComponent) {
        }
    }

    @Before
    public void setUp() {
        // No login here: tests needing a user call loginAs themselves, and the not-logged-in test
        // relies on its absence.
        api = AppTestSupport.startApi();
    }

    @After
    public void tearDown() {
        // Unregistered before the server stops, so this instance does not stay on the shared
        // default EventBus.
        EventBus.getDefault().unregister(this);
        api.stop();
    }

    @Subscriber(tag = "bottom_red_circle_status")
    private void onRedCircle(boolean show) {
        redCircleEvents.add(show);
    }

    private void openTab() {
        controller = Robolectric.buildActivity(HostActivity.class).setup();
        host = controller.get();
        // The route returns a new StrategyFragment instance, and the cast fails the test if
        // another type comes back.
        tab = (StrategyFragment) ARouter.getInstance().build("/strategy/StrategyFragment").navigation();
        assertNotNull(tab);
        // commitNow adds the fragment synchronously, so its view and child pages exist as soon as
        // openTab returns.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        AppTestSupport.idleFor(50);
    }

    /**
     * A negative type skips the argument check and returns the first child page of the class;
     * otherwise the page's "type" argument must match, e.g. 3 for the card strategy page.
     */
    private <T extends Fragment> T page(Class<T> cls, int type) {
        for (Fragment fragment : tab.getChildFragmentManager().getFragments()) {
            if (cls.isInstance(fragment) && (type < 0 || fragment.getArguments().getInt("type") == type)) {
                return cls.cast(fragment);
            }
        }
        throw new AssertionError("no page " + cls.getSimpleName() + " " + type);
    }

    private static RecyclerView list(StrategyPageFragment page) {
        return page.getView().findViewById(R.id.rv_strategy_list);
    }

    /** The adapter's row views, laid out so they can be read and clicked. */
    private static View row(RecyclerView rv, int position) {
        // The RecyclerView has no real screen, so it is measured and laid out by hand, tall enough
        // that later positions such as 10 get bound. findViewHolderForAdapterPosition returns null
        // for rows not laid out, which the assertion reports.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 20000);
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position, holder);
        return holder.itemView;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private void click(View view) {
        assertTrue(view.performClick());
        AppTestSupport.idleFor(50);
    }

    private void waitForRows(StrategyPageFragment page, int count) {
        // The adapter is checked for null too, since the page may not have set one when the wait
        // starts.
        AppTestSupport.idleUntil(count + " rows", () -> list(page).getAdapter() != null && list(page).getAdapter().getItemCount() == count);
    }

    /** ST-01: three titled pages; choosing one stores the click time and hides the tab's red dot. */
    @Test
    public void tabShowsThreePagesAndRecordsTheChosenOne() {
        // Registered before openTab, so events posted while the tab opens are also collected.
        EventBus.getDefault().register(this);
        openTab();
        SlideViewPager pager = tab.getView().findViewById(R.id.vp_strategy);
        assertEquals(3, pager.getAdapter().getCount());
        assertTrue(page(TextFragment.class, -1).isAdded());

        // Stored times and earlier events are cleared first, so the checks below see only the
        // effect of switching to page 1.
        SPUtils.getInstance("sp_strategy_click_time").clear();
        redCircleEvents.clear();
        pager.setCurrentItem(1);
        AppTestSupport.idleFor(100);
        assertFalse(SPUtils.getInstance("sp_strategy_click_time").getString("strategyTime").isEmpty());
        assertTrue(SPUtils.getInstance("sp_strategy_click_time").getString("informationTime").isEmpty());
        // A posted false hides the tab's red dot.
        assertTrue(redCircleEvents.contains(false));
    }

    /** ST-02: the text tips page shows the newest tip; copy puts it on the clipboard and counts a share. */
    @Test
    public void textPageCopiesAndCountsAShare() {
        openTab();
        View text = page(TextFragment.class, -1).getView();
        // The count text is polled until the first tip has loaded from the server.
        AppTestSupport.idleUntil("first tip", () -> text(text, R.id.tv_text_count).equals("分享17次"));
        assertEquals("按时全额还款，是提额最简单的办法。", text(text, R.id.tv_text_text));
        click(text.findViewById(R.id.iv_text_right));
        assertEquals("刷卡前先看账单日，免息期最长能多出近 30 天。", text(text, R.id.tv_text_text));

        click(text.findViewById(R.id.iv_text_copy));
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("刷卡前先看账单日，免息期最长能多出近 30 天。", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // The count changes only after the server answers the share, and the server's strategy 4
        // must hold the same 22.
        AppTestSupport.idleUntil("share counted", () -> text(text, R.id.tv_text_count).equals("分享22次"));
        assertEquals(22, api.state().findById("strategies", 4).get("pointNum").getAsInt());
    }

    /** ST-03: the card strategy page lists page 1 (newest first), load-more appends, a resume reloads page 1. */
    @Test
    public void strategyPageLoadsPagesWithoutDuplicates() {
        openTab();
        StrategyPageFragment cards = page(StrategyPageFragment.class, 3);
        // Ten rows make up the first page of results.
        waitForRows(cards, 10);
        assertEquals("信用卡被降额的五个原因", text(row(list(cards), 0), R.id.tv_item_strategy_title));
        assertEquals("2026-12-10", text(row(list(cards), 0), R.id.tv_item_strategy_time));

        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) cards.getView().findViewById(R.id.srl_strategy_list)).autoLoadMore();
        // Load-more appends the single remaining row, so position 10 holds the extra one.
        waitForRows(cards, 11);
        assertEquals("新手办卡攻略：如何提高信用卡审批通过率", text(row(list(cards), 10), R.id.tv_item_strategy_title));

        // Pausing and resuming makes the page reload page 1, back to 10 rows; the extra 300 ms
        // idle and recheck catch a late append.
        controller.pause().resume();
        waitForRows(cards, 10);
        AppTestSupport.idleFor(300);
        assertEquals(10, list(cards).getAdapter().getItemCount());
    }

    /** ST-04: collecting a row adds it to the user's favourites, collecting again removes it. */
    @Test
    public void collectTogglesTheFavourite() {
        AppTestSupport.loginAs(api, "13800000000");
        openTab();
        StrategyPageFragment cards = page(StrategyPageFragment.class, 3);
        waitForRows(cards, 10);
        // Row 0 is strategy 16, as the row's detail intent also shows.
        int id = 16;
        assertEquals("收藏9次", text(row(list(cards), 0), R.id.tv_item_strategy_collect));

        click(row(list(cards), 0).findViewById(R.id.ll_item_strategy_collect));
        AppTestSupport.idleUntil("collected", () -> text(row(list(cards), 0), R.id.tv_item_strategy_collect).equals("收藏10次"));
        int userId = api.state().userByMobile("13800000000").get("id").getAsInt();
        assertTrue(api.state().favourites(userId).contains(id));
        // the loading dialog shown for the request is gone again
        assertNotNull(org.robolectric.shadows.ShadowDialog.getLatestDialog());
        assertFalse(org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());

        click(row(list(cards), 0).findViewById(R.id.ll_item_strategy_collect));
        AppTestSupport.idleUntil("un-collected", () -> text(row(list(cards), 0), R.id.tv_item_strategy_collect).equals("收藏9次"));
        assertFalse(api.state().favourites(userId).contains(id));
        // After collect and un-collect the server's favNum is back at 9.
        assertEquals(9, api.state().findById("strategies", id).get("favNum").getAsInt());
    }

    /** ST-04, not logged in: the stand-in answers 7, nothing is collected and the row keeps its count. */
    @Test
    public void collectWithoutLoginChangesNothing() {
        openTab();
        StrategyPageFragment cards = page(StrategyPageFragment.class, 3);
        waitForRows(cards, 10);
        click(row(list(cards), 0).findViewById(R.id.ll_item_strategy_collect));
        // Nothing is expected to change, so a fixed 1000 ms wait is used instead of polling; then
        // both the row and the server must still read 9.
        AppTestSupport.idleFor(1000);
        assertEquals("收藏9次", text(row(list(cards), 0), R.id.tv_item_strategy_collect));
        assertEquals(9, api.state().findById("strategies", 16).get("favNum").getAsInt());
    }

    /** ST-05: sharing a row to WeChat shares its link through JShare and counts the share. */
    @Test
    public void shareSendsTheLinkAndCountsIt() {
        openTab();
        StrategyPageFragment cards = page(StrategyPageFragment.class, 3);
        waitForRows(cards, 10);
        // The share list's size is taken first, so exactly one new entry can be checked.
        int before = JShareInterface.getSharedList().size();
        click(row(list(cards), 1).findViewById(R.id.ll_item_strategy_share));
        click(popupView(R.id.rl_pop_strategy_share_wx));
        AppTestSupport.idleUntil("share counted", () -> text(row(list(cards), 1), R.id.tv_item_strategy_share).equals("分享17次"));
        List<String> shared = JShareInterface.getSharedList();
        assertEquals(before + 1, shared.size());
        String last = shared.get(shared.size() - 1);
        // Row 1 is strategy 15, so its link and title must appear in the share entry for the
        // Wechat platform.
        assertTrue(last, last.startsWith("Wechat ") && last.contains("url='http://share.example/information?id=15'")
                && last.contains("title='账单分期与最低还款怎么选'"));
        assertEquals(17, api.state().findById("strategies", 15).get("pointNum").getAsInt());
    }

    /** ST-06: tapping a row opens the detail screen with the row's values. */
    @Test
    public void rowOpensTheDetailScreen() {
        openTab();
        StrategyPageFragment cards = page(StrategyPageFragment.class, 3);
        waitForRows(cards, 10);
        click(row(list(cards), 0));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(StrategyDetailActivity.class.getName(), next.getComponent().getClassName());
        // The extras carry row 0's values: strategy 16, type 3, favNum 9, pointNum 18 and not
        // favoured.
        assertEquals(16, next.getIntExtra("id", -1));
        assertEquals(3, next.getIntExtra("type", -1));
        assertEquals(9, next.getIntExtra("favNum", -1));
        assertEquals(18, next.getIntExtra("pointNum", -1));
        assertFalse(next.getBooleanExtra("isFavour", true));
        // The content is trimmed before the comparison, so surrounding whitespace in the extra
        // does not fail it.
        assertEquals("信用卡被降额的五个原因：本文从规则、费用和注意事项三方面说明。", next.getStringExtra("content").trim());
    }

    /** A view of the popup shown last. */
    static View popupView(int id) {
        // Takes the popup shown most recently and fails unless it is still showing before one of
        // its views is returned.
        android.widget.PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull("no popup shown", popup);
        assertTrue(popup.isShowing());
        return popup.getContentView().findViewById(id);
    }
}
