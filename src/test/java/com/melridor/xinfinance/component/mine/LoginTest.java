/*
 * Exercises the login, registration and invite-code screens under Robolectric against a fresh
 * ApiStubServer per test, each starting with nobody logged in. Input goes through type() into the
 * EditText inside an InputBoxLayout, and clicks go through MineTestSupport. Results are checked on
 * the views, on UserEntity's login state, and on the server's recorded SMS codes and users. The
 * invite-code test builds LoginEnterInviteCodeActivity and ScanActivity directly and passes the
 * scan result between them by hand.
 */
package com.melridor.xinfinance.component.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.SpannableString;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.melridor.xinfinance.AppTestSupport;
import com.melridor.xinfinance.commonres.activity.WebActivity;
import com.melridor.xinfinance.commonres.view.InputBoxLayout;
import com.melridor.xinfinance.commonsdk.bean.UserEntity;
import com.melridor.xinfinance.component.mine.mvp.ui.activity.InviteCardActivity;
import com.melridor.xinfinance.component.mine.mvp.ui.activity.LoginActivity;
import com.melridor.xinfinance.component.mine.mvp.ui.activity.LoginEnterInviteCodeActivity;
import com.melridor.xinfinance.component.mine.mvp.ui.activity.ScanActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import apistub.ApiStubServer;

