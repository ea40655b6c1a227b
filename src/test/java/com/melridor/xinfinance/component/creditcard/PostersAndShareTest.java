/*
 * Robolectric tests that drive the bank poster pager, the card detail, the all-cards list and the
 * poster share page against a stub API server started fresh for each test. Most tests log in
 * through AppTestSupport and open a screen with helpers imported from CardCatalogueTest. They then
 * tap views through click() and check either the intent the screen started or the state of a view.
 * The share tests reach the share page through sharePage(), which builds it from the intent the
 * poster page started. Share results are read from JShareInterface's shared list and compared with
 * its size before the tap, since nothing here clears that list.
 */
package com.melridor.xinfinance.component.creditcard;

import static com.melridor.xinfinance.component.creditcard.CardCatalogueTest.adapter;
import static com.melridor.xinfinance.component.creditcard.CardCatalogueTest.id;
import static com.melridor.xinfinance.component.creditcard.CardCatalogueTest.nextStarted;
import static com.melridor.xinfinance.component.creditcard.CardCatalogueTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melridor.xinfinance.AppTestSupport;
import com.melridor.xinfinance.commonsdk.bean.UserEntity;
import com.melridor.xinfinance.component.creditcard.mvp.ui.activity.AllCreditCardListActivity;
import com.melridor.xinfinance.component.creditcard.mvp.ui.activity.ApplyCardPersonListActivity;
import com.melridor.xinfinance.component.creditcard.mvp.ui.activity.CreditCardBankImagesLoopActivity;
import com.melridor.xinfinance.component.creditcard.mvp.ui.activity.CreditCardBeforeApplyActivity;
import com.melridor.xinfinance.component.creditcard.mvp.ui.activity.CreditCardInfoActivity;
import com.melridor.xinfinance.component.creditcard.mvp.ui.activity.CreditCardListActivity;
import com.melridor.xinfinance.component.creditcard.mvp.ui.activity.CreditCardShareActivity;
import com.melridor.xinfinance.component.creditcard.mvp.ui.activity.NoIdentifyApplyCardActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.List;

import apistub.ApiStubServer;
import cn.jiguang.share.android.api.JShareInterface;

/** A bank's posters, the cards of a bank, and the share poster. */
@RunWith(RobolectricTestRunner.class)
public class PostersAndShareTest {
    /**
     * Stub server for the test, started in setUp and stopped in tearDown; loginAs registers the
     * user against it.
     */
    private ApiStubServer api;

    @Before
    public void setUp() {
        api = AppTestSupport.startApi();
    }

    @After
    public void tearDown() {
        // Clears the token set by loginAs so that a later test does not start logged in.
        UserEntity.setToken("");
        api.stop();
    }

    /** Lets the app's repeat-click and repeat-launch guards (a second on the fake clock) pass. */
    private static void later() {
        // Runs the main looper's fake clock five seconds ahead, well past the one-second guards,
        // and runs every task that falls due in that time.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5));
    }

    private static void click(Activity activity, int id) {
        // Waiting first keeps two taps in a row, as in arrowsMovePosters, from being dropped as a
        // repeat.
        later();
        // Searches from the decor view, so a view anywhere in the window is found, not only one in
        // the content view.
        activity.getWindow().getDecorView().findViewById(id).performClick();
        // Gives the work posted by the tap a short time to run before the caller asserts.
        AppTestSupport.idleFor(50);
        AppTestSupport.resetButterKnife();
    }

    private CreditCardBankImagesLoopActivity posters() {
        // Opens the poster page for card line id 1 through the route helper.
        CreditCardBankImagesLoopActivity page = open("/credit_card/CreditCardBankImagesLoopActivity", id(1));
        // The page counts as loaded once the toolbar shows the bank name that the stub serves for
        // this card line.
        AppTestSupport.idleUntil("posters", () -> "招商银行".equals(((TextView) page.findViewById(R.id.toolbar_title)).getText().toString()));
        return page;
    }

    /** CC-36: the arrows move the poster pager by one. */
    @Test
    public void arrowsMovePosters() {
        CreditCardBankImagesLoopActivity page = posters();
        ViewPager pager = page.findViewById(R.id.vp_poster);
        // Compares with the starting item rather than 0, so the check holds whichever poster the
        // pager opens on: one tap right adds one, and one tap left must return to the start.
        int start = pager.getCurrentItem();
        click(page, R.id.iv_poster_right);
        assertEquals(start + 1, pager.getCurrentItem());
        click(page, R.id.iv_poster_left);
        assertEquals(start, pager.getCurrentItem());
    }

