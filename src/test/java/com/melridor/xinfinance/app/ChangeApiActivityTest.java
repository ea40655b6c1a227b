/*
 * Tests the server-switching screen against two local API servers: the one the app starts on and a
 * second one to switch to. One test types the second server's URL and checks that the session is
 * dropped, the app restarts, and the update check then reads that server's version. The other
 * checks that clearing the cache empties three preference stores and shows the custom toast.
 */
package com.melridor.xinfinance.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.melridor.xinfinance.AppTestSupport;
import com.melridor.xinfinance.app.app.mvp.ui.activity.ChangeApiActivity;
import com.melridor.xinfinance.app.app.mvp.ui.activity.MainActivity;
import com.melridor.xinfinance.app.app.mvp.ui.activity.SplashActivity;
import com.melridor.xinfinance.commonsdk.bean.UserEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import apistub.ApiStubServer;

/** APP-09: the debug screen that switches the server and clears the cached click times. */
@RunWith(RobolectricTestRunner.class)
public class ChangeApiActivityTest {
    private ApiStubServer api;
    private ApiStubServer other;

    @Before
    public void setUp() throws IOException {
        RuntimeEnvironment.getApplication().getContentResolver()
                .acquireContentProviderClient("com.melridor.xinfinance.app.com.squareup.picasso").close();
        api = AppTestSupport.startApi();
        // A second server on its own free port with fresh state; only typing its URL into the
        // screen makes the app use it.
        other = new ApiStubServer(0).start();
    }

    @After
    public void tearDown() {
        api.stop();
        other.stop();
    }

    /** APP-09: a typed server becomes the app's server (session dropped, app restarted), and the next calls go there. */
    @Test
    public void switchServer() {
        // A logged-in session is set up first, so the switch can be shown to end it.
        AppTestSupport.loginAs(api, "13800000000");
        // Only the second server reports version 2.0.0, so the dialog text later on proves the
        // version check went there and not to the first server.
        other.state().list("versions").get(0).getAsJsonObject().addProperty("number", "2.0.0");
        ChangeApiActivity screen = Robolectric.buildActivity(ChangeApiActivity.class).setup().get();
        // Before the switch, the screen shows the domain that startApi set.
        assertEquals(api.getBaseUrl(), ((TextView) screen.findViewById(R.id.tv_current_api)).getText().toString());
        ((EditText) screen.findViewById(R.id.et_api)).setText(other.getBaseUrl());
        // The switch takes effect synchronously within the click: the next three assertions need
        // no looper run.
        screen.findViewById(R.id.btn_change_api).performClick();

        assertEquals(other.getBaseUrl(), UserEntity.getAppDomain());
        assertFalse(UserEntity.isLogin());
        assertTrue(screen.isFinishing());
        // The restart is read from the application rather than the screen, since the screen has
        // already finished.
        Intent restart = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), restart.getComponent().getClassName());

        // A new MainActivity is started by its route, so its update check runs against the server
        // now set as the domain.
        MainActivity main = MainActivityTest.startMain();
        AppTestSupport.idleUntil("update dialog from the new server", () -> MainActivityTest.shown(main, R.id.tv_update_title) != null);
        assertEquals("最新版本:2.0.0", ((TextView) MainActivityTest.shown(main, R.id.tv_update_title)).getText().toString());
    }

    /** APP-09: clearing the cache forgets the notice/strategy click times and the advert already shown. */
    @Test
    public void clearCache() {
        // Seeds one value in each of the three preference stores that clearing the cache must
        // reset.
        SPUtils.getInstance("sp_notice_click_time").put("mine", "2026-12-01 10:00:00");
        SPUtils.getInstance("sp_strategy_click_time").put("1", "2026-12-01 10:00:00");
        SPUtils.getInstance("sp_home_advise").put("sp_home_advise_id", 1);
        ChangeApiActivity screen = Robolectric.buildActivity(ChangeApiActivity.class).setup().get();
        screen.findViewById(R.id.btn_clear_cache).performClick();
        // A short looper run lets the success toast posted by the click appear.
        AppTestSupport.idleFor(50);

        // SPUtils returns "" for a missing string and -1 for a missing int, so these values show
        // the keys were removed.
        assertEquals("", SPUtils.getInstance("sp_notice_click_time").getString("mine"));
        assertEquals("", SPUtils.getInstance("sp_strategy_click_time").getString("1"));
        assertEquals(-1, SPUtils.getInstance("sp_home_advise").getInt("sp_home_advise_id"));
        // A toast whose view is a TextView is the custom-layout toast rather than a plain one.
        assertTrue(ShadowToast.getLatestToast().getView() instanceof TextView);
        assertEquals("清除缓存成功", MainActivityTest.latestToast());
    }
}