/** LoginActivity (/mine/LoginActivity) and the invite-code screens against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private ApiStubServer api;

    @Before
    public void setUp() {
        // There is no loginAs here, unlike the other test classes; every test begins logged out.
        api = AppTestSupport.startApi();
    }

    @After
    public void tearDown() {
        api.stop();
    }

    /**
     * An InputBoxLayout id does not name an EditText, so the text is set on the layout's inner
     * field.
     */
    private static void type(Activity screen, int inputBox, String text) {
        ((InputBoxLayout) screen.findViewById(inputBox)).getEt_content().setText(text);
    }

    /** MI-07: a code is sent to a new mobile; the screen counts down and asks for an invite code and a password. */
    @Test
    public void sendsTheSmsCode() {
        LoginActivity login = MineTestSupport.startByRoute("/mine/LoginActivity", null, LoginActivity.class);
        // This mobile has no account yet, so sending a code puts the screen into registration.
        type(login, R.id.ibl_login_phone, "13700000000");
        MineTestSupport.click(login.findViewById(R.id.tv_send_phone_code));
        AppTestSupport.idleUntil("countdown", () -> MineTestSupport.text(login.getWindow().getDecorView(), R.id.tv_send_phone_code).endsWith("s后重新获取"));
        // The server stores this code under the app_register purpose.
        assertFalse(api.state().smsCode("13700000000", "app_register").isEmpty());
        // The invite code and password fields appear only once the mobile turns out to be new.
        assertEquals(View.VISIBLE, login.findViewById(R.id.ibl_invite_code).getVisibility());
        assertEquals(View.VISIBLE, login.findViewById(R.id.ibl_account_pwd).getVisibility());
    }

    /** MI-08: registering with the SMS code and an invite code logs in; a wrong code is refused. */
    @Test
    public void registersAndLogsIn() {
        LoginActivity login = MineTestSupport.startByRoute("/mine/LoginActivity", null, LoginActivity.class);
        type(login, R.id.ibl_login_phone, "13700000000");
        MineTestSupport.click(login.findViewById(R.id.tv_send_phone_code));
        // Waits for the invite field, since registration needs it to be shown.
        AppTestSupport.idleUntil("invite fields", () -> login.findViewById(R.id.ibl_invite_code).getVisibility() == View.VISIBLE);
        String code = api.state().smsCode("13700000000", "app_register");
        // Chooses a code that surely differs from the real one: 000000, or 111111 if the real code
        // happens to be 000000.
        type(login, R.id.ibl_login_capture, code.equals("000000") ? "111111" : "000000");
        type(login, R.id.ibl_invite_code, "DEMO001");
        type(login, R.id.ibl_account_pwd, "secret1");
        MineTestSupport.click(login.findViewById(R.id.btn_login));
        AppTestSupport.idleUntil("refusal", () -> "验证码错误".equals(MineTestSupport.latestToast()));
        // A refused registration must leave nobody logged in.
        assertFalse(UserEntity.isLogin());

        // Retries on the same screen with the code the server recorded.
        type(login, R.id.ibl_login_capture, code);
        MineTestSupport.click(login.findViewById(R.id.btn_login));
        AppTestSupport.idleUntil("login", UserEntity::isLogin);
        JsonObject user = api.state().userByMobile("13700000000");
        assertNotNull(user);
        // The new user's referMobile is the mobile that owns the typed invite code.
        assertEquals("13800000000", user.get("referMobile").getAsString());
        // The token the app stored maps on the server to the newly created user.
        assertEquals(user.get("id").getAsInt(), api.state().userByToken(UserEntity.getToken()).get("id").getAsInt());
        AppTestSupport.idleUntil("login screen closed", login::isFinishing);
    }

    /** MI-09: password mode logs an existing user in; the protocol link opens; the top image closes. */
    @Test
    public void passwordModeProtocolAndClose() {
        LoginActivity login = MineTestSupport.startByRoute("/mine/LoginActivity", null, LoginActivity.class);
        // The first toggle switches to password mode: the captcha row is hidden and the password
        // field is shown.
        MineTestSupport.click(login.findViewById(R.id.tv_login_type));
        assertEquals(View.GONE, login.findViewById(R.id.rl_login_capture).getVisibility());
        assertEquals(View.VISIBLE, login.findViewById(R.id.ibl_account_pwd).getVisibility());

        TextView protocol = login.findViewById(R.id.tv_login_protocol);
        // The second toggle returns to code mode, where the protocol text is read after a short
        // idle so the text can update.
        MineTestSupport.click(login.findViewById(R.id.tv_login_type));
        AppTestSupport.idleFor(100);
        SpannableString text = (SpannableString) protocol.getText();
        // Invokes the first ClickableSpan directly, because a click on the TextView itself would
        // not reach the span.
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(protocol);
        assertEquals(WebActivity.class.getName(), MineTestSupport.nextStartedClass());

        // The third toggle returns to password mode for the password login.
        MineTestSupport.click(login.findViewById(R.id.tv_login_type));
        type(login, R.id.ibl_login_phone, "13800000000");
        // The server accepts this password for the seeded account.
        type(login, R.id.ibl_account_pwd, "123456");
        MineTestSupport.click(login.findViewById(R.id.btn_login));
        AppTestSupport.idleUntil("login", UserEntity::isLogin);

        LoginActivity again = MineTestSupport.startByRoute("/mine/LoginActivity", null, LoginActivity.class);
        // Opening the login screen again is expected to leave nobody logged in.
        assertFalse(UserEntity.isLogin());
        MineTestSupport.click(again.findViewById(R.id.iv_login_top_img));
        // Clicking the top image finishes the screen.
        assertTrue(again.isFinishing());
    }

    /** MI-10: an invite code typed or scanned from the app's own invite QR code is handed back as the screen's result. */
    @Test
    public void invitationCodeTypedOrScanned() throws ReflectiveOperationException {
        // An empty invite-code extra starts the screen with nothing prefilled.
        Intent start = new Intent().putExtra("mine_login_invite_code_key", "");
        LoginEnterInviteCodeActivity enter = Robolectric.buildActivity(LoginEnterInviteCodeActivity.class, start).setup().get();
        android.widget.EditText typed = ((InputBoxLayout) enter.findViewById(R.id.ibl_login_invite_code)).getEt_content();
        typed.setText("DEMO00-");
        // The input drops the trailing hyphen, so only the letters and digits remain.
        assertEquals("DEMO00", typed.getText().toString());
        // Confirm stays disabled for this partial code.
        assertFalse(enter.findViewById(R.id.btn_confirm_code).isEnabled());
        MineTestSupport.click(enter.findViewById(R.id.iv_scan_code));
        // The scan icon starts ScanActivity for a result.
        Intent scanIntent = shadowOf(enter).getNextStartedActivityForResult().intent;
        assertEquals(ScanActivity.class.getName(), scanIntent.getComponent().getClassName());

        ScanActivity scan = Robolectric.buildActivity(ScanActivity.class, scanIntent).setup().get();
        // The scanned text is built from InviteCardActivity's private INVITE_URL, read by
        // reflection, plus a code. This matches the form the scanner expects from the app's own QR
        // codes.
        java.lang.reflect.Field inviteUrl = InviteCardActivity.class.getDeclaredField("INVITE_URL");
        inviteUrl.setAccessible(true);
        scan.onScanQRCodeSuccess(inviteUrl.get(null) + "DEMO002");
        assertEquals(Activity.RESULT_OK, shadowOf(scan).getResultCode());
        // Hands the scanner's result intent back to the enter screen by hand, because the two
        // activities were built separately.
        shadowOf(enter).receiveResult(scanIntent, Activity.RESULT_OK, shadowOf(scan).getResultIntent());
        assertEquals("DEMO002", ((InputBoxLayout) enter.findViewById(R.id.ibl_login_invite_code)).getEt_content().getText().toString());

        MineTestSupport.click(enter.findViewById(R.id.btn_confirm_code));
        // Confirm returns the code under the same key the screen was started with.
        assertEquals("DEMO002", shadowOf(enter).getResultIntent().getStringExtra("mine_login_invite_code_key"));
        assertTrue(enter.isFinishing());
    }
}
