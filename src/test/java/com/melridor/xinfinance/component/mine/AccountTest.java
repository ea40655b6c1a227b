/*
 * Exercises the account screens of the mine component: personal information, phone change,
 * password change and identification. Each test runs against an ApiStubServer started before it
 * and logs itself in, most of them as the same user. Screens are started by route through
 * MineTestSupport, or built by Robolectric from the intent the previous screen started, and text
 * is typed into the EditText inside each InputBoxLayout. Each flow is checked in the UI through
 * toasts, finishing screens and started activities. It is also checked in the JSON user object
 * that loginAs returns, whose fields the tests read after each action to see the server's changes.
 */
package com.melridor.xinfinance.component.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.google.gson.JsonObject;
import com.melridor.xinfinance.AppTestSupport;
import com.melridor.xinfinance.commonres.view.InputBoxLayout;
import com.melridor.xinfinance.commonsdk.bean.UserEntity;
import com.melridor.xinfinance.commonsdk.util.UserRouteUtils;
import com.melridor.xinfinance.component.mine.mvp.ui.activity.ChangePhoneNumberActivity;
import com.melridor.xinfinance.component.mine.mvp.ui.activity.ChangePwdActivity;
import com.melridor.xinfinance.component.mine.mvp.ui.activity.IdentifyActivity;
import com.melridor.xinfinance.component.mine.mvp.ui.activity.LoginActivity;
import com.melridor.xinfinance.component.mine.mvp.ui.activity.PersonalInformationActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import apistub.ApiStubServer;

