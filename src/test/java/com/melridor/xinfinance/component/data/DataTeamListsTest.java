/*
 * Drives three team screens of the data component, each opened by its route through
 * DataRoutes.open, against an ApiStubServer that is started and logged in as one user before every
 * test and stopped after it. The server answers asynchronously, so each test first waits with
 * AppTestSupport.idleUntil until a RecyclerView adapter reaches an expected count. Only then does
 * it read rows, click them or type into the search box. Row fields are found by resource name
 * through each row's own resources, so no generated ids are used. The asserted counts and texts
 * follow from the data the server holds for that user.
 */
package com.melridor.xinfinance.component.data;

import static com.melridor.xinfinance.component.data.DataRoutes.row;
import static com.melridor.xinfinance.component.data.DataRoutes.text;
import static com.melridor.xinfinance.component.data.DataRoutes.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.melridor.xinfinance.AppTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import apistub.ApiStubServer;

/** Team bonus, lock-fan users and direct users, as the logged-in user 13800000000. */
@RunWith(RobolectricTestRunner.class)
public class DataTeamListsTest {
    /**
     * Assigned anew in each setUp and stopped in tearDown. Tests also reach its state() to seed or
     * inspect data.
     */
    private ApiStubServer api;

    @Before
    public void setUp() {
        // Login needs the running server it is passed, so it comes after the start.
        api = AppTestSupport.startApi();
        AppTestSupport.loginAs(api, "13800000000");
    }

    @After
    public void tearDown() {
        api.stop();
    }

    /**
     * Narrows DataRoutes.view to a RecyclerView for the list ids.
     */
    private static RecyclerView list(Activity activity, String idName) {
        return (RecyclerView) view(activity, idName);
    }

    /**
     * Resolves the id by name at run time through the row's resources and package, then reads the
     * TextView's text. getIdentifier returns 0 for an unknown name, so a misspelt id makes
     * findViewById return null and the call fail.
     */
    private static String rowText(View row, String idName) {
        return ((TextView) row.findViewById(row.getResources().getIdentifier(idName, "id", row.getContext().getPackageName()))).getText().toString();
    }

    /**
     * Does the same lookup as rowText but returns the view itself, for clicks, visibility checks
     * and nested lists.
     */
    private static View rowView(View row, String idName) {
        return row.findViewById(row.getResources().getIdentifier(idName, "id", row.getContext().getPackageName()));
    }

    /** DA-08: the team bonus list shows the user's monthly records, newest first. */
    @Test
    public void teamBonusListShowsRecords() {
        Activity activity = DataRoutes.open("/data/TeamBonusListActivity", null).get();
        RecyclerView list = list(activity, "rv_team_bonus");
        // The adapter fills only after the request completes; two is the number of monthly records
        // the server holds for this user.
        AppTestSupport.idleUntil("bonus records", () -> list.getAdapter().getItemCount() == 2);
        // Row 0 is the newest month, so its date is the later one.
        View first = row(list, 0);
        assertEquals("2026-11", rowText(first, "tv_item_team_bonus_date"));
        View second = row(list, 1);
        // Bonus and grade are checked on the older record, row 1.
        assertEquals("30.00", rowText(second, "tv_item_team_bonus_bonus"));
        assertEquals("v1", rowText(second, "tv_item_team_bonus_grade"));
    }

    /** DA-09 and DA-10: a row opens on the team members behind it; its footer closes it again. */
    @Test
    public void teamBonusRowOpensDetailsAndCloses() {
        Activity activity = DataRoutes.open("/data/TeamBonusListActivity", null).get();
        RecyclerView list = list(activity, "rv_team_bonus");
        AppTestSupport.idleUntil("bonus records", () -> list.getAdapter().getItemCount() == 2);
        // Clicking a record row starts its details request, and the nested list fills when the
        // answer arrives.
        row(list, 1).performClick();
        // The row is looked up again on every poll rather than held, so the check reads whatever
        // view the list currently shows at position 1.
        AppTestSupport.idleUntil("details", () -> ((RecyclerView) rowView(row(list, 1), "rv_item_team_bonus")).getAdapter().getItemCount() == 2);
        View opened = row(list, 1);
        // Once the row is opened, the footer label switches to its collapse text.
        assertEquals("收起详情", rowText(opened, "tv_item_team_bonus_more"));
        View detail = row((RecyclerView) rowView(opened, "rv_item_team_bonus"), 0);
        assertEquals("李四团队", rowText(detail, "tv_item_team_bonus_detail_name"));
        assertEquals("定级V2|共办卡2张", rowText(detail, "tv_item_team_bonus_detail_des"));

        // The footer collapses the row, not the row itself. idleFor then lets the click and layout
        // settle before the row is read again.
        rowView(opened, "rl_footer_item_team_bonus_root").performClick();
        AppTestSupport.idleFor(100);
        View closed = row(list, 1);
        assertEquals("查看更多", rowText(closed, "tv_item_team_bonus_more"));
        // Collapsed means the nested list is GONE, not merely emptied.
        assertEquals(View.GONE, rowView(closed, "rv_item_team_bonus").getVisibility());
        // closed for good: the next tap opens it (and asks again) instead of closing it
        closed.performClick();
        AppTestSupport.idleFor(100);
        // The label is checked after a fixed wait rather than by polling the nested count, because
        // the label flips on the tap itself.
        assertEquals("收起详情", rowText(row(list, 1), "tv_item_team_bonus_more"));
    }

