/*
 * Robolectric test of the strategy detail screen, opened the way callers open it. open builds the
 * extras, navigates by route through ARouter and takes the intent Robolectric recorded instead of
 * launching it. It then builds the activity from that intent, so the screen sees exactly those
 * extras. The test then toggles the favourite and shares, comparing each change on screen with the
 * ApiStubServer's stored strategy and favourites.
 */
package com.melridor.xinfinance.component.strategy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.melridor.xinfinance.AppTestSupport;
import com.melridor.xinfinance.component.strategy.mvp.ui.activity.StrategyDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import apistub.ApiStubServer;
import cn.jiguang.share.android.api.JShareInterface;

/** The strategy detail screen, opened by its route as the list and MyCollectActivity open it. */
@RunWith(RobolectricTestRunner.class)
public class StrategyDetailTest {
    private ApiStubServer api;
    /**
     * Set by open; the text and click helpers read views from it.
     */
    private StrategyDetailActivity detail;

    @Before
    public void setUp() {
        api = AppTestSupport.startApi();
    }

    @After
    public void tearDown() {
        api.stop();
    }

    /**
     * favNum 20 and pointNum 66 are the starting counts: collecting must show 21 and one share
     * must show 67.
     */
    private void open(int id, boolean favoured) {
        Bundle bundle = new Bundle();
        bundle.putInt("id", id);
        bundle.putInt("type", 3);
        bundle.putInt("favNum", 20);
        bundle.putInt("pointNum", 66);
        bundle.putBoolean("isFavour", favoured);
        bundle.putString("title", "新手办卡攻略：如何提高信用卡审批通过率");
        bundle.putString("content", "填写真实完整的资料，保持良好的征信记录，是通过审批的关键。");
        ARouter.getInstance().build("/strategy/StrategyDetailActivity").with(bundle).navigation();
        // Robolectric records the started intent instead of launching the activity, so it is
        // fetched here and built by hand through setup().
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(intent);
        detail = Robolectric.buildActivity(StrategyDetailActivity.class, intent).setup().get();
    }

    private String text(int id) {
        return ((TextView) detail.findViewById(id)).getText().toString();
    }

    /**
     * Fails unless a click listener handled the tap, then idles 50 ms so the resulting work can
     * run.
     */
    private void click(View view) {
        assertTrue(view.performClick());
        AppTestSupport.idleFor(50);
    }

    /** ST-07: web page and counts shown; collect, un-collect and share change the stand-in. */
    @Test
    public void detailShowsThePageAndTogglesTheFavourite() {
        // The login must come before open, since collecting needs a session and the user id is
        // read from the server afterwards.
        AppTestSupport.loginAs(api, "13800000000");
        int userId = api.state().userByMobile("13800000000").get("id").getAsInt();
        open(3, false);
        assertEquals("攻略详情", text(R.id.toolbar_title));
        // The web view must load the page whose query carries the id 3 passed to open.
        assertEquals("http://onlineh5.example/information?id=3",
                shadowOf((WebView) detail.findViewById(R.id.wv_strategy_detail)).getLastLoadedUrl());
        assertEquals("收藏20次", text(R.id.tv_item_strategy_collect));

        click(detail.findViewById(R.id.ll_item_strategy_detail_collect));
        AppTestSupport.idleUntil("collected", () -> text(R.id.tv_item_strategy_collect).equals("收藏21次"));
        // Both the user's favourites and the strategy's favNum on the server follow the tap, going
        // from 20 to 21.
        assertTrue(api.state().favourites(userId).contains(3));
        assertEquals(21, api.state().findById("strategies", 3).get("favNum").getAsInt());

        click(detail.findViewById(R.id.ll_item_strategy_detail_collect));
        AppTestSupport.idleUntil("un-collected", () -> text(R.id.tv_item_strategy_collect).equals("收藏20次"));
        assertFalse(api.state().favourites(userId).contains(3));

        click(detail.findViewById(R.id.ll_item_strategy_detail_share));
        // The share popup comes from StrategyTabTest's helper; this option shares to
        // WechatMoments, which raises pointNum from 66 to 67.
        click(StrategyTabTest.popupView(R.id.rl_pop_strategy_share_friend));
        AppTestSupport.idleUntil("share counted", () -> text(R.id.tv_item_strategy_share).equals("分享67次"));
        assertEquals(67, api.state().findById("strategies", 3).get("pointNum").getAsInt());
        List<String> shared = JShareInterface.getSharedList();
        String last = shared.get(shared.size() - 1);
        assertTrue(last, last.startsWith("WechatMoments ") && last.contains("url='http://onlineh5.example/information?id=3'"));
    }
}
