/*
 * Exercises the app's JPush handling under Robolectric. A notice is wrapped in notification extras
 * and opened through JPushInterface.openNotification. The tests then inspect the fragment shown in
 * MainActivity, the next started activity, routing logs or an EventBus subscriber. Alias results
 * are checked by counting broadcasts after PushManager sends, with the main looper's clock moved
 * past a minute to reach a resend. The manifest is checked through the package manager for one
 * receiver and the push service.
 */
package com.melridor.xinfinance.commonres;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.support.v4.app.Fragment;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.melridor.xinfinance.AppTestSupport;
import com.melridor.xinfinance.app.MainActivityTest;
import com.melridor.xinfinance.app.app.mvp.ui.activity.MainActivity;
import com.melridor.xinfinance.commonres.activity.WebActivity;
import com.melridor.xinfinance.commonres.push.MyReceiver;
import com.melridor.xinfinance.commonres.push.PushManager;
import com.melridor.xinfinance.commonres.push.PushService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import java.time.Duration;
import java.util.List;

import apistub.ApiStubServer;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.JPushMessage;

/** The JPush entry points: opened notifications (PUSH-01), tag/alias results (PUSH-02), the push service (PUSH-03). */
@RunWith(RobolectricTestRunner.class)
public class PushTest {
    private ApiStubServer api;
    private Application app;

    /** Listens to the event the home page refreshes its notice badge on. */
    public static class NoticeListener {
        /**
         * Package-private, so the test reads the count directly after unregistering.
         */
        int updates;

