/*
 * Drives MainActivity under Robolectric to check its bottom tab bar. Each test starts the activity
 * against its own ApiStubServer and finds the BaseTabItem views by walking the view tree under
 * R.id.tab. It then reads which fragment in R.id.main_frame is the one not hidden. Tab changes
 * come from clicks or from EventBus posts, and each is followed by a main-looper idle so the click
 * handler and fragment transaction run before the assertions.
 */
package com.melridor.xinfinance.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.JsonArray;
import com.melridor.xinfinance.AppTestSupport;
import com.melridor.xinfinance.app.app.mvp.ui.activity.MainActivity;
import com.melridor.xinfinance.component.creditcard.mvp.ui.fragment.HomeFragment;
import com.melridor.xinfinance.component.data.mvp.ui.fragment.DataFragment;
import com.melridor.xinfinance.component.mine.mvp.ui.fragment.MineFragment;
import com.melridor.xinfinance.component.strategy.mvp.ui.fragment.StrategyFragment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.simple.eventbus.EventBus;

import apistub.ApiStubServer;
import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;

/** MainActivity's own tab jobs: the four tabs, re-tapping home, and the tab events. */
@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {
    /**
     * A new server per test, started in setUp and stopped in tearDown so the next test can start
     * its own.
     */
    private ApiStubServer api;

    @Before
    public void setUp() {
        api = AppTestSupport.startApi();
        // Seeds both keys as empty lists before any activity starts and asks for them.
        api.state().data().add("versions", new JsonArray());
        api.state().data().add("adverts", new JsonArray());
    }

    @After
    public void tearDown() {
        api.stop();
    }

    /**
     * Tabs come back in depth-first view order, children left to right, and the tests treat
     * indexes 0 to 3 as home, data, strategy and mine.
     */
    private static List<BaseTabItem> tabs(MainActivity main) {
        List<BaseTabItem> out = new ArrayList<>();
        collect(main.findViewById(R.id.tab), out);
        return out;
    }

    /**
     * Recursion stops at a BaseTabItem, so views inside a tab item are never searched; a plain
     * non-group view adds nothing.
     */
    private static void collect(View view, List<BaseTabItem> out) {
        if (view instanceof BaseTabItem) {
            out.add((BaseTabItem) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /**
     * Keeps fragments attached to R.id.main_frame that are not hidden, fails the test if two
     * qualify, and returns null when none does.
     */
    private static Fragment shownTab(MainActivity main) {
        Fragment shown = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.getId() == R.id.main_frame && !f.isHidden()) {
                assertTrue("only one tab is shown", shown == null);
                shown = f;
            }
        }
        return shown;
    }

    private static void tap(View tab) {
        tab.performClick();
        // The 100 ms idle lets the click's handler and the fragment transaction run before the
        // caller asserts.
        AppTestSupport.idleFor(100);
    }

    /** APP-02: four tabs (home, data, strategy, mine) added by route; tapping a tab shows its fragment. */
    @Test
    public void fourTabsSwitch() {
        MainActivity main = MainActivityTest.startMain();
        // Lets startup work settle before the tab bar is read.
        AppTestSupport.idleFor(300);
        List<BaseTabItem> tabs = tabs(main);
        assertEquals(4, tabs.size());
        // Checking index 2 by its title makes a change in tab order fail here, before the per-tab
        // assertions.
        assertEquals(main.getString(R.string.fragment_strategy_nav_title), tabs.get(2).getTitle());
        assertTrue(shownTab(main) instanceof HomeFragment);
        // Visits tabs 1, 2 and 3, then 0, so each fragment is shown once and home comes back after
        // being hidden.
        tap(tabs.get(1));
        assertTrue(shownTab(main) instanceof DataFragment);
        tap(tabs.get(2));
        assertTrue(shownTab(main) instanceof StrategyFragment);
        tap(tabs.get(3));
        assertTrue(shownTab(main) instanceof MineFragment);
        tap(tabs.get(0));
        assertTrue(shownTab(main) instanceof HomeFragment);
    }

    /** APP-06: tapping the home tab again scrolls the home list back to the top. */
    @Test
    @Config(qualifiers = "w360dp-h480dp")
    public void retappingHomeScrollsToTop() {
        MainActivity main = MainActivityTest.startMain();
        // The id comes from the creditcard component's R class because the home list is in that
        // component's layout.
        RecyclerView list = main.findViewById(com.melridor.xinfinance.component.creditcard.R.id.rv_home);
        // More than two items are needed so the list can scroll past its first row in the small
        // 360dp by 480dp screen set above.
        AppTestSupport.idleUntil("hot cards", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 2);
        list.scrollBy(0, 5000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Precondition: the list really moved, or the final position-0 check would prove nothing.
        assertTrue(((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition() > 0);
        // Home is already the selected tab, so this click is the re-tap.
        tap(tabs(main).get(0));
        // the smooth scroll runs on frames: let the looper's clock move on
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(0, ((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition());
    }

    /** APP-07: jump2data shows the data tab, back_to_mine the mine tab, bottom_red_circle_status false hides the strategy dot. */
    @Test
    public void tabEvents() {
        MainActivity main = MainActivityTest.startMain();
        AppTestSupport.idleFor(300);
        // Each event is matched by its string tag; the boolean payload travels with it.
        EventBus.getDefault().post(true, "jump2data");
        AppTestSupport.idleFor(100);
        assertTrue(shownTab(main) instanceof DataFragment);
        EventBus.getDefault().post(true, "back_to_mine");
        AppTestSupport.idleFor(100);
        assertTrue(shownTab(main) instanceof MineFragment);
        // Index 2 is the strategy tab, as fourTabsSwitch checks by title.
        BaseTabItem strategy = tabs(main).get(2);
        // Turning the dot on first shows that the event hid it, rather than that it was never
        // shown.
        strategy.setHasMessage(true);
        EventBus.getDefault().post(false, "bottom_red_circle_status");
        AppTestSupport.idleFor(100);
        // isShown is false if the dot or any of its ancestors is not visible.
        assertFalse(strategy.findViewById(R.id.circle_view).isShown());
    }
}
