/*
 * Robolectric tests of the ranking screen, opened by route against a stub API, logged in for one
 * test and logged out for the others. The opened activity is kept in a field so the helpers can
 * look views up by id name. Row counts leave out the single footer row. The tests check the
 * footer's one-time load, the red-packet title, the own-place box and the rules dialog.
 */
package com.melridor.xinfinance.component.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.melridor.xinfinance.AppTestSupport;
import com.melridor.xinfinance.component.data.mvp.ui.activity.DataRankActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import apistub.ApiStubServer;

/** The ten-day ranking (/data/RankActivity) with its list page. */
@RunWith(RobolectricTestRunner.class)
public class DataRankTest {
    private ApiStubServer api;
    /**
     * Set by each test before any of the view helpers are called.
     */
    private Activity rank;

    @Before
    public void setUp() {
        api = AppTestSupport.startApi();
    }

    @After
    public void tearDown() {
        api.stop();
    }

    private View view(String idName) {
        return rank.findViewById(rank.getResources().getIdentifier(idName, "id", rank.getPackageName()));
    }

    private String text(String idName) {
        return ((TextView) view(idName)).getText().toString();
    }

    private RecyclerView list() {
        return (RecyclerView) view("rv_rank_list");
    }

    /** Rows of the list adapter that are rank rows (not the footer). */
    private int rankRows() {
        // Subtracts the footer, which the adapter counts as one item, so four items mean three
        // rank rows.
        return list().getAdapter().getItemCount() - 1;
    }

    /** DA-05: the first three of the ranking, the red-packet count and the user's own place. */
    @Test
    public void showsRankingAndOwnPlace() {
        AppTestSupport.loginAs(api, "13800000000");
        // The type argument is given explicitly so the controller yields a DataRankActivity.
        rank = DataRoutes.<DataRankActivity>open("/data/RankActivity", null).get();
        assertTrue(rank instanceof DataRankActivity);
        AppTestSupport.idleUntil("ranking", () -> rankRows() == 3);
        assertEquals("今日共有1人获得办卡红包", text("tv_rank_person_title"));
        assertEquals(".2", text("tv_rank_person_top"));
        assertEquals("张三", text("tv_rank_person_name"));
        assertEquals(View.VISIBLE, view("rl_rank_person").getVisibility());
    }

    /** DA-06: the footer (more ranked) loads the top ten once and then stays disabled. */
    @Test
    public void footerLoadsTopTen() {
        rank = DataRoutes.<DataRankActivity>open("/data/RankActivity", null).get();
        AppTestSupport.idleUntil("ranking", () -> rankRows() == 3);
        // This test is logged out, so the own-place box stays hidden.
        assertEquals(View.GONE, view("rl_rank_person").getVisibility());
        TextView footer = (TextView) view("tv_footer_rank_list");
        // The footer text's parent is the view that takes the tap, so its enabled state is what
        // gets checked.
        View footerRoot = (View) footer.getParent();
        assertTrue(footerRoot.isEnabled());
        footerRoot.performClick();
        // One load takes the list from three rows to five, which is all the stub serves for the
        // top ten.
        AppTestSupport.idleUntil("top ten", () -> rankRows() == 5);
        assertEquals("仅显示排行榜前十名", footer.getText().toString());
        assertFalse(footerRoot.isEnabled());
    }

    /** DA-07: the toolbar tip opens the rules dialog and its close button dismisses it. */
    @Test
    public void tipDialogOpensAndCloses() {
        rank = DataRoutes.<DataRankActivity>open("/data/RankActivity", null).get();
        view("iv_rank_toolbar_right").performClick();
        AppTestSupport.idleFor(50);
        // The close button of the rules dialog is looked up from the activity's decor view.
        View close = rank.getWindow().getDecorView().findViewById(rank.getResources().getIdentifier("iv_close", "id", rank.getPackageName()));
        assertTrue(close.isShown());
        close.performClick();
        AppTestSupport.idleFor(100);
        // After the close tap and a short idle, the button is no longer shown.
        assertFalse(close.isShown());
    }
}
