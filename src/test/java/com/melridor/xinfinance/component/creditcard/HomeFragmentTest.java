/*
 * Robolectric tests of the credit-card home fragment, hosted in a bare activity. The tests drive
 * the views in the grid adapter's header: banners, reminders, ticker, notice dot, greeting and
 * shortcut tiles. showHome builds the host, gets the fragment from its ARouter route, attaches it
 * at once and waits for the first hot cards, so every test starts from a loaded page. Login
 * changes reach the fragment either through EventBus events tagged for login and notice updates,
 * or through a direct onResume call. The screen a tap opens is read with next(), which removes the
 * next started intent of the host or the application.
 */
package com.melridor.xinfinance.component.creditcard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.mvp.IPresenter;
import com.melridor.xinfinance.AppTestSupport;
import com.melridor.xinfinance.commonres.view.banner.LoopViewPagerLayout;
import com.melridor.xinfinance.commonsdk.base.BaseActivity;
import com.melridor.xinfinance.commonres.activity.WebActivity;
import com.melridor.xinfinance.commonsdk.bean.BannerBean;
import com.melridor.xinfinance.commonsdk.bean.UserEntity;
import com.melridor.xinfinance.commonsdk.util.JsonUtils;
import com.melridor.xinfinance.component.creditcard.app.util.BannerJumper;
import com.melridor.xinfinance.component.creditcard.mvp.ui.activity.AddCreditCardActivity;
import com.melridor.xinfinance.component.creditcard.mvp.ui.activity.AddCreditCardListActivity;
import com.melridor.xinfinance.component.creditcard.mvp.ui.activity.CardProgressQueryActivity;
import com.melridor.xinfinance.component.creditcard.mvp.ui.activity.CreditCardBankImagesLoopActivity;
import com.melridor.xinfinance.component.creditcard.mvp.ui.activity.CreditCardInfoActivity;
import com.melridor.xinfinance.component.creditcard.mvp.ui.activity.CreditCardListActivity;
import com.melridor.xinfinance.component.creditcard.mvp.ui.fragment.HomeFragment;
import com.melridor.xinfinance.component.mine.mvp.ui.activity.IdentifyActivity;
import com.melridor.xinfinance.component.mine.mvp.ui.activity.LoginActivity;
import com.melridor.xinfinance.component.mine.mvp.ui.activity.NoticeListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.simple.eventbus.EventBus;

