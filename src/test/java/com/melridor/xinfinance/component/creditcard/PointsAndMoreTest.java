/*
 * Robolectric tests for the progress query page, the points product list, a product's goods, the
 * exchange screen with SMS or photo proof, the result page, the information list and the benefit
 * upgrade, each against a fresh stub API. setUp does not log in; tests needing an identified user
 * call loginAs themselves, and exchangeNeedsIdentity logs in with a different number. Helpers open
 * a screen and wait until its adapter holds the row count the tests expect from the stub, laidOut
 * forces rows to be bound, and click idles after each tap. Outcomes are checked through started
 * intents, toasts, dialogs, WebView loads and the stub's "creditcard" state such as bonusOrders.
 */
package com.melridor.xinfinance.component.creditcard;

import static com.melridor.xinfinance.component.creditcard.CardCatalogueTest.adapter;
import static com.melridor.xinfinance.component.creditcard.CardCatalogueTest.id;
import static com.melridor.xinfinance.component.creditcard.CardCatalogueTest.nextStarted;
import static com.melridor.xinfinance.component.creditcard.CardCatalogueTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.melridor.xinfinance.AppTestSupport;
import com.melridor.xinfinance.commonres.activity.WebActivity;
import com.melridor.xinfinance.commonsdk.bean.UserEntity;
import com.melridor.xinfinance.commonsdk.util.JsonUtils;
import com.melridor.xinfinance.component.creditcard.mvp.model.entity.IntegralCardDetailBean;
import com.melridor.xinfinance.component.creditcard.mvp.ui.activity.BannerBenefitActivity;
import com.melridor.xinfinance.component.creditcard.mvp.ui.activity.CardProgressQueryActivity;
import com.melridor.xinfinance.component.creditcard.mvp.ui.activity.InformationListActivity;
import com.melridor.xinfinance.component.creditcard.mvp.ui.activity.IntegralCardDetailActivity;
import com.melridor.xinfinance.component.creditcard.mvp.ui.activity.IntegralCardListActivity;
import com.melridor.xinfinance.component.creditcard.mvp.ui.activity.IntegralChangeActivity;
import com.melridor.xinfinance.component.creditcard.mvp.ui.activity.IntegralChangeResultActivity;
import com.melridor.xinfinance.mvp.ui.activity.WebArticleActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import apistub.ApiStubServer;

/** Progress query, points exchange, information and the benefit upgrade. */
@RunWith(RobolectricTestRunner.class)
public class PointsAndMoreTest {
    /**
     * Stub for the current test, started fresh in setUp.
     */
    private ApiStubServer api;

    @Before
    public void setUp() {
        // No login here, so pages open anonymously unless a test logs in first.
        api = AppTestSupport.startApi();
    }

    @After
    public void tearDown() {
        // The token is set statically, so it is cleared to keep a login from reaching the next
        // test.
        UserEntity.setToken("");
        api.stop();
    }

    /**
     * Finds the view through the decor view, idles 50 ms so posted work and stub replies run, then
     * calls resetButterKnife before the next lookup.
     */
    private static void click(Activity activity, int id) {
        activity.getWindow().getDecorView().findViewById(id).performClick();
        AppTestSupport.idleFor(50);
        AppTestSupport.resetButterKnife();
    }

