/*
 * Drives the bank-card and feedback screens under Robolectric against an ApiStubServer whose state
 * the tests both seed and inspect. Each test starts a fresh server and logs in one mobile before
 * it runs, then stops the server afterwards. MineTestSupport starts screens by their router paths,
 * and AppTestSupport.idleUntil polls until the views or the server state show the expected change.
 * Outcomes are checked on the views and in the server's "mine" object, in its bankCards and
 * suggestions arrays.
 */
package com.melridor.xinfinance.component.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.melridor.xinfinance.AppTestSupport;
import com.melridor.xinfinance.component.mine.mvp.ui.activity.AddAndChangeBankActivity;
import com.melridor.xinfinance.component.mine.mvp.ui.activity.FeedBackActivity;
import com.melridor.xinfinance.component.mine.mvp.ui.activity.MyBankActivity;
import com.melridor.xinfinance.component.mine.mvp.ui.activity.MyFeedBackActivity;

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

/** Bank card (MyBank, AddAndChangeBank) and feedback (FeedBack, MyFeedBack) against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class BankAndFeedBackTest {
    /**
     * Created anew in setUp for every test. card() and the assertions read its state, so what the
     * app wrote during a test is what they see.
     */
    private ApiStubServer api;

    @Before
    public void setUp() {
        api = AppTestSupport.startApi();
        // The screens below show this user's profile and card. The card lookups use user id 1 as
        // this user's card.
        AppTestSupport.loginAs(api, "13800000000");
    }

    @After
    public void tearDown() {
        api.stop();
    }

    /**
     * Scans the server's bankCards array and returns the first entry whose usersId equals userId,
     * or null when none matches. A null return makes the callers' get() throw.
     */
    private JsonObject card(int userId) {
        for (JsonElement element : api.state().object("mine").getAsJsonArray("bankCards")) {
            if (element.getAsJsonObject().get("usersId").getAsInt() == userId) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    /** MI-18: the bound card is shown (bank, last four digits); its row leads to the change screen. */
    @Test
    public void showsTheBoundCard() {
        // startByRoute throws an AssertionError naming the started intent if the route opened any
        // other activity.
        MyBankActivity screen = MineTestSupport.startByRoute("/mine/MyBankActivity", null, MyBankActivity.class);
        View root = screen.getWindow().getDecorView();
        // Waits until the bank name loaded from the server is shown. Before that, the views hold
        // only the layout's initial text.
        AppTestSupport.idleUntil("card", () -> "中国建设银行".equals(MineTestSupport.text(root, R.id.tv_bank_name)));
        // Checks only that the shown number contains the last four digits, so how the rest of the
        // number is formatted is not pinned down.
        assertTrue(MineTestSupport.text(root, R.id.tv_my_bank_number).contains("1234"));
        MineTestSupport.click(screen.findViewById(R.id.rl_change_bank));
        Intent next = MineTestSupport.nextStarted();
        // The change row must open AddAndChangeBankActivity with hasCard true, because this user
        // already has a card.
        assertEquals(AddAndChangeBankActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("hasCard", false));
    }

    /** MI-19, MI-20, MI-21, MI-22: the user's name shows, a bank is picked, a captcha is sent, the card is bound. */
    @Test
    public void bindsACard() {
        // Deletes user 1's card on the server first, so the screen is exercised as a new binding
        // and card(1) later finds only the new card.
        api.state().object("mine").getAsJsonArray("bankCards").remove(card(1));
        Bundle extras = new Bundle();
        extras.putBoolean("hasCard", false);
        // hasCard false tells the screen it is binding a card rather than changing one.
        AddAndChangeBankActivity screen = MineTestSupport.startByRoute("/mine/AddAndChangeBankActivity", extras, AddAndChangeBankActivity.class);
        View root = screen.getWindow().getDecorView();
        // Waits for the user's name from the server before interacting, so clicks don't race the
        // screen's initial load.
        AppTestSupport.idleUntil("init", () -> "张三".equals(MineTestSupport.text(root, R.id.tv_user_name)));

        MineTestSupport.click(screen.findViewById(R.id.rl_select_bank));
        // Picks row 2 of the bank picker and confirms it through the view tagged "submit". The end
        // of the test expects this row to be saved as bankId 3.
        MineTestSupport.pick(screen, 2);
        assertEquals("招商银行", MineTestSupport.text(root, R.id.tv_select_bank));

        MineTestSupport.click(screen.findViewById(R.id.tv_get_code));
        // The captcha request is asynchronous. The test waits until the server has recorded a code
        // for this mobile under the bandingBankCard purpose before reading it.
        AppTestSupport.idleUntil("captcha", () -> !api.state().smsCode("13800000000", "bandingBankCard").isEmpty());
        // The button label changing to its countdown suffix shows the screen has handled the send
        // response.
        AppTestSupport.idleUntil("countdown", () -> MineTestSupport.text(root, R.id.tv_get_code).endsWith("s后重新获取"));

        ((EditText) screen.findViewById(R.id.et_bank_card)).setText("6225880011112222");
        ((EditText) screen.findViewById(R.id.et_phone_code)).setText(api.state().smsCode("13800000000", "bandingBankCard"));
        // The typed captcha is the code the server recorded, so the bind request passes the
        // captcha check.
        MineTestSupport.click(screen.findViewById(R.id.btn_add_bank));
        // The activity finishes itself on success. Waiting for isFinishing ensures the server
        // write has happened before card(1) is read.
        AppTestSupport.idleUntil("closed", screen::isFinishing);
        // The new card for user 1 carries the typed number and the id of the picked bank.
        assertEquals("6225880011112222", card(1).get("cardNo").getAsString());
        assertEquals(3, card(1).get("bankId").getAsInt());
    }

    /** MI-22 (error path): a wrong captcha binds nothing and says why. */
    @Test
    public void wrongCaptchaBindsNothing() {
        Bundle extras = new Bundle();
        // hasCard true with the seeded card still in place means the screen is changing an
        // existing card.
        extras.putBoolean("hasCard", true);
        AddAndChangeBankActivity screen = MineTestSupport.startByRoute("/mine/AddAndChangeBankActivity", extras, AddAndChangeBankActivity.class);
        AppTestSupport.idleUntil("init", () -> "张三".equals(MineTestSupport.text(screen.getWindow().getDecorView(), R.id.tv_user_name)));
        MineTestSupport.click(screen.findViewById(R.id.rl_select_bank));
        MineTestSupport.pick(screen, 0);
        ((EditText) screen.findViewById(R.id.et_bank_card)).setText("6225880011112222");
        ((EditText) screen.findViewById(R.id.et_phone_code)).setText("123456");
        // No captcha was requested, so the typed code has no match on the server and the request
        // is expected to be refused.
        MineTestSupport.click(screen.findViewById(R.id.btn_add_bank));
        // latestToast reads the text from either a plain toast or the app's custom toast view.
        AppTestSupport.idleUntil("refusal", () -> "验证码错误".equals(MineTestSupport.latestToast()));
        // The seeded card number is unchanged, which shows nothing was bound.
        assertEquals("6217000010001234", card(1).get("cardNo").getAsString());
    }

    /**
     * The extras may carry an order sn, which the form attaches to the submitted feedback.
     */
    private FeedBackActivity openFeedBack(Bundle extras) {
        return MineTestSupport.startByRoute("/mine/FeedBackActivity", extras, FeedBackActivity.class);
    }

    /** MI-23, MI-25: the types load (order type shows the order row); the feedback is submitted. */
    @Test
    public void submitsFeedBack() {
        Bundle extras = new Bundle();
        // The order sn is expected back on the saved suggestion as cardOrderSn.
        extras.putString("sn", "CC202612010001");
        FeedBackActivity screen = openFeedBack(extras);
        RecyclerView types = screen.findViewById(R.id.rv_feedback_type);
        // Waits for the four feedback types from the server before laying out the list.
        AppTestSupport.idleUntil("types", () -> types.getAdapter().getItemCount() == 4);
        // A RecyclerView under Robolectric creates no rows until it is measured and laid out.
        // Without this step, findViewByPosition returns null.
        types.measure(0, 0);
        types.layout(0, 0, 1080, 600);
        // Position 0 is the order type. Selecting it shows the order row, and it is saved as
        // suggestTypeId 1.
        MineTestSupport.click(types.getLayoutManager().findViewByPosition(0));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.rl_feed_back_order).getVisibility());
        ((EditText) screen.findViewById(R.id.et_feed_content)).setText("订单一直没有审核结果。");
        MineTestSupport.click(screen.findViewById(R.id.btn_feed_back_commit));
        AppTestSupport.idleUntil("closed", screen::isFinishing);
        // The new suggestion is expected at index 1, after the one entry the server starts with.
        JsonObject saved = api.state().object("mine").getAsJsonArray("suggestions").get(1).getAsJsonObject();
        assertEquals("订单一直没有审核结果。", saved.get("content").getAsString());
        assertEquals("CC202612010001", saved.get("cardOrderSn").getAsString());
        assertEquals(1, saved.get("suggestTypeId").getAsInt());
    }

    /** MI-24: a picture from the gallery is compressed, stored in the object storage, and sent with the feedback. */
    @Test
    public void pictureIsUploadedAndSent() throws IOException {
        // No sn is passed, so this feedback is tied to no order.
        FeedBackActivity screen = openFeedBack(new Bundle());
        // Grants the storage permission before the photo flow starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The add-image icon sits two levels inside the footer view that handles the click, so the
        // test clicks its grandparent.
        View footer = (View) screen.findViewById(R.id.iv_footer_add_img).getParent().getParent();
        MineTestSupport.click(footer);
        MineTestSupport.click(screen.findViewById(R.id.select_photo_tv));
        // The started intent is a chooser that wraps ACTION_PICK in EXTRA_INTENT. The same intent
        // is later passed to receiveResult to match the pending request.
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, ((Intent) pick.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        // Writes a real 20x20 PNG to the cache directory, so compression and upload have decodable
        // data.
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "shot.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            android.graphics.Bitmap.createBitmap(20, 20, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        // Delivers the file's Uri as a RESULT_OK result to the pending pick request.
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        RecyclerView images = screen.findViewById(R.id.rv_image_list);
        // The adapter gains the image URL only after compression and upload have finished.
        AppTestSupport.idleUntil("uploaded", () -> ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) images.getAdapter()).getData().size() == 1);
        String url = (String) ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) images.getAdapter()).getData().get(0);
        // The part of the URL after the server's base URL is the storage key. A non-empty stored
        // object shows the upload reached the server.
        byte[] stored = api.storedObject(url.substring(api.getBaseUrl().length()));
        assertTrue(url, stored != null && stored.length > 0);
        images.measure(0, 0);
        images.layout(0, 0, 1080, 600);
        // position 0 is the spacer header
        android.widget.ImageView thumbnail = images.getLayoutManager().findViewByPosition(1).findViewById(R.id.iv_img_feed);
        // Image loading is asynchronous, so the test waits for the thumbnail's drawable.
        AppTestSupport.idleUntil("thumbnail", () -> thumbnail.getDrawable() != null);

        RecyclerView types = screen.findViewById(R.id.rv_feedback_type);
        AppTestSupport.idleUntil("types", () -> types.getAdapter().getItemCount() == 4);
        types.measure(0, 0);
        types.layout(0, 0, 1080, 600);
        // Picks the type at position 1; only the picture field is checked afterwards.
        MineTestSupport.click(types.getLayoutManager().findViewByPosition(1));
        ((EditText) screen.findViewById(R.id.et_feed_content)).setText("截图里的按钮点不动");
        MineTestSupport.click(screen.findViewById(R.id.btn_feed_back_commit));
        AppTestSupport.idleUntil("closed", screen::isFinishing);
        JsonObject saved = api.state().object("mine").getAsJsonArray("suggestions").get(1).getAsJsonObject();
        // The saved picture must be exactly the URL the upload put into the adapter.
        assertEquals(url, saved.get("picture").getAsString());
    }

    /** MI-26: my feedback: the user's feedback with its type and reply; the toolbar of the form leads here. */
    @Test
    public void listsMyFeedBack() {
        // Opens the form without extras only to reach its toolbar action.
        FeedBackActivity form = openFeedBack(new Bundle());
        MineTestSupport.click(form.findViewById(R.id.toolbar_right));
        // The toolbar's right action starts MyFeedBackActivity. Its intent is taken from the app's
        // queue of started activities and built directly.
        MyFeedBackActivity screen = Robolectric.buildActivity(MyFeedBackActivity.class, MineTestSupport.nextStarted()).setup().get();
        RecyclerView list = screen.findViewById(R.id.rv_my_feed_back);
        // Exactly one item is expected: the suggestion the server starts with for this user.
        AppTestSupport.idleUntil("list", () -> ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 1);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        View row = list.getLayoutManager().findViewByPosition(0);
        // The type label carries a prefix, which is stripped so only the type name is compared.
        assertEquals("功能建议", MineTestSupport.text(row, R.id.tv_item_my_feed_back_type).replace("问题类型：", ""));
        // contains is used so that only the reply text matters, not any label around it.
        assertTrue(MineTestSupport.text(row, R.id.tv_item_my_feed_back_replay).contains("感谢建议"));
    }
}
