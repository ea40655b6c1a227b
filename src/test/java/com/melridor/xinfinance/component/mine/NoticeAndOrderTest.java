/*
 * Robolectric tests for the Mine component's notice list and order screens, run against a fresh
 * ApiStubServer. Each test logs a user in, opens a screen by its route and waits for the lists to
 * fill, since they load only after the server answers. It then checks both the views and the
 * server's stored JSON state. setUp adds notice 10 before any screen opens, so the notice tab's
 * first load has two rows, and tearDown stops the server after each test. The helper page finds a
 * tab's fragment by an int argument, and markedBy reads the marks the server records on a notice.
 */
package com.melridor.xinfinance.component.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.melridor.xinfinance.AppTestSupport;
import com.melridor.xinfinance.component.mine.mvp.ui.activity.FeedBackActivity;
import com.melridor.xinfinance.component.mine.mvp.ui.activity.MyFeedBackActivity;
import com.melridor.xinfinance.component.mine.mvp.ui.activity.NoticeListActivity;
import com.melridor.xinfinance.component.mine.mvp.ui.activity.OrderDetailActivity;
import com.melridor.xinfinance.component.mine.mvp.ui.fragment.OrderListPageFragment;
import com.melridor.xinfinance.component.mine.mvp.ui.fragment.mvp.ui.fragment.NoticePageListFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import apistub.ApiStubServer;

