/*
 * Tests WebActivity's share button: each test starts the activity through its static starter,
 * builds it from the intent the application recorded, and checks the share icon. The sharing test
 * taps the icon, then the WeChat option in the popup, and reads the newest entry of
 * JShareInterface's shared list.
 */
package com.melridor.xinfinance.component.strategy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.melridor.xinfinance.AppTestSupport;
import com.melridor.xinfinance.commonres.activity.WebActivity;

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

/** WebActivity's share button (the pages opened with a share title: banners, reward analysis). */
@RunWith(RobolectricTestRunner.class)
public class WebShareTest {
    private ApiStubServer api;

    @Before
    public void setUp() {
        api = AppTestSupport.startApi();
    }

    @After
    public void tearDown() {
        api.stop();
    }

    /**
     * withShare picks startWithShare, whose URL carries a token plus a share title and text, or
     * plain start with only a page title.
     */
    private WebActivity open(boolean withShare) {
        if (withShare) {
            WebActivity.startWithShare(RuntimeEnvironment.getApplication(), "http://h5.example/analysis?id=5&token=secret", "奖励解析", "示例平台奖励解析", "看看奖励怎么算");
        } else {
            WebActivity.start(RuntimeEnvironment.getApplication(), "http://h5.example/analysis", "奖励解析");
        }
        // The starters launch from the application context, so the intent is read from the
        // application's shadow.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(WebActivity.class, intent).setup().get();
    }

    /** A page with a share title shares its link (without the session token) to WeChat. */
    @Test
    public void shareButtonSharesThePage() {
        WebActivity web = open(true);
        View share = web.findViewById(R.id.iv_web_share);
        assertEquals(View.VISIBLE, share.getVisibility());
        assertTrue(share.performClick());
        AppTestSupport.idleFor(50);
        // The share icon opens a popup; StrategyTabTest.popupView finds its WeChat row.
        assertTrue(StrategyTabTest.popupView(R.id.rl_pop_strategy_share_wx).performClick());
        AppTestSupport.idleFor(50);
        List<String> shared = JShareInterface.getSharedList();
        // Only the newest entry is checked; the expected url is the opened one minus
        // "&token=secret", keeping id=5.
        String last = shared.get(shared.size() - 1);
        assertTrue(last, last.startsWith("Wechat ") && last.contains("title='示例平台奖励解析'")
                && last.contains("text='看看奖励怎么算'") && last.contains("url='http://h5.example/analysis?id=5'"));
    }

    /** Without a share title the button stays hidden. */
    @Test
    public void noShareTitleNoButton() {
        assertEquals(View.GONE, open(false).findViewById(R.id.iv_web_share).getVisibility());
    }
}
