/*
 * Robolectric tests for the extension list, started directly with a type extra, and for the search
 * screen, opened by route. They run against a stub API with 13800000000 logged in before each
 * test. Views are found by resource id name through DataRoutes and the local helpers. Grade pages
 * are picked from the fragment manager by the "type" argument each DataListPageFragment holds.
 * Counts, names and visibility are checked against the team data the stub serves.
 */
package com.melridor.xinfinance.component.data;

import static com.melridor.xinfinance.component.data.DataRoutes.row;
import static com.melridor.xinfinance.component.data.DataRoutes.text;
import static com.melridor.xinfinance.component.data.DataRoutes.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melridor.xinfinance.AppTestSupport;
import com.melridor.xinfinance.component.data.mvp.ui.activity.DataListActivity;
import com.melridor.xinfinance.component.data.mvp.ui.activity.DataSearchActivity;
import com.melridor.xinfinance.component.data.mvp.ui.fragment.DataListPageFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import apistub.ApiStubServer;

/** The extension list by grade (no caller in the app: started directly) and the user search. */
@RunWith(RobolectricTestRunner.class)
public class DataExtensionTest {
    private ApiStubServer api;

    @Before
    public void setUp() {
        api = AppTestSupport.startApi();
        // Every test here runs logged in as this user.
        AppTestSupport.loginAs(api, "13800000000");
    }

    @After
    public void tearDown() {
        api.stop();
    }

    private static String rowText(View row, String idName) {
        // Resolves the id from its name at run time, since these tests use id names rather than R
        // fields.
        return ((TextView) row.findViewById(row.getResources().getIdentifier(idName, "id", row.getContext().getPackageName()))).getText().toString();
    }

    private static RecyclerView pageList(Fragment page) {
        // getView is set only after the fragment has created its view, so this is called after the
        // activity is set up.
        return (RecyclerView) page.getView().findViewById(page.getResources().getIdentifier("rv_data_list", "id", page.getContext().getPackageName()));
    }

    private static DataListPageFragment page(Activity activity, int grade) {
        // Returns the first fragment whose "type" argument equals the grade; if no such page has
        // been created, it fails the test instead of returning null.
        for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DataListPageFragment && fragment.getArguments().getInt("type") == grade) {
                return (DataListPageFragment) fragment;
            }
        }
        throw new AssertionError("no page of grade " + grade);
    }

    /** DA-24: tab counts by grade, totals, and the page of a grade with a member's QR popup. */
    @Test
    public void extensionListShowsTeamByGrade() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DataListActivity.class).putExtra("type", 1);
        Activity activity = Robolectric.buildActivity(DataListActivity.class, intent).setup().get();
        TabLayout tabs = (TabLayout) view(activity, "tab_data_list");
        // The total of 7 marks the counts as loaded; the new-person count and the tab titles are
        // read right after that.
        AppTestSupport.idleUntil("counts", () -> "7".equals(text(activity, "tv_all_count")));
        assertEquals("5", text(activity, "tv_new_person_count"));
        assertEquals("喵富农(1)", tabs.getTabAt(2).getText().toString());
        assertEquals("喵长工(6)", tabs.getTabAt(3).getText().toString());
        // With type 1 the selected tab is 3, 喵长工(6), whose count matches the six rows of the grade
        // 1 page; grade 2's single row matches 喵富农(1) at tab 2.
        assertEquals(3, tabs.getSelectedTabPosition());

        RecyclerView grade1 = pageList(page(activity, 1));
        AppTestSupport.idleUntil("grade 1 members", () -> grade1.getAdapter().getItemCount() == 6);
        RecyclerView grade2 = pageList(page(activity, 2));
        AppTestSupport.idleUntil("grade 2 members", () -> grade2.getAdapter().getItemCount() == 1);
        // row() lays the list out at a fixed size so that the view holder at position 0 exists.
        View lisi = row(grade2, 0);
        assertEquals("李四", rowText(lisi, "tv_user_name"));
        assertEquals("3", rowText(lisi, "tv_card_content"));
        assertEquals("2", rowText(lisi, "tv_spread_content"));
        // The member's WeChat button opens a popup, and after a short idle the title of the latest
        // popup window is read.
        lisi.findViewById(activity.getResources().getIdentifier("iv_user_wx", "id", activity.getPackageName())).performClick();
        AppTestSupport.idleFor(50);
        View title = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(activity.getResources().getIdentifier("tv_wx_pop_title", "id", activity.getPackageName()));
        assertEquals("李四的二维码", ((TextView) title).getText().toString());
    }

    /** DA-24: search in the extension list opens /data/SearchActivity. */
    @Test
    public void extensionListOpensSearch() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DataListActivity.class).putExtra("type", 4);
        Activity activity = Robolectric.buildActivity(DataListActivity.class, intent).setup().get();
        view(activity, "iv_search_button").performClick();
        // The started activity must carry this path in its @Route annotation.
        Intent search = DataRoutes.assertRoutedTo(activity, "/data/SearchActivity");
        assertEquals(DataSearchActivity.class.getName(), search.getComponent().getClassName());
    }

    /** DA-25: typing a name (two characters or more) searches the team; clearing empties the list. */
    @Test
    public void searchFindsTeamMembers() {
        // Opens the search screen by route with no extras.
        Activity search = DataRoutes.open("/data/SearchActivity", null).get();
        RecyclerView list = (RecyclerView) view(search, "rv_search_list");
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        EditText box = (EditText) view(search, "et_search");
        box.setText("王五");
        // A two-character name returns exactly one member.
        AppTestSupport.idleUntil("search result", () -> adapter.getData().size() == 1);
        assertEquals(View.VISIBLE, view(search, "iv_search_delete").getVisibility());
        box.setText("13700");
        // After a full second the list still holds the earlier single result, so this five-digit
        // text did not replace it; the six digits in the next step bring six members.
        AppTestSupport.idleFor(1000);
        assertEquals(1, adapter.getData().size());
        box.setText("137000");
        AppTestSupport.idleUntil("search by mobile", () -> adapter.getData().size() == 6);
        // Clearing the box empties the list and hides the delete button at once, with no wait.
        box.setText("");
        assertEquals(0, adapter.getData().size());
        assertEquals(View.GONE, view(search, "iv_search_delete").getVisibility());
    }
}
