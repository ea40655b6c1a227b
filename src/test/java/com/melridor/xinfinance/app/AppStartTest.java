package com.melridor.xinfinance.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.melridor.xinfinance.AppTestSupport;
import com.melridor.xinfinance.app.app.mvp.ui.activity.MainActivity;
import com.melridor.xinfinance.app.app.mvp.ui.activity.SplashActivity;
import com.melridor.xinfinance.commonsdk.base.MyBaseApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import apistub.ApiStubServer;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    private ApiStubServer api;

    @Before
    public void setUp() {
        api = AppTestSupport.startApi();
    }

    @After
    public void tearDown() {
        api.stop();
    }

    /** APP-01: the launcher screen routes to /app/MainActivity after its timer and closes. */
    @Test
    public void splashOpensMainActivity() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyBaseApp);
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        Intent[] next = new Intent[1];
        AppTestSupport.idleUntil("splash to route on", () -> (next[0] = shadowOf(splash.get()).getNextStartedActivity()) != null);
        assertNotNull(next[0].getComponent());
        assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());
        assertTrue(splash.get().isFinishing());
    }
}