        /**
         * Only posts carrying this tag and a boolean payload reach this method.
         */
        @Subscriber(tag = "appnotice_update")
        public void onNoticeUpdate(boolean update) {
            updates++;
        }
    }

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Acquiring a client makes the provider under this authority get created; it is closed at
        // once since nothing is queried through it.
        app.getContentResolver().acquireContentProviderClient("com.melridor.xinfinance.app.com.squareup.picasso").close();
        api = AppTestSupport.startApi();
        api.state().data().add("versions", new JsonArray());
        api.state().data().add("adverts", new JsonArray());
    }

    @After
    public void tearDown() {
        api.stop();
    }

    /** Opens a notification whose extras carry the notice as JSON under "content", as the server sends it. */
    private void open(String title, JsonObject notice) {
        JsonObject extras = new JsonObject();
        // The notice is stored as a JSON string inside the extras object, so extras.toString()
        // holds an escaped copy of notice.toString().
        extras.addProperty("content", notice.toString());
        // The same title fills both text arguments.
        JPushInterface.openNotification(app, title, title, extras.toString());
        AppTestSupport.idleFor(100);
    }

    /**
     * Every notice gets groupType 2 and the same title; only type varies between tests.
     */
    private static JsonObject notice(int type) {
        JsonObject notice = new JsonObject();
        notice.addProperty("type", type);
        notice.addProperty("groupType", 2);
        notice.addProperty("title", "通知");
        return notice;
    }

    /** PUSH-01: a type-0 notice shows the data tab and brings MainActivity up; the home page is told to refresh its notices. */
    @Test
    public void dataNoticeOpensDataTab() {
        MainActivity main = MainActivityTest.startMain();
        NoticeListener listener = new NoticeListener();
        // Registered before open so a post made while the notice is handled is counted; the
        // finally block unregisters it even if open throws.
        EventBus.getDefault().register(listener);
        try {
            open("数据更新", notice(0));
        } finally {
            EventBus.getDefault().unregister(listener);
        }
        assertTrue(listener.updates > 0);
        // Relies on the manager's list putting home at index 0 and data at index 1.
        List<Fragment> tabs = main.getSupportFragmentManager().getFragments();
        assertTrue(tabs.get(0).isHidden());
        assertFalse(tabs.get(1).isHidden());
        // The notice brings MainActivity up by starting it again, which shows as a queued start on
        // the activity.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    /** PUSH-01: a notice of another type with a url opens that page in WebActivity under the notice's title. */
    @Test
    public void noticeWithUrlOpensWebPage() {
        MainActivity main = MainActivityTest.startMain();
        JsonObject notice = notice(99);
        // extendedField is itself a JSON string, so the url sits one more level of escaping down.
        notice.addProperty("extendedField", "{\"url\":\"http://h5.example/notice/3\"}");
        open("活动通知", notice);
        // The start is expected on the application, not on main.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("http://h5.example/notice/3", next.getStringExtra("link"));
        // The title extra is the notice's "title" field, not the notification title passed to
        // open.
        assertEquals("通知", next.getStringExtra("title"));
        // The web page opens on top; MainActivity is not finished.
        assertFalse(main.isFinishing());
    }

    /** PUSH-01: a gated notice sends a user who is not logged in to login. */
    @Test
    public void gatedNoticeAsksForLogin() {
        MainActivityTest.startMain();
        // Clearing the log first means routedTo only sees routing caused by this notice.
        ShadowLog.clear();
        open("办卡进度", notice(2));
        assertTrue(MainActivityTest.routedTo("/mine/LoginActivity", "mine.mvp.ui.activity.LoginActivity"));
    }

    /** PUSH-01, S3: a wallet notice opens the wallet with select_take read from extendedField. */
    @Test
    public void walletNoticeReadsExtendedField() {
        // Logged in before startup so the wallet notice is not stopped at login.
        AppTestSupport.loginAs(api, "13800000000");
        MainActivityTest.startMain();
        ShadowLog.clear();
        JsonObject notice = notice(4);
        // isAdd false is expected to arrive as select_take false.
        notice.addProperty("extendedField", "{\"isAdd\":false}");
        open("提现到账", notice);
        assertTrue(MainActivityTest.routedTo("/data/MyWalletActivity", "data.mvp.ui.activity.MyWalletActivity"));
        // peek leaves the intent queued. If an intent is there, its extra is checked; if not, the
        // test looks for the log line written when isAdd is read.
        Intent next = shadowOf(app).peekNextStartedActivity();
        if (next != null) {
            assertFalse(next.getBooleanExtra("select_take", true));
        } else {
            boolean read = false;
            for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
                // |= keeps read true once any log entry matches.
                read |= "isAdd---false".equals(item.msg);
            }
            assertTrue("select_take read from extendedField", read);
        }
    }

    /**
     * Counts alias callback broadcasts whose payload carries the given sequence; each result
     * PushManager gets back adds one.
     */
    private int aliasResults(int sequence) {
        int count = 0;
        for (Intent intent : shadowOf(app).getBroadcastIntents()) {
            if (JPushInterface.ACTION_RECEIVE_MESSAGE.equals(intent.getAction())
                    && JPushInterface.CALLBACK_ALIAS.equals(intent.getStringExtra(JPushInterface.EXTRA_CALLBACK))
                    && ((JPushMessage) intent.getSerializableExtra(JPushInterface.EXTRA_PAYLOAD)).getSequence() == sequence) {
                count++;
            }
        }
        return count;
    }

    /** PUSH-02: alias results come back through the one registered receiver to PushManager, which sends a failed one again a minute later. */
    @Test
    public void aliasResultsReachPushManager() {
        List<ResolveInfo> receivers = app.getPackageManager().queryBroadcastReceivers(
                new Intent(JPushInterface.ACTION_RECEIVE_MESSAGE).setPackage(app.getPackageName()), 0);
        assertEquals(1, receivers.size());
        assertEquals(MyReceiver.class.getName(), receivers.get(0).activityInfo.name);

        PushManager.PushMessage good = new PushManager.PushMessage();
        good.type = 2;
        good.isAlias = true;
        good.alias = "1";
        PushManager.PushMessage bad = new PushManager.PushMessage();
        bad.type = 2;
        bad.isAlias = true;
        // Unlike "1", this alias has a space, and the test expects it to come back failed.
        bad.alias = "user 1";
        PushManager.getInstance().send(app, 101, good);
        // The distinct sequences 101 and 102 keep the two sends' results apart in aliasResults.
        PushManager.getInstance().send(app, 102, bad);
        AppTestSupport.idleFor(50);
        // 61 seconds moves the clock past the one-minute resend delay; the idles on each side run
        // what the send posts and what the resend posts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        AppTestSupport.idleFor(50);
        // The good alias gets one result; the bad one gets its failure plus the resent attempt,
        // two in all.
        assertEquals(1, aliasResults(101));
        assertEquals(2, aliasResults(102));
    }

    /** PUSH-03: the JPush user service is declared for its action and starts. */
    @Test
    public void pushServiceIsDeclared() {
        List<ResolveInfo> services = app.getPackageManager().queryIntentServices(
                new Intent("cn.jiguang.user.service.action").setPackage(app.getPackageName()), 0);
        assertEquals(1, services.size());
        assertEquals(PushService.class.getName(), services.get(0).serviceInfo.name);
        // onBind returning null means the service is started, not bound.
        assertEquals(null, org.robolectric.Robolectric.buildService(PushService.class).create().get().onBind(new Intent()));
    }
}