/** Notices (NoticeList, NoticePageList) and orders (OrderDetail, OrderListPage) against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class NoticeAndOrderTest {
    /**
     * Created anew in setUp for every test; its state() is edited to seed data and read back to
     * check what the screens sent.
     */
    private ApiStubServer api;

    @Before
    public void setUp() {
        // loginAs takes the server as an argument, so it can only run after startApi has returned
        // one.
        api = AppTestSupport.startApi();
        AppTestSupport.loginAs(api, "13800000000");
        // Notice 10 is the one the read and delete checks later look up by id; it is added before
        // any screen opens, so the first load already contains it.
        JsonObject notice = new JsonObject();
        notice.addProperty("id", 10);
        notice.addProperty("groupType", 1);
        notice.addProperty("userId", 1);
        notice.addProperty("type", 8);
        notice.addProperty("title", "反馈已回复");
        notice.addProperty("content", "您的反馈已有回复");
        notice.addProperty("createTime", "2026-12-10 10:00:00");
        // Appended to the server's "notices" list next to the notices it already holds, which
        // gives the two rows the notice tests wait for.
        api.state().list("notices").add(notice);
    }

    @After
    public void tearDown() {
        api.stop();
    }

    /**
     * Scans only the fragments already added to the activity's support FragmentManager and returns
     * the first one matching both the class and the int argument, e.g. OrderListPageFragment with
     * "status" -1 for the all tab. When none matches, it fails the test with an AssertionError
     * naming the value.
     */
    private static <T extends Fragment> T page(android.support.v7.app.AppCompatActivity screen, Class<T> type, String argument, int value) {
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            // isInstance is checked first, so getArguments is read only on fragments of the wanted
            // class; such a fragment without arguments would throw a NullPointerException here.
            if (type.isInstance(fragment) && fragment.getArguments().getInt(argument) == value) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no page " + value);
    }

    /**
     * A missing key yields false instead of an exception; otherwise the mark's JSON array must
     * contain the number 1.
     */
    private static boolean markedBy(JsonObject notice, String mark) {
        return notice.has(mark) && notice.getAsJsonArray(mark).contains(new com.google.gson.JsonPrimitive(1));
    }

    /** MI-27, MI-28: the benefit tab lists the user's notices; a tap opens its screen and marks it read. */
    @Test
    public void listsAndOpensNotices() {
        NoticeListActivity screen = MineTestSupport.startByRoute("/mine/NoticeListActivity", null, NoticeListActivity.class);
        // The page with "type" 1 is the tab every notice test uses; its view must already exist,
        // or getView() returns null here.
        RecyclerView list = page(screen, NoticePageListFragment.class, "type", 1).getView().findViewById(R.id.rv_notice_list);
        // Polled rather than asserted once, because the adapter is filled only after the server's
        // answer arrives.
        AppTestSupport.idleUntil("notices", () -> list.getAdapter().getItemCount() == 2);
        // Row 0 is the seeded notice: its title is expected in tv_notification_type.
        assertEquals("反馈已回复", MineTestSupport.text(MineTestSupport.row(list, 0), R.id.tv_notification_type));
        MineTestSupport.click(MineTestSupport.row(list, 0).findViewById(R.id.rl_notification_content));
        assertEquals(MyFeedBackActivity.class.getName(), MineTestSupport.nextStartedClass());
        // The read mark is written on the server after the tap, so it is polled instead of checked
        // straight away.
        AppTestSupport.idleUntil("read", () -> markedBy(api.state().findById("notices", 10), "readBy"));
    }

    /** MI-29: a notice is deleted from the list and for the user. */
    @Test
    public void deletesANotice() {
        NoticeListActivity screen = MineTestSupport.startByRoute("/mine/NoticeListActivity", null, NoticeListActivity.class);
        RecyclerView list = page(screen, NoticePageListFragment.class, "type", 1).getView().findViewById(R.id.rv_notice_list);
        AppTestSupport.idleUntil("notices", () -> list.getAdapter().getItemCount() == 2);
        // rl_right_menu is the row's delete control; the check below waits for the adapter to drop
        // from 2 to 1 rows.
        MineTestSupport.click(MineTestSupport.row(list, 0).findViewById(R.id.rl_right_menu));
        AppTestSupport.idleUntil("removed", () -> list.getAdapter().getItemCount() == 1);
        // Checked only after the row is gone, so the server must already record the delete, not
        // just the list.
        assertTrue(markedBy(api.state().findById("notices", 10), "deletedBy"));
    }

    /** MI-30: the toolbar marks the whole tab read. */
    @Test
    public void marksTheTabRead() {
        NoticeListActivity screen = MineTestSupport.startByRoute("/mine/NoticeListActivity", null, NoticeListActivity.class);
        RecyclerView list = page(screen, NoticePageListFragment.class, "type", 1).getView().findViewById(R.id.rv_notice_list);
        AppTestSupport.idleUntil("notices", () -> list.getAdapter().getItemCount() == 2);
        // One tap must mark both notice 10 and the server's existing notice 2 as read.
        MineTestSupport.click(screen.findViewById(R.id.toolbar_right));
        AppTestSupport.idleUntil("read", () -> markedBy(api.state().findById("notices", 10), "readBy")
                && markedBy(api.state().findById("notices", 2), "readBy"));
    }

    /**
     * Shared opening for the order tests; it returns only once the all tab (status -1) holds three
     * rows, so callers can read rows at once.
     */
    private OrderDetailActivity openOrders() {
        OrderDetailActivity screen = MineTestSupport.startByRoute("/mine/OrderDetailActivity", null, OrderDetailActivity.class);
        RecyclerView all = page(screen, OrderListPageFragment.class, "status", -1).getView().findViewById(R.id.rl_order_page_list);
        AppTestSupport.idleUntil("orders", () -> all.getAdapter().getItemCount() == 3);
        return screen;
    }

    /** MI-31: the "all" tab lists the user's orders and the count. */
    @Test
    public void listsOrders() {
        OrderDetailActivity screen = openOrders();
        // The count text matches the three rows of the all tab.
        assertEquals("共计3单", MineTestSupport.text(screen.getWindow().getDecorView(), R.id.tv_order_count));
        RecyclerView all = page(screen, OrderListPageFragment.class, "status", -1).getView().findViewById(R.id.rl_order_page_list);
        assertEquals("建设银行龙卡", MineTestSupport.text(MineTestSupport.row(all, 0), R.id.tv_order_title));
    }

    /** MI-32: a search of two or more characters narrows the lists. */
    @Test
    public void searchesOrders() {
        OrderDetailActivity screen = openOrders();
        EditText key = screen.findViewById(R.id.et_key);
        key.setText("招商");
        // The search runs on the keyboard's search action; setText alone does not trigger it here.
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView all = page(screen, OrderListPageFragment.class, "status", -1).getView().findViewById(R.id.rl_order_page_list);
        AppTestSupport.idleUntil("filtered", () -> all.getAdapter().getItemCount() == 1);
        assertEquals("招商银行经典白金卡", MineTestSupport.text(MineTestSupport.row(all, 0), R.id.tv_order_title));
    }

    /** MI-33: an order goes to the bin; the other tabs drop it and the count follows. */
    @Test
    public void movesAnOrderToTheBin() {
        OrderDetailActivity screen = openOrders();
        OrderListPageFragment submitted = page(screen, OrderListPageFragment.class, "status", 0);
        RecyclerView all = page(screen, OrderListPageFragment.class, "status", -1).getView().findViewById(R.id.rl_order_page_list);
        // Waiting for the submitted tab (status 0) to load first means the final check compares
        // against a loaded count of 1 rather than an empty list.
        AppTestSupport.idleUntil("submitted tab", () -> submitted.getOrderCount() == 1);
        MineTestSupport.click(MineTestSupport.row(all, 0).findViewById(R.id.btn_delete));
        JsonArray orders = api.state().object("mine").getAsJsonArray("orders");
        // Row 0 of the all tab is stored order index 2; its bDelete turns 1 once it is binned on
        // the server.
        AppTestSupport.idleUntil("binned", () -> orders.get(2).getAsJsonObject().get("bDelete").getAsInt() == 1);
        AppTestSupport.idleUntil("row gone", () -> all.getAdapter().getItemCount() == 2);
        // The count follows the all tab from 3 to 2 orders, while the submitted tab below still
        // holds 1, so the binned order was not one of its rows.
        assertEquals("共计2单", MineTestSupport.text(screen.getWindow().getDecorView(), R.id.tv_order_count));
        assertEquals(1, submitted.getOrderCount());
    }

    /** MI-34: an order's feedback button opens the feedback form with its number. */
    @Test
    public void orderFeedBack() {
        OrderDetailActivity screen = openOrders();
        RecyclerView all = page(screen, OrderListPageFragment.class, "status", -1).getView().findViewById(R.id.rl_order_page_list);
        MineTestSupport.click(MineTestSupport.row(all, 0).findViewById(R.id.btn_feedback));
        android.content.Intent next = MineTestSupport.nextStarted();
        assertEquals(FeedBackActivity.class.getName(), next.getComponent().getClassName());
        // The order number travels to the feedback form as the intent's "sn" string extra.
        assertEquals("CC202612030003", next.getStringExtra("sn"));
    }
}
