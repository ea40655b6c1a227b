package com.melridor.xinfinance.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.jess.arms.utils.ArmsUtils;
import com.melridor.xinfinance.AppTestSupport;
import com.melridor.xinfinance.app.app.mvp.ui.activity.MainActivity;
import com.melridor.xinfinance.commonres.activity.WebActivity;
import com.melridor.xinfinance.commonsdk.api.ApiService;
import com.melridor.xinfinance.commonsdk.base.LoadingDialog;
import com.melridor.xinfinance.commonsdk.base.ToastHelper;
import com.melridor.xinfinance.commonsdk.bean.UserEntity;
import com.melridor.xinfinance.commonsdk.core.StoragePaths;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import apistub.ApiRequest;
import apistub.ApiResult;
import apistub.ApiStubServer;
import io.reactivex.schedulers.Schedulers;

/** The jobs that live on MainActivity: network (SDK-), update check, update dialog, advert, back key. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private ApiStubServer api;
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        app.getContentResolver().acquireContentProviderClient("com.melridor.xinfinance.app.com.squareup.picasso").close();
        api = AppTestSupport.startApi();
    }

    @After
    public void tearDown() {
        api.stop();
    }

    /** Starts MainActivity by its route, as SplashActivity does. */
    public static MainActivity startMain() {
        ARouter.getInstance().build("/app/MainActivity").navigation();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    /** Text of the last toast: the custom toast's TextView or a plain toast's text. */
    public static String latestToast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        return toast.getView() instanceof TextView ? ((TextView) toast.getView()).getText().toString()
                : ShadowToast.getTextOfLatestToast();
    }

    /** A view of a DialogPlus shown over the activity (DialogPlus adds its views to the decor view). */
    public static View shown(Activity activity, int id) {
        return activity.getWindow().getDecorView().findViewById(id);
    }

    private void noUpdate() {
        api.state().data().add("versions", new JsonArray());
    }

    /** SDK-01: each call reaches the stand-in as a signed, encrypted POST it decodes to the call's parameters and the token. */
    @Test
    public void requestsAreSignedAndEncrypted() {
        AppTestSupport.loginAs(api, "13800000000");
        List<ApiRequest> seen = new ArrayList<>();
        api.on("/common/validate_edition", request -> {
            synchronized (seen) {
                seen.add(request);
            }
            return ApiResult.ok(new JsonObject());
        });
        startMain();
        AppTestSupport.idleUntil("version check", () -> !seen.isEmpty());
        ApiRequest request = seen.get(0);
        assertEquals("1.0.0", request.param("number"));
        assertEquals("0", request.param("platform"));
        assertFalse(request.param("sign").isEmpty());
        assertEquals("13800000000", request.user().get("mobile").getAsString());
    }

    /** SDK-02: a code-7 answer closes the screen on top (not MainActivity) and sends the user to /mine/LoginActivity. */
    @Test
    public void notLoggedInAnswerRoutesToLogin() {
        UserEntity.setToken("expired");
        MainActivity main = startMain();
        WebActivity.start(main, "http://h5.example/page", "page");
        Activity web = Robolectric.buildActivity(WebActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        ShadowLog.clear();
        ArmsUtils.obtainAppComponentFromContext(app).repositoryManager().obtainRetrofitService(ApiService.class)
                .getRedPoints("", "", "").subscribeOn(Schedulers.io()).subscribe(json -> { }, e -> { });
        AppTestSupport.idleUntil("the top screen to close", web::isFinishing);
        AppTestSupport.idleUntil("the route to login", () -> routedTo("/mine/LoginActivity", "mine.mvp.ui.activity.LoginActivity"));
        assertFalse(main.isFinishing());
    }

    /** A navigation to path happened: an Activity of that class started, or, before its part is merged, the route was looked up. */
    public static boolean routedTo(String path, String classSuffix) {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        if (next != null && next.getComponent() != null && next.getComponent().getClassName().endsWith(classSuffix)) {
            return true;
        }
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("ARouter")) {
            if (item.msg.contains("Path = [" + path + "]")) {
                return true;
            }
        }
        return false;
    }

    /** SDK-03: a failed call is shown as the error handler's message (HTTP 500). */
    @Test
    public void serverErrorIsShownAsToast() {
        api.on("/common/validate_edition", request -> {
            throw new IllegalStateException("server fault");
        });
        startMain();
        AppTestSupport.idleUntil("error toast", () -> "服务器发生错误".equals(latestToast()));
    }

    /** SDK-03: an unreachable server (connection refused) gives the handler's general network message, not a crash. */
    @Test
    public void unreachableServerIsShownAsToast() {
        api.stop();
        startMain();
        AppTestSupport.idleUntil("error toast", () -> "当前网络服务异常".equals(latestToast()));
    }

    /** SDK-04: the loading dialog the presenters show and hide; MainActivity's messages are plain toasts, ToastHelper's use the custom layout. */
    @Test
    public void loadingDialogAndToasts() {
        noUpdate();
        MainActivity main = startMain();
        main.showLoading();
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading instanceof LoadingDialog);
        assertTrue(loading.isShowing());
        main.hideLoading();
        assertFalse(loading.isShowing());
        main.showMessage("已保存");
        assertEquals("已保存", ShadowToast.getTextOfLatestToast());
        ToastHelper.showToast("网络已连接");
        AppTestSupport.idleFor(50);
        assertTrue(ShadowToast.getLatestToast().getView() instanceof TextView);
        assertEquals("网络已连接", latestToast());
    }

    /** APP-03: a newer version at the stand-in opens the update dialog with its number and notes. */
    @Test
    public void updateCheckShowsNewVersion() {
        MainActivity main = startMain();
        AppTestSupport.idleUntil("update dialog", () -> shown(main, R.id.tv_update_title) != null);
        assertEquals("最新版本:1.1.0", ((TextView) shown(main, R.id.tv_update_title)).getText().toString());
        assertTrue(((TextView) shown(main, R.id.tv_update_content)).getText().toString().contains("首页改版"));
        assertEquals("取消", ((TextView) shown(main, R.id.btn_update_cancel)).getText().toString());
        assertEquals("1.1.0", SPUtils.getInstance().getString("sp_latest_version_name"));
    }

    /** APP-03: with no newer version there is no update dialog, and the advert comes next. */
    @Test
    public void upToDateAppGoesOnToAdvert() {
        noUpdate();
        MainActivity main = startMain();
        AppTestSupport.idleUntil("advert", () -> shown(main, R.id.iv_home_pop) != null);
        assertNull(shown(main, R.id.tv_update_title));
        assertEquals("1.0.0", SPUtils.getInstance().getString("sp_latest_version_name"));
    }

    /** APP-04: cancelling an optional update remembers it for 24 h and goes on to the advert. */
    @Test
    public void cancelOptionalUpdate() {
        MainActivity main = startMain();
        AppTestSupport.idleUntil("update dialog", () -> shown(main, R.id.btn_update_cancel) != null);
        shown(main, R.id.btn_update_cancel).performClick();
        AppTestSupport.idleUntil("advert", () -> shown(main, R.id.iv_home_pop) != null);
        assertNull(shown(main, R.id.btn_update_cancel));
        assertTrue(System.currentTimeMillis() - SPUtils.getInstance().getLong("sp_ignore_time") < 60000);
        assertFalse(main.isFinishing());
    }

    /** APP-04: a forced update offers only "退出", which closes the app. */
    @Test
    public void forcedUpdateExits() {
        api.state().list("versions").get(0).getAsJsonObject().addProperty("bCompel", true);
        MainActivity main = startMain();
        AppTestSupport.idleUntil("update dialog", () -> shown(main, R.id.btn_update_cancel) != null);
        TextView cancel = (TextView) shown(main, R.id.btn_update_cancel);
        assertEquals("退出", cancel.getText().toString());
        cancel.performClick();
        assertTrue(main.isFinishing());
    }

    /** APP-04: the package is downloaded from the stand-in, and one not signed like this app is deleted, not installed. */
    @Test
    public void downloadedPackageWithWrongSignatureIsRejected() {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = startMain();
        AppTestSupport.idleUntil("update dialog", () -> shown(main, R.id.btn_update_confirm) != null);
        shown(main, R.id.btn_update_confirm).performClick();
        assertEquals(View.VISIBLE, shown(main, R.id.rl_progress).getVisibility());
        assertEquals(View.GONE, shown(main, R.id.ll_update_button).getVisibility());
        AppTestSupport.idleUntil("download end", () -> "下载出错，请重新下载".equals(latestToast()));
        assertEquals("100%", ((TextView) shown(main, R.id.tv_update_percent)).getText().toString());
        assertEquals(View.VISIBLE, shown(main, R.id.ll_update_button).getVisibility());
        assertFalse(new File(StoragePaths.storageDir, "demo_app_1.1.0.apk").exists());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    /** APP-05: the advert shows once; tapping it opens its H5 page with the session token in WebActivity. */
    @Test
    public void advertOpensWebPage() {
        noUpdate();
        AppTestSupport.loginAs(api, "13800000000");
        MainActivity main = startMain();
        AppTestSupport.idleUntil("advert", () -> shown(main, R.id.iv_home_pop) != null);
        shown(main, R.id.iv_home_pop).performClick();
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://h5.example/activity/invite?token=" + UserEntity.getToken(), web.getStringExtra("link"));
        WebActivity page = Robolectric.buildActivity(WebActivity.class, web).setup().get();
        android.webkit.WebView webView = page.findViewById(me.jessyan.armscomponent.commonres.R.id.wv_web_content);
        assertEquals(web.getStringExtra("link"), shadowOf(webView).getLastLoadedUrl());
        AppTestSupport.idleUntil("advert closed", () -> shown(main, R.id.iv_home_pop) == null);

        MainActivity again = startMain();
        AppTestSupport.idleFor(500);
        assertNull("the same advert is not shown again within 6 h", shown(again, R.id.iv_home_pop));
    }

    /** S1: the translucent status bar MainActivity asks for in its init step is applied. */
    @Test
    public void immersiveStatusBarIsApplied() {
        noUpdate();
        MainActivity main = startMain();
        assertTrue((main.getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN) != 0);
        assertEquals(android.graphics.Color.TRANSPARENT, main.getWindow().getStatusBarColor());
    }

    /** APP-08: the first back press only warns; a second one within 2 s closes the app. */
    @Test
    public void backTwiceToExit() {
        noUpdate();
        MainActivity main = startMain();
        main.onBackPressed();
        assertEquals("再按一次退出" + main.getString(R.string.public_app_name), ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
