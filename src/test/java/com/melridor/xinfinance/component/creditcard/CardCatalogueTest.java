/*
 * Robolectric tests of the card list, card detail and bank poster screens, each run against an API
 * server started per test. The class also holds the static helpers that the other test classes in
 * this package import. open resolves a route through ARouter, takes the intent Robolectric
 * recorded on the application and builds that activity through its setup lifecycle. nextStarted
 * reads what a screen starts, and adapter reaches the BaseQuickAdapter behind a RecyclerView for
 * its data and header. Tests wait on the adapter's data size to know that a request has answered.
 */
package com.melridor.xinfinance.component.creditcard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melridor.xinfinance.AppTestSupport;
import com.melridor.xinfinance.commonsdk.bean.UserEntity;
import com.melridor.xinfinance.component.creditcard.mvp.ui.activity.CreditCardBankImagesLoopActivity;
import com.melridor.xinfinance.component.creditcard.mvp.ui.activity.CreditCardInfoActivity;
import com.melridor.xinfinance.component.creditcard.mvp.ui.activity.CreditCardListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import apistub.ApiStubServer;

/** The card catalogue: card list, card detail and a bank's posters. */
@RunWith(RobolectricTestRunner.class)
public class CardCatalogueTest {
    private ApiStubServer api;

    @Before
    public void setUp() {
        api = AppTestSupport.startApi();
    }

    @After
    public void tearDown() {
        // The token is static, so it is cleared before the server stops to keep the next test
        // logged out.
        UserEntity.setToken("");
        api.stop();
    }

    /** Opens a route as the app does and starts the activity it asked for. */
    static <T extends Activity> T open(String path, Bundle extras) {
        // navigation() is called without a context, so ARouter starts the activity from the
        // application context; that is why the intent is read from the application's shadow.
        // getNextStartedActivity removes it from the queue.
        ARouter.getInstance().build(path).with(extras).navigation();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no activity started for " + path, intent);
        try {
            @SuppressWarnings("unchecked")
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            // setup() drives create, start, resume and visible, so the returned screen has run its
            // start-up code.
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            // A routed class that cannot be loaded fails the test instead of surfacing as a
            // checked exception.
            throw new AssertionError(e);
        }
    }

    /**
     * The detail and poster routes read their target from the extra "id".
     */
    static Bundle id(int id) {
        Bundle bundle = new Bundle();
        bundle.putInt("id", id);
        return bundle;
    }

