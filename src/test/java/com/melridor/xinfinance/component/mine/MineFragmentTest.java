/*
 * Tests the Mine tab fragment, reached by its route and hosted in a test activity, against a fresh
 * ApiStubServer per test. Tests that need a user call loginAs, before or after showTab. The
 * fragment then loads profile data from the server, and the tests poll with idleUntil before
 * checking texts, clicks, the popup, the clipboard and started intents. Login changes can also
 * reach the fragment through the EventBus "applogin_status" tag.
 */
package com.melridor.xinfinance.component.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonObject;
import com.melridor.xinfinance.AppTestSupport;
import com.melridor.xinfinance.commonres.activity.WebActivity;
import com.melridor.xinfinance.commonsdk.bean.UserEntity;
import com.melridor.xinfinance.commonsdk.util.UserRouteUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.simple.eventbus.EventBus;

import apistub.ApiStubServer;

/** The Mine tab (MineFragment, route /mine/MineFragment) against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {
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
     * Hosts the fragment through MineTestSupport and returns its root view, which stays attached
     * for the rest of the test.
     */
    private View showTab() {
        Fragment fragment = MineTestSupport.hostFragment("/mine/MineFragment");
        return fragment.getView();
    }

    /** MI-01: the profile, amounts, invite code and inviter of the logged-in user. */
    @Test
    public void showsTheUsersProfile() {
        AppTestSupport.loginAs(api, "13800000000");
        View tab = showTab();
        AppTestSupport.idleUntil("user info", () -> "张三".equals(MineTestSupport.text(tab, R.id.tv_mine_name)));
        // Expected amounts go through the app's own formatAmount, so the test does not fix a
        // number format.
        assertEquals(UserRouteUtils.formatAmount(980.5), MineTestSupport.text(tab, R.id.tv_mine_can_presented));
        assertEquals(UserRouteUtils.formatAmount(1280.5), MineTestSupport.text(tab, R.id.tv_mine_cumulative_income));
        assertEquals("邀请码：DEMO001", MineTestSupport.text(tab, R.id.tv_mine_position));
        // This user still has the platform as inviter (firstRefer true), so the first-referrer
        // block is shown.
        assertEquals(View.VISIBLE, tab.findViewById(R.id.ll_first_refer_info).getVisibility());

        // Posting false under applogin_status makes the tab switch to its logged-out texts.
        EventBus.getDefault().post(false, "applogin_status");
        AppTestSupport.idleFor(100);
        assertEquals("未登录", MineTestSupport.text(tab, R.id.tv_mine_name));
        assertEquals("--", MineTestSupport.text(tab, R.id.tv_mine_can_presented));
    }

    /** MI-02: menu rows open their screens behind the login / identification gates. */
    @Test
    public void menuRowsOpenTheirScreens() {
        // While logged out, the invitation row leads to LoginActivity.
        View tab = showTab();
        MineTestSupport.click(tab.findViewById(R.id.rl_mine_invitation_register));
        assertEquals("com.melridor.xinfinance.component.mine.mvp.ui.activity.LoginActivity", MineTestSupport.nextStartedClass());

        // Logging in after the tab is shown changes where the gated rows lead.
        AppTestSupport.loginAs(api, "13800000000");
        MineTestSupport.click(tab.findViewById(R.id.rl_mine_bank_card));
        assertEquals("com.melridor.xinfinance.component.mine.mvp.ui.activity.MyBankActivity", MineTestSupport.nextStartedClass());
        MineTestSupport.click(tab.findViewById(R.id.rl_mine_promotion));
        assertEquals("com.melridor.xinfinance.component.mine.mvp.ui.activity.PromoteActivity", MineTestSupport.nextStartedClass());
        MineTestSupport.click(tab.findViewById(R.id.rl_mine_help));
        assertEquals(WebActivity.class.getName(), MineTestSupport.nextStartedClass());

        // For this second seeded user, the promotion row leads to IdentifyActivity instead of
        // PromoteActivity.
        AppTestSupport.loginAs(api, "13900000000");
        MineTestSupport.click(tab.findViewById(R.id.rl_mine_promotion));
        assertEquals("com.melridor.xinfinance.component.mine.mvp.ui.activity.IdentifyActivity", MineTestSupport.nextStartedClass());
    }

    /** MI-03: a user still on the platform's inviter enters an invite code; a wrong one is refused. */
    @Test
    public void changesTheInviter() {
        // user is the server's record, and its firstRefer flag is read after each attempt.
        JsonObject user = AppTestSupport.loginAs(api, "13800000000");
        View tab = showTab();
        AppTestSupport.idleUntil("user info", () -> "张三".equals(MineTestSupport.text(tab, R.id.tv_mine_name)));
        // Tapping the inviter name opens the invite-code popup, which is taken from Robolectric's
        // latest popup window.
        MineTestSupport.click(tab.findViewById(R.id.tv_first_refer_name));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        EditText input = popup.getContentView().findViewById(R.id.et_invite);

        input.setText("NOSUCH1");
        MineTestSupport.click(popup.getContentView().findViewById(R.id.tv_confirm));
        // An unknown code is refused with a toast and firstRefer stays true.
        AppTestSupport.idleUntil("refusal", () -> "邀请码不存在".equals(MineTestSupport.latestToast()));
        assertTrue(user.get("firstRefer").getAsBoolean());

        input.setText("DEMO002");
        MineTestSupport.click(popup.getContentView().findViewById(R.id.tv_confirm));
        // Success shows the invite-info block with the new inviter's mobile, clears firstRefer and
        // closes the popup.
        AppTestSupport.idleUntil("new inviter shown", () -> tab.findViewById(R.id.rl_invite_info).getVisibility() == View.VISIBLE);
        assertEquals("邀请人:13900000000", MineTestSupport.text(tab, R.id.tv_invite_person));
        assertFalse(user.get("firstRefer").getAsBoolean());
        assertFalse(popup.isShowing());
    }

    /** MI-04: the invite code is copied; the inviter is called. */
    @Test
    public void contactsTheInviter() {
        // This user's inviter is the other seeded user, so the invite-info block is shown.
        AppTestSupport.loginAs(api, "13900000000");
        View tab = showTab();
        AppTestSupport.idleUntil("user info", () -> tab.findViewById(R.id.rl_invite_info).getVisibility() == View.VISIBLE);
        MineTestSupport.click(tab.findViewById(R.id.iv_copy_refer_key));
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // The copy icon puts the inviter's invite code on the clipboard.
        assertEquals("DEMO002", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        MineTestSupport.click(tab.findViewById(R.id.iv_invite_tel));
        Intent dial = MineTestSupport.nextStarted();
        // The phone icon opens the dialer with the inviter's number instead of placing a call.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13800000000", dial.getDataString());
    }

    /** MI-05: the customer-service widget dials the hotline and opens the chat page with the invite code. */
    @Test
    public void serviceWidgetDialsAndOpensTheChat() {
        AppTestSupport.loginAs(api, "13800000000");
        View tab = showTab();
        MineTestSupport.click(tab.findViewById(R.id.ll_service_phone));
        // The service phone row dials the hotline.
        assertEquals("tel:400-555-0100", MineTestSupport.nextStarted().getDataString());
        MineTestSupport.click(tab.findViewById(R.id.iv_service_icon));
        Intent chat = MineTestSupport.nextStarted();
        assertEquals(WebActivity.class.getName(), chat.getComponent().getClassName());
        // The extras are checked as one string, so the test does not depend on the extra's key.
        // They must contain the invite code, the chat host and the percent-encoded fromName.
        assertTrue(String.valueOf(chat.getExtras()), String.valueOf(chat.getExtras()).contains("referKey=DEMO001"));
        assertTrue(String.valueOf(chat.getExtras()), String.valueOf(chat.getExtras()).contains("https://chat.example/"));
        assertTrue(String.valueOf(chat.getExtras()), String.valueOf(chat.getExtras()).contains("fromName=%E5%BC%A0%E4%B8%89"));
    }

    /** MI-06: the "new version" badge shows when a newer version name was stored. */
    @Test
    public void newVersionBadge() {
        // No user is logged in here.
        Fragment fragment = MineTestSupport.hostFragment("/mine/MineFragment");
        View badge = fragment.getView().findViewById(R.id.view_mine_update_tip);
        // onHiddenChanged(false) re-reads the stored latest version name. A high version name
        // shows the badge.
        SPUtils.getInstance().put("sp_latest_version_name", "99.0.0");
        fragment.onHiddenChanged(false);
        assertEquals(View.VISIBLE, badge.getVisibility());
        // An empty stored name hides the badge.
        SPUtils.getInstance().put("sp_latest_version_name", "");
        fragment.onHiddenChanged(false);
        assertEquals(View.GONE, badge.getVisibility());
        // The badge logic does not require a login.
        assertFalse(UserEntity.isLogin());
    }
}