    /**
     * Measures and lays out the list at an exact 1080×6000 so view holders are bound for the rows
     * the tests use; it must come after the data has loaded or there are no rows to bind.
     */
    private static RecyclerView laidOut(Activity activity, int id) {
        RecyclerView rows = activity.findViewById(id);
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 6000);
        return rows;
    }

    private CardProgressQueryActivity progress() {
        CardProgressQueryActivity page = open("/credit_card/CardProgressQueryActivity", new Bundle());
        // adapter() is checked for null first so getData is not called before an adapter is
        // attached; the wait then needs exactly three banks.
        AppTestSupport.idleUntil("banks", () -> adapter(page, R.id.rv_progress_list) != null
                && adapter(page, R.id.rv_progress_list).getData().size() == 3);
        return page;
    }

    /** CC-57: the progress page lists the banks whose progress can be queried. */
    @Test
    public void progressListsBanks() {
        CardProgressQueryActivity page = progress();
        RecyclerView rows = laidOut(page, R.id.rv_progress_list);
        assertEquals("招商银行", ((TextView) rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_card_name)).getText().toString());
    }

    /** CC-58: the query page's own adverts (type 3) fill its banner. */
    @Test
    public void progressBannerShowsAdverts() {
        CardProgressQueryActivity page = progress();
        // The banner sits in the adapter's header layout, not the activity layout, so it is
        // reached through getHeaderLayout.
        com.melridor.xinfinance.commonres.view.banner.LoopViewPagerLayout banner =
                adapter(page, R.id.rv_progress_list).getHeaderLayout().findViewById(R.id.mLoopViewPagerLayout);
        // The banner's first child is its ViewPager; the test passes once an adapter is set on it,
        // meaning the adverts arrived, and fails only by the wait not being met.
        AppTestSupport.idleUntil("advert", () -> ((android.support.v4.view.ViewPager) banner.getChildAt(0)).getAdapter() != null);
    }

    /** CC-59: a bank opens its own progress page. */
    @Test
    public void progressBankOpensItsPage() {
        CardProgressQueryActivity page = progress();
        // A click counts as repeated within a while of the last one on the same view id.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5));
        // Position 2 is the bank whose row opens a WebActivity carrying its progress link.
        laidOut(page, R.id.rv_progress_list).findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent web = nextStarted(page);
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://bank.example/spdb/progress", web.getStringExtra("link"));
    }

    private IntegralCardListActivity pointsList() {
        // Built directly with Robolectric rather than by route; setup() runs the activity through
        // create, start and resume before the wait for two products.
        IntegralCardListActivity page = Robolectric.buildActivity(IntegralCardListActivity.class).setup().get();
        AppTestSupport.idleUntil("points", () -> adapter(page, R.id.rv_integral_card_list) != null
                && adapter(page, R.id.rv_integral_card_list).getData().size() == 2);
        return page;
    }

    /** CC-70: the points page lists the banks' points products in cells of logo and name. */
    @Test
    public void pointsListShowsProducts() {
        IntegralCardListActivity page = pointsList();
        RecyclerView rows = laidOut(page, R.id.rv_integral_card_list);
        assertEquals("招商银行积分", ((TextView) rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_card_name)).getText().toString());
    }

    /** CC-72: the help tile opens the exchange help page. */
    @Test
    public void pointsHelpTile() {
        IntegralCardListActivity page = pointsList();
        // The help tile lives in the list header and is clicked directly, without the idle helper,
        // so the started intent is read right away.
        adapter(page, R.id.rv_integral_card_list).getHeaderLayout().findViewById(R.id.rl_problem_help).performClick();
        assertEquals("http://mobile.example/help/exchange", nextStarted(page).getStringExtra("link"));
    }

    /** CC-73: an identified user's tap on a product opens its goods. */
    @Test
    public void pointsTapOpensDetail() {
        // The login comes before opening so the tap is made as an identified user.
        AppTestSupport.loginAs(api, "13800000000");
        IntegralCardListActivity page = pointsList();
        laidOut(page, R.id.rv_integral_card_list).findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent next = nextStarted(page);
        assertEquals(IntegralCardDetailActivity.class.getName(), next.getComponent().getClassName());
        // The row at position 1 carries product id 1.
        assertEquals(1, next.getIntExtra("id", -1));
    }

    private IntegralCardDetailActivity goods() {
        // Opens the goods of product 1 and waits, past a null adapter, for exactly two goods.
        IntegralCardDetailActivity page = open("/credit_card/IntegralCardDetailActivity", id(1));
        AppTestSupport.idleUntil("goods", () -> adapter(page, R.id.rv_good_list) != null
                && adapter(page, R.id.rv_good_list).getData().size() == 2);
        return page;
    }

    /** CC-74, CC-75: the goods of a product are listed, the first selected, and exchanging is possible. */
    @Test
    public void goodsListed() {
        AppTestSupport.loginAs(api, "13800000000");
        IntegralCardDetailActivity page = goods();
        // An enabled exchange button shows the first goods was selected on load.
        assertTrue(page.findViewById(R.id.btn_confirm_exchange).isEnabled());
    }

    /** CC-77: "立即兑换" checks the exchange time and opens the exchange page with the goods. */
    @Test
    public void exchangeOpensChangePage() {
        AppTestSupport.loginAs(api, "13800000000");
        IntegralCardDetailActivity page = goods();
        click(page, R.id.btn_confirm_exchange);
        // The time check is a request, so the start comes later; a one-element array lets the
        // lambda keep the intent it polls for until one is non-null.
        Intent[] next = new Intent[1];
        AppTestSupport.idleUntil("change page", () -> (next[0] = nextStarted(page)) != null);
        assertEquals(IntegralChangeActivity.class.getName(), next[0].getComponent().getClassName());
    }

    /** CC-77: a user without identity is sent away and no exchange check is made. */
    @Test
    public void exchangeNeedsIdentity() {
        // A different number than the other tests, one expected to lack identity.
        AppTestSupport.loginAs(api, "13900000000");
        IntegralCardDetailActivity page = goods();
        click(page, R.id.btn_confirm_exchange);
        // A fixed idle is used since nothing is expected to happen; the check then accepts no
        // start at all or a start of any other screen.
        AppTestSupport.idleFor(300);
        Intent next = nextStarted(page);
        assertTrue(next == null || !IntegralChangeActivity.class.getName().equals(next.getComponent().getClassName()));
    }

    /** CC-79, CC-80: the bank's SMS text enables "确认兑换"; confirmed, the order is made and the result shown. */
    @Test
    public void smsExchangeMakesOrder() {
        AppTestSupport.loginAs(api, "13800000000");
        // smsExchange returns on finishing or on the limit toast, so finishing is asserted here to
        // rule out a refusal.
        IntegralChangeActivity page = smsExchange();
        assertTrue(page.isFinishing());
        JsonArray orders = api.state().object("creditcard").getAsJsonArray("bonusOrders");
        // The order's changeInfo holds the SMS text typed into the page.
        assertEquals("您已成功兑换50000积分", orders.get(0).getAsJsonObject().get("changeInfo").getAsString());
        assertEquals(IntegralChangeResultActivity.class.getName(), nextStarted(page).getComponent().getClassName());
    }

    /** CC-79 (limit): the goods' limit of 2 a day counts the user's orders of that day only. */
    @Test
    public void exchangeLimitCountsTodaysOrders() {
        AppTestSupport.loginAs(api, "13800000000");
        // The stub's bonusOrders is replaced by an array kept here; the final size check counts on
        // the stub appending to this same array.
        JsonArray orders = new JsonArray();
        api.state().object("creditcard").add("bonusOrders", orders);
        // Two orders from yesterday and one from today for goods 102, the goods smsExchange uses.
        // With a limit of 2, today's one order leaves room for one more; if yesterday's were
        // counted the first exchange would already be refused.
        String[] dates = {java.time.LocalDate.now().minusDays(1).toString(), java.time.LocalDate.now().minusDays(1).toString(), java.time.LocalDate.now().toString()};
        for (String date : dates) {
            orders.add(JsonUtils.fromJson("{\"usersId\":1,\"goodsId\":102,\"createDate\":\"" + date + "\"}", com.google.gson.JsonObject.class));
        }
        assertTrue(smsExchange().isFinishing());
        IntegralChangeActivity refused = smsExchange();
        assertTrue(limitToast());
        assertFalse(refused.isFinishing());
        // Three seeded orders plus the one accepted make 4; the refused attempt adds none.
        assertEquals(4, orders.size());
    }

    private IntegralChangeActivity smsExchange() {
        Bundle bundle = new Bundle();
        // Goods 102 with limit 2 and exchangeType 1, the SMS-proof case, handed to the page as the
        // "bean" parcelable.
        bundle.putParcelable("bean", JsonUtils.fromJson("{\"id\":102,\"name\":\"5万积分兑换\",\"userFee\":160,\"limit\":2,\"point\":50000,\"exchangeType\":1,\"example\":\"短信\"}",
                IntegralCardDetailBean.GoodsListBean.class));
        IntegralChangeActivity page = open("/credit_card/IntegralChangeActivity", bundle);
        // The confirm button stays disabled until SMS text is entered.
        assertFalse(page.findViewById(R.id.btn_confirm_exchange).isEnabled());
        ((EditText) page.findViewById(R.id.et_short_message)).setText("您已成功兑换50000积分");
        assertTrue(page.findViewById(R.id.btn_confirm_exchange).isEnabled());
        click(page, R.id.btn_confirm_exchange);
        // "yes" confirms the dialog opened by the first click.
        click(page, R.id.yes);
        // The wait ends on either outcome, so the caller decides which one it expected.
        AppTestSupport.idleUntil("answer", () -> page.isFinishing() || limitToast());
        return page;
    }

    /**
     * True only when the latest toast's view is a TextView whose text is exactly the limit
     * message; no toast or a custom view gives false. contentEquals compares the CharSequence
     * without a toString.
     */
    private static boolean limitToast() {
        android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
        return toast != null && toast.getView() instanceof TextView && "已达兑换上限".contentEquals(((TextView) toast.getView()).getText());
    }

    /** CC-81: "查看订单" leaves the result page. */
    @Test
    public void resultPageCloses() {
        IntegralChangeResultActivity page = open("/credit_card/IntegralChangeResultActivity", new Bundle());
        click(page, R.id.btn_check_order);
        assertTrue(page.isFinishing());
    }

    /** CC-82, CC-83: the information list shows the type-5 articles; a tap opens the article. */
    @Test
    public void informationListAndArticle() {
        // Built directly with setup(), then waits for exactly two articles.
        InformationListActivity page = Robolectric.buildActivity(InformationListActivity.class).setup().get();
        AppTestSupport.idleUntil("articles", () -> adapter(page, R.id.rv_information_list).getData().size() == 2);
        laidOut(page, R.id.rv_information_list).findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent article = nextStarted(page);
        assertEquals(WebArticleActivity.class.getName(), article.getComponent().getClassName());
        assertEquals("http://mobile.example/informationDetails/501", article.getStringExtra("link"));
    }

    /** CC-84: "升级" then pay refreshes the stored user from the server. */
    @Test
    public void benefitUpgradeRefreshesUser() {
        AppTestSupport.loginAs(api, "13800000000");
        // The name is changed on the stub's record after login, so it can only reach the app
        // through a fresh fetch after paying.
        api.state().userByMobile("13800000000").addProperty("realname", "张三丰");
        BannerBenefitActivity page = open("/credit_card/BannerBenefitActivity", new Bundle());
        click(page, R.id.btn_update);
        click(page, R.id.btn_pay);
        // Passes once the statically held user carries the new name.
        AppTestSupport.idleUntil("user refreshed", () -> "张三丰".equals(UserEntity.getUser().getRealname()));
    }

    /** CC-71: the points page shows its own adverts (type 4) in its banner. */
    @Test
    public void pointsBannerShowsAdverts() {
        IntegralCardListActivity page = pointsList();
        com.melridor.xinfinance.commonres.view.banner.LoopViewPagerLayout banner =
                adapter(page, R.id.rv_integral_card_list).getHeaderLayout().findViewById(R.id.mLoopViewPagerLayout);
        AppTestSupport.idleUntil("advert", () -> ((android.support.v4.view.ViewPager) banner.getChildAt(0)).getAdapter() != null);
        // The banner must be visible once its adverts are set.
        assertEquals(View.VISIBLE, banner.getVisibility());
    }

    /** CC-76: "查询说明" shows how to query the bank's points. */
    @Test
    public void queryInstructionsDialog() {
        AppTestSupport.loginAs(api, "13800000000");
        IntegralCardDetailActivity page = goods();
        click(page, R.id.btn_integral_check);
        TextView message = page.getWindow().getDecorView().findViewById(R.id.message);
        assertEquals("编辑短信“JF”发送至95555查询积分", message.getText().toString());
        // isShown also checks that every ancestor is visible, not just the text.
        assertTrue(message.isShown());
    }

    /** CC-75: selecting a goods loads its exchange instructions into the page. */
    @Test
    public void goodsSelectionLoadsInstructions() {
        AppTestSupport.loginAs(api, "13800000000");
        IntegralCardDetailActivity page = goods();
        // The instructions WebView is in the adapter's footer layout.
        android.webkit.WebView steps = adapter(page, R.id.rv_good_list).getFooterLayout().findViewById(R.id.wv_sample);
        laidOut(page, R.id.rv_good_list).findViewHolderForAdapterPosition(1).itemView.performClick();
        // The shadow records the last loadDataWithBaseURL call; the wait ends when its data holds
        // the phrase from the selected goods' instructions.
        AppTestSupport.idleUntil("instructions", () -> org.robolectric.Shadows.shadowOf(steps).getLastLoadDataWithBaseURL() != null
                && org.robolectric.Shadows.shadowOf(steps).getLastLoadDataWithBaseURL().data.contains("粘贴银行短信"));
    }

    /** CC-78, CC-80: a gallery photo, cropped, is stored in the object storage; the order carries its URL. */
    @Test
    public void proofPhotoUploadedAndSent() throws java.io.IOException {
        AppTestSupport.loginAs(api, "13800000000");
        Bundle bundle = new Bundle();
        // Goods 101 with exchangeType 0, the photo-proof case, unlike the SMS goods in
        // smsExchange.
        bundle.putParcelable("bean", JsonUtils.fromJson("{\"id\":101,\"name\":\"1万积分兑换\",\"userFee\":30,\"limit\":2,\"point\":10000,\"exchangeType\":0,\"example\":\"截图\"}",
                IntegralCardDetailBean.GoodsListBean.class));
        IntegralChangeActivity page = open("/credit_card/IntegralChangeActivity", bundle);
        // Granted before the tap so choosing a photo is not held up by a permission request.
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(page, R.id.iv_upload_bg);
        // The upload tap opens a popup; select_photo_tv in its content chooses the gallery.
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.select_photo_tv).performClick();
        AppTestSupport.idleFor(50);
        org.robolectric.shadows.ShadowActivity shadow = org.robolectric.Shadows.shadowOf(page);
        // The gallery intent is taken so its result can be fed back to the page.
        Intent pick = shadow.getNextStartedActivityForResult().intent;
        // A real 20×20 PNG is written to the cache so both results point to an existing file whose
        // length is compared at the end.
        java.io.File picture = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), "proof.png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(picture)) {
            android.graphics.Bitmap.createBitmap(20, 20, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        // Returning the gallery result makes the page start a crop, whose intent is taken next.
        shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(picture)));
        Intent clip = shadow.getNextStartedActivityForResult().intent;
        // The crop result returns the same file as its output.
        shadow.receiveResult(clip, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(picture)));
        // The button enables only after the upload has completed.
        AppTestSupport.idleUntil("uploaded", () -> page.findViewById(R.id.btn_confirm_exchange).isEnabled());
        click(page, R.id.btn_confirm_exchange);
        click(page, R.id.yes);
        AppTestSupport.idleUntil("order", () -> page.isFinishing());
        String url = api.state().object("creditcard").getAsJsonArray("bonusOrders").get(0).getAsJsonObject().get("changeInfo").getAsString();
        // The URL must sit under the stub's base URL with the bucket prefix and end with the
        // file's name.
        assertTrue(url, url.startsWith(api.getBaseUrl() + "/example-bucket/bluecat/bonusPoints/") && url.endsWith("/android/proof.png"));
        // Fetching the URL back from the stub and matching the length shows the stored object has
        // as many bytes as the written file.
        java.net.HttpURLConnection get = (java.net.HttpURLConnection) new java.net.URL(url).openConnection();
        assertEquals(200, get.getResponseCode());
        assertEquals(picture.length(), get.getContentLengthLong());
    }
}