    /** DA-09: a record without members shows the one "no details" placeholder. */
    @Test
    public void teamBonusRowWithoutMembersShowsPlaceholder() {
        Activity activity = DataRoutes.open("/data/TeamBonusListActivity", null).get();
        RecyclerView list = list(activity, "rv_team_bonus");
        AppTestSupport.idleUntil("bonus records", () -> list.getAdapter().getItemCount() == 2);
        // Record 0 has no members, so its opened list holds exactly one item, the placeholder row.
        row(list, 0).performClick();
        AppTestSupport.idleUntil("placeholder", () -> ((RecyclerView) rowView(row(list, 0), "rv_item_team_bonus")).getAdapter().getItemCount() == 1);
        View detail = row((RecyclerView) rowView(row(list, 0), "rv_item_team_bonus"), 0);
        // The hint view inside that single item is the visible one.
        assertEquals(View.VISIBLE, rowView(detail, "tv_item_team_bonus_detail_hint").getVisibility());
        assertEquals("暂无团队奖励明细", ((TextView) rowView(detail, "tv_item_team_bonus_detail_hint")).getText().toString());
        // Opening a second record must leave the first untouched.
        row(list, 1).performClick();
        AppTestSupport.idleUntil("second row details", () -> ((RecyclerView) rowView(row(list, 1), "rv_item_team_bonus")).getAdapter().getItemCount() == 2);
        // The first record's list still holds only its single placeholder.
        assertEquals(1, ((RecyclerView) rowView(row(list, 0), "rv_item_team_bonus")).getAdapter().getItemCount());
    }

    /** DA-11: the lock-fan list shows the locked direct members with masked mobiles. */
    @Test
    public void lockListShowsLockedMembers() {
        Activity activity = DataRoutes.open("/data/LockListActivity", null).get();
        RecyclerView list = list(activity, "rv_lock_list");
        // The server holds two locked members for this user.
        AppTestSupport.idleUntil("lock users", () -> list.getAdapter().getItemCount() == 2);
        assertEquals("赵六", rowText(row(list, 0), "tv_name"));
        // The mobile is shown masked in its middle digits.
        assertEquals("137****0003", rowText(row(list, 0), "tv_mobile"));
    }

    /** DA-12: search needs two characters, filters by name, and clearing the box lists all again. */
    @Test
    public void lockListSearches() {
        Activity activity = DataRoutes.open("/data/LockListActivity", null).get();
        RecyclerView list = list(activity, "rv_lock_list");
        AppTestSupport.idleUntil("lock users", () -> list.getAdapter().getItemCount() == 2);
        EditText search = (EditText) view(activity, "et_search");
        // A single character fails the two-character rule before any request is sent, so the toast
        // is read at once without idling.
        search.setText("孙");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入两位或两位以上字符", DataRoutes.lastToast());
        // Two characters pass the rule, and the request narrows the list to the one matching name.
        search.setText("孙七");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppTestSupport.idleUntil("search result", () -> list.getAdapter().getItemCount() == 1);
        assertEquals("孙七", rowText(row(list, 0), "tv_name"));
        // Clearing the text alone, with no editor action, reloads the full list of two.
        search.setText("");
        AppTestSupport.idleUntil("full list", () -> list.getAdapter().getItemCount() == 2);
    }