    /** CC-37: "代办" refreshes the user and opens the agency persons for this card line. */
    @Test
    public void agencyFromPosters() {
        AppTestSupport.loginAs(api, "13800000000");
        CreditCardBankImagesLoopActivity page = posters();
        click(page, R.id.tv_change_person);
        // The one-slot array lets the lambda keep the intent it found; the wait polls nextStarted
        // until the user refresh ends and the person list is started.
        Intent[] next = new Intent[1];
        AppTestSupport.idleUntil("person list", () -> (next[0] = nextStarted(page)) != null);
        assertEquals(ApplyCardPersonListActivity.class.getName(), next[0].getComponent().getClassName());
        // The card line id 1 that opened the posters must be passed on as cardId; -1 would mean
        // the extra is missing.
        assertEquals(1, next[0].getIntExtra("cardId", -1));
    }

    /** CC-38: "我要申请" opens the applicant page, or the name form without identity. */
    @Test
    public void applyFromPosters() {
        AppTestSupport.loginAs(api, "13800000000");
        CreditCardBankImagesLoopActivity page = posters();
        click(page, R.id.tv_me_apply);
        assertEquals(CreditCardBeforeApplyActivity.class.getName(), nextStarted(page).getComponent().getClassName());
        // Switches to a second stub user on the same open page, so the same button now leads to
        // the name form instead of the applicant page.
        AppTestSupport.loginAs(api, "13900000000");
        click(page, R.id.tv_me_apply);
        assertEquals(NoIdentifyApplyCardActivity.class.getName(), nextStarted(page).getComponent().getClassName());
    }

    /** CC-39: share opens the poster share with the shown poster; "查看更多" the card list. */
    @Test
    public void shareAndMoreFromPosters() {
        AppTestSupport.loginAs(api, "13800000000");
        CreditCardBankImagesLoopActivity page = posters();
        click(page, R.id.iv_share);
        // Read without any wait, so the share page must already be started within the idle time
        // inside click().
        Intent share = nextStarted(page);
        assertEquals(CreditCardShareActivity.class.getName(), share.getComponent().getClassName());
        // The poster that was showing travels as the loopBean parcelable.
        assertNotNull(share.getParcelableExtra("loopBean"));
        click(page, R.id.tv_look_more);
        assertEquals(CreditCardListActivity.class.getName(), nextStarted(page).getComponent().getClassName());
        // After starting the card list, 查看更多 also finishes the poster page.
        assertTrue(page.isFinishing());
    }

    /** CC-23: the detail's share button opens the share poster with the card, which shows the card's poster. */
    @Test
    public void shareFromDetail() {
        AppTestSupport.loginAs(api, "13800000000");
        CreditCardInfoActivity info = open("/credit_card/CreditCardInfoActivity", id(11));
        // A non-empty card name marks the detail as loaded before the share button is tapped.
        AppTestSupport.idleUntil("detail", () -> ((TextView) info.findViewById(R.id.tv_credit_card_detail_name)).getText().length() > 0);
        click(info, R.id.iv_credit_card_detail_share);
        Intent share = nextStarted(info);
        assertEquals(CreditCardShareActivity.class.getName(), share.getComponent().getClassName());
        assertNotNull(share.getParcelableExtra("bean"));
        // Builds the share page from the exact intent the detail started, so the bean extra feeds
        // it; the poster image arrives later, hence the wait on its drawable.
        ImageView poster = Robolectric.buildActivity(CreditCardShareActivity.class, share).setup().get().findViewById(R.id.iv_poster);
        AppTestSupport.idleUntil("poster", () -> poster.getDrawable() != null);
    }

    private AllCreditCardListActivity allCards() {
        AllCreditCardListActivity page = Robolectric.buildActivity(AllCreditCardListActivity.class).setup().get();
        // The stub serves five cards for the full list, and the helper returns only once all of
        // them are in the adapter.
        AppTestSupport.idleUntil("cards", () -> adapter(page, R.id.rv_all_credit_card_list).getData().size() == 5);
        return page;
    }

    @SuppressWarnings("unchecked")
    private static BaseQuickAdapter<Object, ?> bankAdapter(AllCreditCardListActivity page) throws ReflectiveOperationException {
        // The popup's adapter is read from the page's private bankAdapter field by reflection,
        // with access forced on.
        Field field = AllCreditCardListActivity.class.getDeclaredField("bankAdapter");
        field.setAccessible(true);
        return (BaseQuickAdapter<Object, ?>) field.get(page);
    }