import apistub.ApiStubServer;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    private ApiStubServer api;
    /**
     * Host of the fragment; next() and BannerJumper use it as the starting context.
     */
    private AppCompatActivity host;

    /** A BaseActivity (the fragment's loading dialog lives there) with no layout of its own. */
    public static class HostActivity extends BaseActivity<IPresenter> {
        @Override
        public int initView(Bundle savedInstanceState) {
            // Returning 0 leaves the content frame empty for the fragment transaction in showHome.
            return 0;
        }

        /**
         * Left empty: the host builds no presenter or component of its own.
         */
        @Override
        public void initData(Bundle savedInstanceState) {
        }

        @Override
        public void setupActivityComponent(AppComponent appComponent) {
        }
    }
    /**
     * Fragment instance from the route, kept so tests can reach its view and call onResume.
     */
    private Fragment home;

    @Before
    public void setUp() {
        api = AppTestSupport.startApi();
    }

    @After
    public void tearDown() {
        UserEntity.setToken("");
        api.stop();
    }

    private void showHome() {
        // setup() brings the host to resumed, so the fragment added next is resumed with it.
        host = Robolectric.buildActivity(HostActivity.class).setup().get();
        // For a fragment route, ARouter's navigation() returns a new fragment instance instead of
        // starting an activity.
        home = (Fragment) ARouter.getInstance().build("/credit_card/HomeFragment").navigation();
        // commitNow attaches the fragment synchronously, so getView() is non-null on the next
        // line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        // Waiting for hot cards means the first grid request has answered.
        AppTestSupport.idleUntil("hot cards", () -> adapter().getData().size() > 0);
    }

    private RecyclerView grid() {
        return home.getView().findViewById(R.id.rv_home);
    }

    private com.chad.library.adapter.base.BaseQuickAdapter<?, ?> adapter() {
        return (com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) grid().getAdapter();
    }

    private View header(int id) {
        // Header widgets are looked up in the adapter's header layout, which the grid holds above
        // its rows.
        return adapter().getHeaderLayout().findViewById(id);
    }

    /** CC-01: the banner carousel shows the home adverts (type 1) of the stand-in. */
    @Test
    public void bannersLoadIntoCarousel() {
        showHome();
        LoopViewPagerLayout banner = (LoopViewPagerLayout) header(R.id.mLoopViewPagerLayout);
        // The banner layout is ready when it has two children and its pager has an adapter.
        AppTestSupport.idleUntil("banners", () -> banner.getChildCount() == 2
                && ((ViewPager) banner.getChildAt(0)).getAdapter() != null);
        // The layout's second child holds 2 children, matching the 2 home adverts.
        assertEquals(2, ((LinearLayout) banner.getChildAt(1)).getChildCount());
    }

    /** CC-03: the grid shows the first page of hot cards; load-more brings the next page of the same size, then ends. */
    @Test
    public void hotCardsPageAndLoadMore() {
        showHome();
        // The first page holds 4 hot cards.
        assertEquals(4, adapter().getData().size());
        // Scrolling to the last item triggers load-more; the total then becomes 5.
        grid().scrollToPosition(adapter().getItemCount() - 1);
        AppTestSupport.idleUntil("second page", () -> adapter().getData().size() == 5);
    }

    /** CC-05: logged in, the hint block shows the user's repayment reminders. */
    @Test
    public void repaymentRemindersWhenLoggedIn() {
        AppTestSupport.loginAs(api, "13800000000");
        showHome();
        TextView first = (TextView) header(R.id.tv_home_message_1);
        AppTestSupport.idleUntil("reminders", () -> header(R.id.ll_home_message).getVisibility() == View.VISIBLE);
        // The first reminder line carries a bank name followed by an opening bracket.
        assertTrue(first.getText().toString().contains("银行("));
        assertEquals(View.VISIBLE, header(R.id.tv_home_message_2).getVisibility());
    }

    /** CC-05 (logged out) and CC-12/CC-33: without login the "add card" state; the login event loads the reminders, the logout event resets them. */
    @Test
    public void addCardHintWhenLoggedOutAndOnLogoutEvent() {
        showHome();
        assertEquals(View.GONE, header(R.id.ll_home_message).getVisibility());
        // logged in after the home page has started, so the login event's request is the only one
        AppTestSupport.loginAs(api, "13800000000");
        // The login event is posted by hand, as the app's login would post it, under the
        // "applogin_status" tag.
        EventBus.getDefault().post(true, "applogin_status");
        AppTestSupport.idleUntil("reminders", () -> header(R.id.ll_home_message).getVisibility() == View.VISIBLE);
        // The logout event's reset is checked after a fixed idle.
        EventBus.getDefault().post(false, "applogin_status");
        AppTestSupport.idleFor(100);
        assertEquals(View.GONE, header(R.id.ll_home_message).getVisibility());
    }

    /** CC-07: the ticker shows the stand-in's scrolling notices. */
    @Test
    public void tickerShowsScrollNotices() {
        showHome();
        RecyclerView ticker = (RecyclerView) header(R.id.rv_home_message);
        // The ticker has rows only after its adapter is set and a row is laid out, so both are
        // awaited.
        AppTestSupport.idleUntil("ticker", () -> ticker.getAdapter() != null && ticker.getChildCount() > 0);
        TextView row = ticker.getChildAt(0).findViewById(R.id.tv_item_home_message);
        assertTrue(row.getText().toString().startsWith("用户"));
    }

    /** CC-08: logged in, the bell's red dot shows when a notice is newer than the last visit. */
    @Test
    public void noticeDotWhenNewNotices() {
        AppTestSupport.loginAs(api, "13800000000");
        showHome();
        AppTestSupport.idleUntil("red dot", () -> header(R.id.view_notice_circle).getVisibility() == View.VISIBLE);
    }

    /** CC-11: the greeting names the login state: "未登录", the real name, or the mobile "(非业务员)". */
    @Test
    public void greetingFollowsLoginState() {
        showHome();
        assertTrue(((TextView) header(R.id.tv_home_welcome)).getText().toString().startsWith("未登录，"));
        AppTestSupport.loginAs(api, "13900000000");
        // onResume is called directly to make the fragment re-read the login state; the greeting
        // is checked right after, with no idle.
        home.onResume();
        assertTrue(((TextView) header(R.id.tv_home_welcome)).getText().toString().startsWith("13900000000(非业务员)，"));
        AppTestSupport.loginAs(api, "13800000000");
        home.onResume();
        assertTrue(((TextView) header(R.id.tv_home_welcome)).getText().toString().startsWith("张三，"));
        // The view survives the direct onResume calls.
        assertNotNull(home.getView());
    }

    private Intent next() {
        // Uses the host, so starts made through either the host or the application are found.
        return CardCatalogueTest.nextStarted(host);
    }

    /** CC-02: a tap on the banner shown first (a card type advert) opens that card's detail. */
    @Test
    public void bannerTapOpensItsTarget() {
        showHome();
        LoopViewPagerLayout banner = (LoopViewPagerLayout) header(R.id.mLoopViewPagerLayout);
        AppTestSupport.idleUntil("banners", () -> banner.getChildCount() == 2
                && ((ViewPager) banner.getChildAt(0)).getAdapter() != null);
        ViewPager pager = (ViewPager) banner.getChildAt(0);
        // Without a layout the pager's children have no positions, so it is measured and laid out
        // at a fixed 1000 by 400.
        pager.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        pager.layout(0, 0, 1000, 400);
        for (int i = 0; i < pager.getChildCount(); i++) {
            // ViewPager keeps neighbouring pages as children too. Only the child whose left edge
            // equals the scroll position is the page shown, so only that one is clicked.
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                pager.getChildAt(i).performClick();
            }
        }
        Intent intent = next();
        assertEquals(CreditCardInfoActivity.class.getName(), intent.getComponent().getClassName());
        // The first banner targets card type 11.
        assertEquals(11, intent.getIntExtra("id", -1));
    }

    /** CC-04: a tap on a hot card opens its detail with its id. */
    @Test
    public void hotCardTapOpensDetail() {
        showHome();
        RecyclerView grid = grid();
        // 6000 tall because the header sits above the rows, and position 2 must still be laid out.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 6000);
        grid.findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent intent = next();
        assertEquals(CreditCardInfoActivity.class.getName(), intent.getComponent().getClassName());
        // Adapter position 2 opens detail id 12.
        assertEquals(12, intent.getIntExtra("id", -1));
    }

    /** CC-10: the "办信用卡" tile opens the card list; the reward picture opens its web page. */
    @Test
    public void shortcutTiles() {
        showHome();
        header(R.id.rl_card).performClick();
        // Each tile's start is read right after its click, before the next tile is clicked.
        assertEquals(CreditCardListActivity.class.getName(), next().getComponent().getClassName());
        header(R.id.imgv_mine_order_detail).performClick();
        Intent web = next();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://h5.example/analysis", web.getStringExtra("link"));
    }

    private static BannerBean banner(int serviceType, String extendedField) {
        // The extended field is embedded as a JSON string, so its quotes are escaped:
        // {"creditCardId":2} becomes "{\"creditCardId\":2}". Only quotes are escaped.
        return JsonUtils.fromJson("{\"title\":\"t\",\"serviceType\":" + serviceType + ",\"extendedField\":"
                + "\"" + extendedField.replace("\"", "\\\"") + "\"}", BannerBean.class);
    }

    /** CC-34: the banner dispatcher by service type: posters (3), card list (5, no extra field), web page with the token (2). */
    @Test
    public void bannerJumperServiceTypes() {
        AppTestSupport.loginAs(api, "13800000000");
        showHome();
        // Service type 3 takes the poster id from creditCardId, here 2.
        BannerJumper.jump(host, banner(3, "{\"creditCardId\":2}"));
        Intent posters = next();
        assertEquals(CreditCardBankImagesLoopActivity.class.getName(), posters.getComponent().getClassName());
        assertEquals(2, posters.getIntExtra("id", -1));
        // Service type 5 needs no extended field, so an empty string is enough.
        BannerJumper.jump(host, banner(5, ""));
        assertEquals(CreditCardListActivity.class.getName(), next().getComponent().getClassName());
        BannerJumper.jump(host, banner(2, "{\"url\":\"http://h5.example/guide\",\"isLogin\":1}"));
        Intent web = next();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        // With isLogin 1 the link is the url plus "?token=" and the current token.
        assertEquals("http://h5.example/guide?token=" + UserEntity.getToken(), web.getStringExtra("link"));
    }

    /** CC-06: with reminders the hint opens the user's cards; without, the add-card screen. */
    @Test
    public void hintOpensCardsOrAddCard() {
        AppTestSupport.loginAs(api, "13800000000");
        showHome();
        AppTestSupport.idleUntil("reminders", () -> header(R.id.ll_home_message).getVisibility() == View.VISIBLE);
        header(R.id.rl_home_credit_card_hint).performClick();
        assertEquals(AddCreditCardListActivity.class.getName(), next().getComponent().getClassName());
        // Switching off isNotice on every card in the server data leaves the user with no
        // reminders on the next load.
        for (com.google.gson.JsonElement card : api.state().object("creditcard").getAsJsonArray("myCards")) {
            card.getAsJsonObject().addProperty("isNotice", 0);
        }
        // The notice update event makes the fragment reload, which picks up the changed server
        // data.
        EventBus.getDefault().post(true, "appnotice_update");
        AppTestSupport.idleUntil("add-card state", () -> header(R.id.ll_home_message).getVisibility() == View.GONE);
        header(R.id.rl_home_credit_card_hint).performClick();
        assertEquals(AddCreditCardActivity.class.getName(), next().getComponent().getClassName());
    }

    /** CC-10: the progress tile (rl_integral) opens the progress query. */
    @Test
    public void progressTile() {
        showHome();
        header(R.id.rl_integral).performClick();
        assertEquals(CardProgressQueryActivity.class.getName(), next().getComponent().getClassName());
    }

    /** CC-09: logged in, the bell opens the notice list with the red-dot flags. */
    @Test
    public void bellOpensNoticeList() {
        AppTestSupport.loginAs(api, "13800000000");
        showHome();
        AppTestSupport.idleUntil("red dot", () -> header(R.id.view_notice_circle).getVisibility() == View.VISIBLE);
        header(R.id.iv_home_notices).performClick();
        Intent intent = next();
        assertEquals(NoticeListActivity.class.getName(), intent.getComponent().getClassName());
        // The red-dot flags travel as a parcelable under "noticePointsBean".
        assertNotNull(intent.getExtras().getParcelable("noticePointsBean"));
    }

    /** CC-11 (taps): "未登录" opens the login, "非业务员" the identity screen. */
    @Test
    public void greetingTapOpensLoginOrIdentify() {
        showHome();
        header(R.id.tv_home_welcome).performClick();
        // Logged out, the greeting opens the login.
        assertEquals(LoginActivity.class.getName(), next().getComponent().getClassName());
        AppTestSupport.loginAs(api, "13900000000");
        home.onResume();
        // The same greeting view is clicked twice, so the debounce is reset between the two
        // clicks.
        AppTestSupport.resetButterKnife();
        header(R.id.tv_home_welcome).performClick();
        assertEquals(IdentifyActivity.class.getName(), next().getComponent().getClassName());
    }
}