    /** DA-13: call dials the member, check-order routes with the mobile, the tip opens the dialog. */
    @Test
    public void lockListRowActions() {
        Activity activity = DataRoutes.open("/data/LockListActivity", null).get();
        RecyclerView list = list(activity, "rv_lock_list");
        AppTestSupport.idleUntil("lock users", () -> list.getAdapter().getItemCount() == 2);
        // The call button starts an ACTION_DIAL intent whose tel: URI carries the member's
        // unmasked mobile. Robolectric records the intent on the application shadow instead of
        // launching it.
        rowView(row(list, 0), "tv_call").performClick();
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13700000003", dial.getDataString());
        rowView(row(list, 0), "tv_check_order").performClick();
        // The null check allows for a null return from assertRoutedTo. When an intent comes back,
        // the order screen gets the member's mobile under the key extra.
        Intent order = DataRoutes.assertRoutedTo(activity, "/mine/OrderDetailActivity");
        if (order != null) {
            assertEquals("13700000003", order.getStringExtra("key"));
        }
        // The right toolbar icon opens the tip dialog, and its close button being shown is the
        // proof.
        view(activity, "iv_right").performClick();
        AppTestSupport.idleFor(50);
        assertTrue(view(activity, "iv_close").isShown());
    }

    /** DA-14: the direct users list shows each member's cards and bonus, searches and dials. */
    @Test
    public void underListShowsDirectUsers() {
        Activity activity = DataRoutes.open("/data/UnderListActivity", null).get();
        RecyclerView list = list(activity, "rv_under_list");
        // Five direct members are served for this user; row 1 is used for the field checks.
        AppTestSupport.idleUntil("direct users", () -> list.getAdapter().getItemCount() == 5);
        View lisi = row(list, 1);
        assertEquals("李四", rowText(lisi, "tv_user_name"));
        assertEquals("成功办卡:3张", rowText(lisi, "tv_card_num"));
        assertEquals("带来直属奖励:55.00元", rowText(lisi, "tv_under_reward"));
        // Dialling uses the member's full mobile, not a masked one.
        rowView(lisi, "tv_call").performClick();
        assertEquals("tel:13700000001", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
        EditText search = (EditText) view(activity, "et_search");
        // A full name leaves one row, whose card count of 1 differs from row 1's count of 3.
        search.setText("王五");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppTestSupport.idleUntil("search result", () -> list.getAdapter().getItemCount() == 1);
        assertEquals("成功办卡:1张", rowText(row(list, 0), "tv_card_num"));
    }

    /** DA-14: load-more appends the next page of ten; refresh goes back to the first page only. */
    @Test
    public void underListPages() {
        // Eight members referred by the logged-in mobile are added to the server state before the
        // screen opens, with ids 200 to 207, so the first request already sees them. The five
        // served members plus these eight make thirteen.
        com.google.gson.JsonArray members = api.state().object("data").getAsJsonArray("members");
        for (int i = 0; i < 8; i++) {
            com.google.gson.JsonObject member = new com.google.gson.JsonObject();
            member.addProperty("id", 200 + i);
            member.addProperty("referMobile", "13800000000");
            member.addProperty("mobile", "1360000000" + i);
            member.addProperty("realname", "成员" + i);
            members.add(member);
        }
        Activity activity = DataRoutes.open("/data/UnderListActivity", null).get();
        RecyclerView list = list(activity, "rv_under_list");
        // Pages hold ten, so the first page stops at ten of the thirteen.
        AppTestSupport.idleUntil("first page", () -> list.getAdapter().getItemCount() == 10);
        com.scwang.smartrefresh.layout.SmartRefreshLayout refresh =
                (com.scwang.smartrefresh.layout.SmartRefreshLayout) view(activity, "srl_under_list");
        // autoLoadMore requests page two and appends its three rows: 10 + 3 = 13.
        refresh.autoLoadMore();
        AppTestSupport.idleUntil("second page", () -> list.getAdapter().getItemCount() == 13);
        // autoRefresh reloads page one and replaces the rows instead of appending, so the count
        // falls back to ten.
        refresh.autoRefresh();
        AppTestSupport.idleUntil("first page again", () -> list.getAdapter().getItemCount() == 10);
    }

    /** DA-08: without a session the stand-in answers "not logged in" and the app opens the login. */
    @Test
    public void teamBonusWithoutSessionGoesToLogin() {
        // An unknown token is set before opening, so the very first list request is rejected.
        com.melridor.xinfinance.commonsdk.bean.UserEntity.setToken("expired");
        Activity activity = DataRoutes.open("/data/TeamBonusListActivity", null).get();
        // A fixed wait is used because the expected outcome is a route and an empty list, with no
        // count rising to poll for.
        AppTestSupport.idleFor(500);
        DataRoutes.assertRoutedTo(activity, "/mine/LoginActivity");
        // getData is read instead of getItemCount, since a BaseQuickAdapter's item count can
        // include header, footer or empty views. The refused answer adds no records.
        assertEquals(0, ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list(activity, "rv_team_bonus").getAdapter()).getData().size());
    }
}