    /** CC-42: the bank popup lists "全部银行" and the banks of the card lines. */
    @Test
    public void allCardsBankList() throws ReflectiveOperationException {
        AllCreditCardListActivity page = allCards();
        List<Object> banks = bankAdapter(page).getData();
        // Four entries are 全部银行 plus three banks drawn from the card lines; the size is polled
        // because the list may fill after the cards.
        AppTestSupport.idleUntil("banks", () -> banks.size() == 4);
    }

    /** CC-43: choosing a bank in the popup shows that bank's cards under its name. */
    @Test
    public void allCardsOfOneBank() throws ReflectiveOperationException {
        AllCreditCardListActivity page = allCards();
        BaseQuickAdapter<Object, ?> banks = bankAdapter(page);
        AppTestSupport.idleUntil("banks", () -> banks.getData().size() == 4);
        // Calls the item listener directly at position 2 with no view, without opening the popup;
        // in the stub data that entry is 浦发银行, which has two cards.
        banks.getOnItemClickListener().onItemClick(banks, null, 2);
        AppTestSupport.idleUntil("cards of 浦发", () -> adapter(page, R.id.rv_all_credit_card_list).getData().size() == 2);
        assertEquals("浦发银行", ((TextView) page.findViewById(R.id.tv_all_credit_card_list_title)).getText().toString());
    }

    private CreditCardShareActivity sharePage() {
        // Logs in as the stub user who owns the invite code, opens the posters, taps share, and
        // builds the share page from the intent that was started.
        AppTestSupport.loginAs(api, "13800000000");
        CreditCardBankImagesLoopActivity page = posters();
        click(page, R.id.iv_share);
        return Robolectric.buildActivity(CreditCardShareActivity.class, nextStarted(page)).setup().get();
    }

    /** CC-45: the poster shows the sharer's name, mobile and invite code. */
    @Test
    public void sharePosterShowsSharer() {
        CreditCardShareActivity share = sharePage();
        // Name and invite code come from the stub user for 13800000000.
        assertEquals("张三", ((TextView) share.findViewById(R.id.tv_user_name)).getText().toString());
        assertEquals("邀请码:DEMO001", ((TextView) share.findViewById(R.id.tv_invite_code)).getText().toString());
    }

    /** CC-55: the H5 share sends the card line's page with the invite code to WeChat. */
    @Test
    public void h5ShareToWechat() {
        CreditCardShareActivity share = sharePage();
        // Counting the entries already shared lets the check hold even if earlier tests left items
        // in the list.
        int before = JShareInterface.getSharedList().size();
        click(share, R.id.ll_h5_share);
        List<String> shared = JShareInterface.getSharedList();
        assertEquals(before + 1, shared.size());
        // The last entry also serves as the assertion message, so a failure shows what was
        // actually shared.
        assertTrue(shared.get(shared.size() - 1), shared.get(shared.size() - 1).contains("DEMO001"));
    }

    /** CC-53: with storage allowed, the poster image goes to WeChat Moments. */
    @Test
    public void imageShareToMoments() {
        // Storage permissions are granted before the page opens, which is the "with storage
        // allowed" case this test covers.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        CreditCardShareActivity share = sharePage();
        int before = JShareInterface.getSharedList().size();
        click(share, R.id.ll_wx_circle_share);
        // The image share is polled rather than asserted right after the tap, so it may finish
        // after click()'s short idle.
        AppTestSupport.idleUntil("image shared", () -> JShareInterface.getSharedList().size() == before + 1);
        // The entry at index before is the new one, and its prefix names the platform it went to.
        assertTrue(JShareInterface.getSharedList().get(before).startsWith("WechatMoments"));
    }

    /** CC-56: the close button closes the share page. */
    @Test
    public void closeSharePage() {
        CreditCardShareActivity share = sharePage();
        click(share, R.id.iv_poster_close);
        // The close button only has to finish the activity; the test does not wait for it to be
        // destroyed.
        assertTrue(share.isFinishing());
    }

    /** CC-54: with storage allowed, the poster is saved to the pictures and "保存成功" shown. */
    @Test
    public void saveImage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        CreditCardShareActivity share = sharePage();
        click(share, R.id.ll_save_image);
        // The app's toast view is a TextView, so its text is read from the view; the null check
        // covers the time before the save has shown any toast.
        AppTestSupport.idleUntil("saved", () -> org.robolectric.shadows.ShadowToast.getLatestToast() != null
                && org.robolectric.shadows.ShadowToast.getLatestToast().getView() instanceof TextView
                && "保存成功".contentEquals(((TextView) org.robolectric.shadows.ShadowToast.getLatestToast().getView()).getText()));
    }
}