/** Personal information, phone and password changes, identification, against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * Started in setUp. No login happens there, so each test picks its own user.
     */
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
     * Writes into the content EditText of the InputBoxLayout with the given id; the id must belong
     * to an InputBoxLayout or the cast fails.
     */
    private static void type(Activity screen, int inputBox, String text) {
        ((InputBoxLayout) screen.findViewById(inputBox)).getEt_content().setText(text);
    }

    /**
     * Opens the profile screen by its route and returns it as the concrete class.
     */
    private PersonalInformationActivity openPersonalInformation() {
        return MineTestSupport.startByRoute("/mine/PersonalInformation", null, PersonalInformationActivity.class);
    }

    /** MI-11: the profile is loaded from the server and shown. */
    @Test
    public void showsTheProfile() {
        JsonObject user = AppTestSupport.loginAs(api, "13800000000");
        // The name is set on the server's user before opening, so the screen can show it only by
        // loading the profile.
        user.addProperty("realname", "张三丰");
        PersonalInformationActivity screen = openPersonalInformation();
        AppTestSupport.idleUntil("profile", () -> "张三丰".equals(MineTestSupport.text(screen.getWindow().getDecorView(), R.id.tv_personal_name)));
        // The phone is shown masked, and the loaded profile is also stored in UserEntity.
        assertEquals(UserRouteUtils.maskPhone("13800000000"), MineTestSupport.text(screen.getWindow().getDecorView(), R.id.tv_personal_phone));
        assertEquals("张三丰", UserEntity.getUser().getRealname());
    }

    /**
     * Taps the avatar and checks that a pick intent went out for a result. It then writes a real
     * 40 x 30 JPEG into the cache directory and feeds its file URI back as the pick result, so the
     * screen reads an actual image.
     */
    private void pickAvatar(PersonalInformationActivity screen) throws IOException {
        MineTestSupport.click(screen.findViewById(R.id.imgv_personal_information_head));
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "avatar.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
    }

    /** MI-12: a picked avatar goes to the object storage, its address becomes the user's icon, and the screen shows it. */
    @Test
    public void avatarUploadAndUpdate() throws IOException {
        JsonObject user = AppTestSupport.loginAs(api, "13800000000");
        PersonalInformationActivity screen = openPersonalInformation();
        pickAvatar(screen);
        // The icon starts empty and is set once the upload completes.
        AppTestSupport.idleUntil("icon updated", () -> !user.get("icon").getAsString().isEmpty());
        String icon = user.get("icon").getAsString();
        // The address lies under the server's base URL, in the bucket's icon path, and ends in the
        // picked file's name.
        assertTrue(icon, icon.startsWith(api.getBaseUrl() + "/demo-bucket/bluecat/icon/") && icon.endsWith("/android/avatar.jpg"));
        // The object stored at that path must be non-empty.
        assertTrue(api.storedObject(icon.substring(api.getBaseUrl().length())).length > 0);
        // the circle of the 40 x 30 picture, fetched back from that address
        android.widget.ImageView head = screen.findViewById(R.id.imgv_personal_information_head);
        // The poll waits for a BitmapDrawable, since the image loads only after the address is
        // fetched; 30 is the shorter side of 40 x 30.
        AppTestSupport.idleUntil("avatar shown", () -> head.getDrawable() instanceof android.graphics.drawable.BitmapDrawable
                && ((android.graphics.drawable.BitmapDrawable) head.getDrawable()).getBitmap().getWidth() == 30);
    }

    /** MI-12 (error path): when the storage can't be reached the upload is reported as failed and the icon kept. */
    @Test
    public void avatarUploadFailureIsReported() throws IOException {
        JsonObject user = AppTestSupport.loginAs(api, "13800000000");
        PersonalInformationActivity screen = openPersonalInformation();
        // The profile load is awaited first so that stopping the server afterwards makes only the
        // upload fail.
        AppTestSupport.idleUntil("profile", () -> UserRouteUtils.maskPhone("13800000000").equals(MineTestSupport.text(screen.getWindow().getDecorView(), R.id.tv_personal_phone)));
        api.stop();
        pickAvatar(screen);
        // The failure is reported by toast, and the icon stays empty.
        AppTestSupport.idleUntil("upload answer", () -> "上传失败，请重试".equals(MineTestSupport.latestToast()));
        assertEquals("", user.get("icon").getAsString());
        AppTestSupport.idleFor(50);
        // No LoadingDialog is left showing after the error.
        assertTrue(org.robolectric.shadows.ShadowDialog.getShownDialogs().stream()
                .noneMatch(d -> d instanceof com.melridor.xinfinance.commonsdk.base.LoadingDialog && d.isShowing()));
    }

    /** MI-13: logging out ends the session and closes the screen. */
    @Test
    public void logsOut() {
        AppTestSupport.loginAs(api, "13800000000");
        // The token is captured before logout so the server can be asked afterwards whether that
        // session still exists.
        String token = UserEntity.getToken();
        PersonalInformationActivity screen = openPersonalInformation();
        MineTestSupport.click(screen.findViewById(R.id.tv_personal_logout));
        AppTestSupport.idleUntil("closed", screen::isFinishing);
        assertNull(api.state().userByToken(token));
        assertFalse(UserEntity.isLogin());
    }

    /** MI-14, MI-15: a code is sent to the new number; with the ID card it replaces the mobile, then login is asked. */
    @Test
    public void changesThePhoneNumber() {
        JsonObject user = AppTestSupport.loginAs(api, "13800000000");
        // Login screens of earlier tests in this JVM would still count as open.
        com.jess.arms.integration.AppManager.getAppManager().getActivityList().clear();
        PersonalInformationActivity info = openPersonalInformation();
        MineTestSupport.click(info.findViewById(R.id.fl_personal_phone));
        // Robolectric only records started activities, so the change-phone screen is built from
        // the intent the profile screen started.
        ChangePhoneNumberActivity screen = Robolectric.buildActivity(ChangePhoneNumberActivity.class, MineTestSupport.nextStarted()).setup().get();
        type(screen, R.id.ibl_id_card, "110101199001011234");
        type(screen, R.id.ibl_phone_number, "13600000000");
        // The code goes to the new number under the app_update_mobile scene.
        MineTestSupport.click(screen.findViewById(R.id.tv_send_phone_code));
        AppTestSupport.idleUntil("code sent", () -> !api.state().smsCode("13600000000", "app_update_mobile").isEmpty());

        // With a wrong code the server refuses the change, and the stored mobile stays unchanged.
        type(screen, R.id.ibl_login_capture, "00000x");
        MineTestSupport.click(screen.findViewById(R.id.btn_confirm_change));
        AppTestSupport.idleUntil("refusal", () -> "验证码错误".equals(MineTestSupport.latestToast()));
        assertEquals("13800000000", user.get("mobile").getAsString());

        // The right code updates the mobile, then the session ends and LoginActivity is started.
        type(screen, R.id.ibl_login_capture, api.state().smsCode("13600000000", "app_update_mobile"));
        MineTestSupport.click(screen.findViewById(R.id.btn_confirm_change));
        AppTestSupport.idleUntil("changed", () -> "13600000000".equals(user.get("mobile").getAsString()));
        AppTestSupport.idleUntil("login asked", () -> LoginActivity.class.getName().equals(MineTestSupport.nextStartedClass()));
        assertFalse(UserEntity.isLogin());
    }

    /** MI-16, MI-17: a code is sent to the user's own mobile; with it the password changes, then login is asked. */
    @Test
    public void changesThePassword() {
        JsonObject user = AppTestSupport.loginAs(api, "13800000000");
        PersonalInformationActivity info = openPersonalInformation();
        MineTestSupport.click(info.findViewById(R.id.fl_change_pwd));
        ChangePwdActivity screen = Robolectric.buildActivity(ChangePwdActivity.class, MineTestSupport.nextStarted()).setup().get();
        // No number is typed here, because the code goes to the logged-in user's own mobile.
        MineTestSupport.click(screen.findViewById(R.id.tv_send_phone_code));
        AppTestSupport.idleUntil("code sent", () -> !api.state().smsCode("13800000000", "app_update_password").isEmpty());
        type(screen, R.id.ibl_login_capture, api.state().smsCode("13800000000", "app_update_password"));
        type(screen, R.id.ibl_account_pwd, "newpass1");
        MineTestSupport.click(screen.findViewById(R.id.btn_confirm_change));
        // The server stores the new password as typed.
        AppTestSupport.idleUntil("changed", () -> "newpass1".equals(user.get("password").getAsString()));
        // After the change the login screen is started and this screen finishes.
        assertEquals(LoginActivity.class.getName(), MineTestSupport.nextStartedClass());
        assertTrue(screen.isFinishing());
    }

    /** MI-44: name and ID card identify the user; a malformed ID card is refused by the server. */
    @Test
    public void identifiesTheUser() {
        JsonObject user = AppTestSupport.loginAs(api, "13900000000");
        Bundle extras = new Bundle();
        extras.putInt("type", 1);
        IdentifyActivity screen = MineTestSupport.startByRoute("/mine/IdentifyActivity", extras, IdentifyActivity.class);
        type(screen, R.id.ibl_real_name, "李四");
        // A trailing A makes the ID card malformed, and the screen stays open for another try.
        type(screen, R.id.ibl_id_card, "11010119900101123A");
        MineTestSupport.click(screen.findViewById(R.id.btn_confirm_identify));
        AppTestSupport.idleUntil("refusal", () -> "身份证号格式错误".equals(MineTestSupport.latestToast()));

        // A trailing X is accepted, so the screen finishes and the name and ID card are saved on
        // the server's user.
        type(screen, R.id.ibl_id_card, "11010119900101123X");
        MineTestSupport.click(screen.findViewById(R.id.btn_confirm_identify));
        AppTestSupport.idleUntil("closed", screen::isFinishing);
        assertEquals("李四", user.get("realname").getAsString());
        assertEquals("11010119900101123X", user.get("idCard").getAsString());
    }
}
