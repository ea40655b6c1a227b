package com.melridor.xinfinance.component.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.mvp.IPresenter;
import com.melridor.xinfinance.commonsdk.base.BaseActivity;
import com.melridor.xinfinance.AppTestSupport;
import com.melridor.xinfinance.component.data.mvp.ui.activity.DataRankActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import apistub.ApiStubServer;

/** The data tab (/data/DataFragment) hosted alone, as MainActivity hosts it. */
@RunWith(RobolectricTestRunner.class)
public class DataFragmentTest {
    private ApiStubServer api;
    private TabHost host;
    private Fragment fragment;

    /** A plain app activity to hold the tab (the app's fragments need a BaseActivity host). */
    public static class TabHost extends BaseActivity<IPresenter> {
        @Override
        public int initView(Bundle savedInstanceState) {
            return 0;
        }

        @Override
        public void initData(Bundle savedInstanceState) {
        }

        @Override
        public void setupActivityComponent(AppComponent appComponent) {
        }
    }

    @Before
    public void setUp() {
        api = AppTestSupport.startApi();
    }

    @After
    public void tearDown() {
        api.stop();
    }

    /** Adds the tab by its route, then hides and shows it as a tab switch does. */
    private void showTab() {
        host = Robolectric.buildActivity(TabHost.class).setup().get();
        fragment = (Fragment) ARouter.getInstance().build("/data/DataFragment").navigation();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        host.getSupportFragmentManager().beginTransaction().hide(fragment).commitNow();
        host.getSupportFragmentManager().beginTransaction().show(fragment).commitNow();
    }

    private String text(String idName) {
        return ((TextView) view(idName)).getText().toString();
    }

    private View view(String idName) {
        int id = host.getResources().getIdentifier(idName, "id", host.getPackageName());
        return fragment.getView().findViewById(id);
    }

    /** DA-01: logged in, the tab shows the user's figures from /data/index and a banner of team cards. */
    @Test
    public void showsMyDataWhenLoggedIn() {
        AppTestSupport.loginAs(api, "13800000000");
        showTab();
        AppTestSupport.idleUntil("data figures", () -> !"--".equals(text("tv_data_home_team")));
        assertEquals("V2", text("tv_data_home_grade"));
        assertEquals("12月定级", text("tv_data_home_grade_month"));
        assertEquals("8", text("tv_data_home_team"));
        assertEquals("2", text("tv_data_home_lock"));
        assertEquals("5", text("tv_data_home_under"));
        assertEquals("4", text("tv_data_home_card_under_num"));
    }

    /** DA-01: logged out, every figure reads "--" and the grade box is hidden. */
    @Test
    public void showsDashesWhenLoggedOut() {
        showTab();
        AppTestSupport.idleFor(200);
        assertEquals("--", text("tv_data_home_grade"));
        assertEquals("--", text("tv_data_home_card_team_money"));
        assertEquals(View.GONE, view("rl_grade").getVisibility());
    }

    /** DA-02: the grade box shows current and next grade, the progress and the rate tip (grade < 3). */
    @Test
    public void showsGradeProgress() {
        AppTestSupport.loginAs(api, "13800000000");
        showTab();
        AppTestSupport.idleUntil("grade", () -> view("rl_grade").getVisibility() == View.VISIBLE);
        assertEquals("V2", text("tv_current_grade"));
        assertEquals("V3", text("tv_next_grade"));
        assertEquals("累计团队办卡8张/20张", text("tv_grade_tip"));
        assertEquals("还差12张团队奖励收益比可提升至:2%", text("tv_grade_tip1"));
        assertEquals(View.GONE, view("tv_grade_tip2").getVisibility());
    }

    /** DA-03: tapping a banner card routes to the card's detail screen. */
    @Test
    public void bannerCardRoutesToCardScreen() {
        AppTestSupport.loginAs(api, "13800000000");
        showTab();
        ViewPager pager = (ViewPager) view("vp_data_home");
        AppTestSupport.idleUntil("banner cards", () -> !"--".equals(text("tv_data_home_team")) && pager.getChildCount() > 0);
        View page = null;
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (Integer.valueOf(pager.getCurrentItem()).equals(pager.getChildAt(i).getTag())) {
                page = pager.getChildAt(i);
            }
        }
        page.performClick();
        android.content.Intent intent = DataRoutes.assertRoutedTo(host, "/credit_card/CreditCardBankImagesLoopActivity");
        if (intent != null) {
            assertTrue(intent.getIntExtra("id", 0) > 0);
        }
    }

    /** DA-04: the ranking shortcut opens /data/RankActivity; logged out, team bonus goes to login. */
    @Test
    public void shortcutsRoute() {
        showTab();
        view("ll_data_home_rank").performClick();
        AppTestSupport.idleFor(50);
        android.content.Intent intent = DataRoutes.assertRoutedTo(host, "/data/RankActivity");
        assertEquals(DataRankActivity.class.getName(), intent.getComponent().getClassName());
        view("ll_data_home_team").performClick();
        DataRoutes.assertRoutedTo(host, "/mine/LoginActivity");
    }
}