    /** The activity the screen asked to start next, or null. */
    static Intent nextStarted(Activity activity) {
        // Idles first so that a start posted by a click handler has run.
        AppTestSupport.idleFor(50);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // A start through the activity context is recorded on the activity, and one through
        // ARouter's application context on the application. Both are checked, activity first. Each
        // read removes the intent, so a second call returns the next start or null.
        return intent != null ? intent : shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static BaseQuickAdapter<?, ?> adapter(Activity activity, int recyclerId) {
        // Throws ClassCastException if the list's adapter is not a BaseQuickAdapter.
        return (BaseQuickAdapter<?, ?>) ((RecyclerView) activity.findViewById(recyclerId)).getAdapter();
    }

    private CreditCardListActivity openList() {
        CreditCardListActivity list = open("/credit_card/CreditCardListActivity", new Bundle());
        // The grid has data once the hot cards request has answered, so every test starts from a
        // loaded list.
        AppTestSupport.idleUntil("hot cards", () -> adapter(list, R.id.rv_card_list).getData().size() > 0);
        return list;
    }

    /**
     * A fixed measure and layout creates the row holders that Robolectric would not lay out.
     * Unlike ApplyingTest's copy there is no idle here; callers that need one get it from
     * nextStarted.
     */
    private static void clickRow(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** CC-25: the card list shows the card lines in its grid and drawer, then the hot cards. */
    @Test
    public void cardListShowsCardLinesAndHotCards() {
        CreditCardListActivity list = openList();
        // The grid and the drawer both list the same 3 card lines.
        assertEquals(3, adapter(list, R.id.rv_credit_card_list_special).getData().size());
        assertEquals(3, adapter(list, R.id.rv_credit_card_list_right).getData().size());
    }

    /** CC-26: the hot-card grid holds the first page; a short page ends loading more. */
    @Test
    public void hotCardGridFirstPage() {
        CreditCardListActivity list = openList();
        // A full first page here is 5 hot cards.
        assertEquals(5, adapter(list, R.id.rv_card_list).getData().size());
    }

    /** CC-28: a card line in the drawer shows only its card types, with its name as the title. */
    @Test
    public void drawerCardLineFiltersGrid() {
        CreditCardListActivity list = openList();
        // Drawer row 2, the third card line, narrows the grid to its 2 card types and puts its
        // name in the drawer title.
        clickRow(list.findViewById(R.id.rv_credit_card_list_right), 2);
        AppTestSupport.idleUntil("card types of 浦发", () -> adapter(list, R.id.rv_card_list).getData().size() == 2);
        assertEquals("浦发银行", ((TextView) list.findViewById(R.id.tv_credit_card_list_right)).getText().toString());
    }

    /** CC-27: the drawer header "全部信用卡" brings the unfiltered hot cards back. */
    @Test
    public void drawerHeaderShowsAllAgain() {
        CreditCardListActivity list = openList();
        clickRow(list.findViewById(R.id.rv_credit_card_list_right), 2);
        AppTestSupport.idleUntil("card types of 浦发", () -> adapter(list, R.id.rv_card_list).getData().size() == 2);
        // Child 0 of the drawer adapter's header layout is the all-cards header.
        adapter(list, R.id.rv_credit_card_list_right).getHeaderLayout().getChildAt(0).performClick();
        AppTestSupport.idleUntil("all hot cards", () -> adapter(list, R.id.rv_card_list).getData().size() == 5);
        assertEquals("全部信用卡", ((TextView) list.findViewById(R.id.tv_credit_card_list_right)).getText().toString());
    }

    /** CC-29: a hot card opens its detail, a card line its posters. */
    @Test
    public void cardTapsOpenDetailAndPosters() {
        CreditCardListActivity list = openList();
        // The hot card at position 1 opens detail id 11; the card line at position 1 opens posters
        // for id 2.
        clickRow(list.findViewById(R.id.rv_card_list), 1);
        Intent detail = nextStarted(list);
        assertEquals(CreditCardInfoActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(11, detail.getIntExtra("id", -1));
        clickRow(list.findViewById(R.id.rv_credit_card_list_special), 1);
        Intent posters = nextStarted(list);
        assertEquals(CreditCardBankImagesLoopActivity.class.getName(), posters.getComponent().getClassName());
        assertEquals(2, posters.getIntExtra("id", -1));
    }

    /** CC-20: the detail shows the card type's name, title and applicant count; an withdrawn one the closed panel. */
    @Test
    public void cardDetailShowsCardOrClosedPanel() {
        CreditCardInfoActivity info = open("/credit_card/CreditCardInfoActivity", id(12));
        TextView name = info.findViewById(R.id.tv_credit_card_detail_name);
        AppTestSupport.idleUntil("detail", () -> name.getText().length() > 0);
        assertEquals("招行YOUNG卡", name.getText().toString());
        // The count view holds more text than the number, so only containment is checked.
        assertTrue(((TextView) info.findViewById(R.id.tv_credit_card_detail_count)).getText().toString().contains("980"));
        // Card type 16 is withdrawn in the server data, so its detail shows the closed panel.
        CreditCardInfoActivity closed = open("/credit_card/CreditCardInfoActivity", id(16));
        AppTestSupport.idleUntil("closed panel", () -> closed.findViewById(R.id.ll_bank_closed).getVisibility() == View.VISIBLE);
    }

    /** CC-24: "查看更多" opens the card list and closes the detail. */
    @Test
    public void lookMoreOpensCardList() {
        CreditCardInfoActivity info = open("/credit_card/CreditCardInfoActivity", id(12));
        // Clicked without waiting for the detail to load; the button does not depend on it.
        info.findViewById(R.id.tv_look_more).performClick();
        Intent next = nextStarted(info);
        assertEquals(CreditCardListActivity.class.getName(), next.getComponent().getClassName());
        // The detail finishes itself as it opens the list.
        assertTrue(info.isFinishing());
    }

    /** CC-35: a bank's posters fill the pager; a withdrawn bank shows "已下架". */
    @Test
    public void bankPostersOrWithdrawn() {
        CreditCardBankImagesLoopActivity posters = open("/credit_card/CreditCardBankImagesLoopActivity", id(1));
        AppTestSupport.idleUntil("posters", () -> "招商银行".equals(((TextView) posters.findViewById(R.id.toolbar_title)).getText().toString()));
        // The pager holds at least one poster, and the left arrow is shown beside it.
        assertTrue(((android.support.v4.view.ViewPager) posters.findViewById(R.id.vp_poster)).getAdapter().getCount() > 0);
        assertEquals(View.VISIBLE, posters.findViewById(R.id.iv_poster_left).getVisibility());
        // Bank 3 is withdrawn in the server data, so the closed panel shows and the title is
        // replaced.
        CreditCardBankImagesLoopActivity withdrawn = open("/credit_card/CreditCardBankImagesLoopActivity", id(3));
        AppTestSupport.idleUntil("withdrawn", () -> withdrawn.findViewById(R.id.ll_bank_closed).getVisibility() == View.VISIBLE);
        assertEquals("已下架", ((TextView) withdrawn.findViewById(R.id.toolbar_title)).getText().toString());
    }
}
