/*
 * Robolectric tests for the Mine component's promotion and invitation screens. Each test logs a
 * user in on a fresh ApiStubServer, opens a screen by its route, then drives clicks. It checks
 * views, toasts, started activities, shares and EventBus events. openPromote waits for the grade
 * pager's four pages, which the promotion tests need before they touch the arrows or buttons.
 * MineTabListener catches the result screen's back_to_mine event and is registered only while that
 * test runs.
 */
package com.melridor.xinfinance.component.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import cn.jiguang.share.android.api.JShareInterface;

import com.melridor.xinfinance.AppTestSupport;
import com.melridor.xinfinance.commonsdk.bean.UserEntity;
import com.melridor.xinfinance.commonsdk.core.StoragePaths;
import com.melridor.xinfinance.commonsdk.util.UserRouteUtils;
import com.melridor.xinfinance.component.mine.mvp.ui.activity.InviteCardActivity;
import com.melridor.xinfinance.component.mine.mvp.ui.activity.PersonInviteActivity;
import com.melridor.xinfinance.component.mine.mvp.ui.activity.PromoteActivity;
import com.melridor.xinfinance.component.mine.mvp.ui.activity.PromoteResultActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import apistub.ApiStubServer;

/** Promotion (Promote, PromoteResult) and invitations (InviteCard, PersonInvite) against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PromoteAndInviteTest {
    /**
     * Created anew in setUp; tests edit its state() directly to change what the screens will load.
     */
    private ApiStubServer api;

    @Before
    public void setUp() {
        api = AppTestSupport.startApi();
        AppTestSupport.loginAs(api, "13800000000");
    }

    @After
    public void tearDown() {
        api.stop();
    }

    private PromoteActivity openPromote() {
        PromoteActivity screen = MineTestSupport.startByRoute("/mine/PromoteActivity", null, PromoteActivity.class);
        ViewPager grades = screen.findViewById(R.id.vp_grade);
        // Grade data comes from the server, so the pager's page count is polled until all four
        // pages exist.
        AppTestSupport.idleUntil("grades", () -> grades.getAdapter().getCount() == 4);
        return screen;
    }

    /** MI-39: the grades follow an opening page; the arrows move through them with their conditions. */
    @Test
    public void showsTheGrades() {
        PromoteActivity screen = openPromote();
        ViewPager grades = screen.findViewById(R.id.vp_grade);
        // Two taps of the right arrow from page 0 land on page 2, whose description must mention
        // the direct-upgrade price.
        MineTestSupport.click(screen.findViewById(R.id.iv_right));
        MineTestSupport.click(screen.findViewById(R.id.iv_right));
        assertEquals(2, grades.getCurrentItem());
        assertTrue(MineTestSupport.text(screen.getWindow().getDecorView(), R.id.tv_grade_description).contains("或支付 99 元直接晋升"));
        // From page 2, the first tap reaches page 3, the last of four, and the second has nowhere
        // to go, so only a toast appears.
        MineTestSupport.click(screen.findViewById(R.id.iv_right));
        MineTestSupport.click(screen.findViewById(R.id.iv_right));
        assertEquals("暂无更高等级", MineTestSupport.latestToast());
    }

    /** MI-40: the pay sheet lists the pay ways at the grade's price; paying starts no payment and reloads the user. */
    @Test
    public void paySheet() {
        PromoteActivity screen = openPromote();
        AppTestSupport.idleFor(300);
        MineTestSupport.click(screen.findViewById(R.id.btn_promote));
        RecyclerView payWays = screen.findViewById(R.id.rv_pay_list);
        assertEquals(2, payWays.getAdapter().getItemCount());
        // The expected price is formatted with the same UserRouteUtils.formatAmount used for 99,
        // so the check does not depend on the number format.
        assertEquals("￥" + UserRouteUtils.formatAmount(99), MineTestSupport.text(screen.getWindow().getDecorView(), R.id.tv_pay_money));
        MineTestSupport.click(MineTestSupport.row(payWays, 1));
        // The server's user record changes only after the sheet is open, so the new name can reach
        // UserEntity only if paying reloads the user.
        api.state().userByMobile("13800000000").addProperty("realname", "张三（已刷新）");
        MineTestSupport.click(screen.findViewById(R.id.btn_pay));
        AppTestSupport.idleUntil("user reloaded", () -> "张三（已刷新）".equals(UserEntity.getUser().getRealname()));
        assertFalse(screen.isFinishing());
    }

    /** MI-41: a reported WeChat payment is confirmed with the server, which knows of no paid order. */
    @Test
    public void paymentResultIsConfirmed() {
        PromoteActivity screen = openPromote();
        // Posts the value 0 under the tag "wx_pay_result" on the default EventBus; the server's
        // refusal then comes back as the toast awaited below.
        EventBus.getDefault().post(0, "wx_pay_result");
        AppTestSupport.idleUntil("answer", () -> "订单号不能为空".equals(MineTestSupport.latestToast()));
        assertFalse(screen.isFinishing());
        // nextStarted returns null here, showing that no screen was opened after the refused
        // confirmation.
        assertEquals(null, MineTestSupport.nextStarted());
    }

    /** MI-42: invite and extend lead to the invitation screens. */
    @Test
    public void inviteAndExtend() {
        PromoteActivity screen = openPromote();
        MineTestSupport.click(screen.findViewById(R.id.btn_invite));
        assertEquals(PersonInviteActivity.class.getName(), MineTestSupport.nextStartedClass());
        MineTestSupport.click(screen.findViewById(R.id.btn_extend));
        assertEquals(InviteCardActivity.class.getName(), MineTestSupport.nextStartedClass());
    }

    /** Receives the result screen's event the way MainActivity does. */
    public static class MineTabListener {
        /**
         * Set by the subscriber method; it stays false until a back_to_mine event is delivered.
         */
        boolean backToMine;

        @Subscriber(tag = "back_to_mine")
        public void backToMine(boolean value) {
            backToMine = value;
        }
    }

    /** MI-43: the result screen asks for the Mine tab and closes. */
    @Test
    public void resultBackToMine() {
        MineTabListener listener = new MineTabListener();
        // Registered before the screen opens and unregistered in finally, so a failed assert never
        // leaves it on the shared default EventBus.
        EventBus.getDefault().register(listener);
        try {
            PromoteResultActivity screen = MineTestSupport.startByRoute("/mine/PromoteResultActivity", null, PromoteResultActivity.class);
            MineTestSupport.click(screen.findViewById(R.id.btn_back));
            // Checked right after the click with no wait, so the event must already have been
            // delivered by then.
            assertTrue(listener.backToMine);
            assertTrue(screen.isFinishing());
        } finally {
            EventBus.getDefault().unregister(listener);
        }
    }

    /** MI-45: the posters of the chosen service with the user's QR code; shared to WeChat and saved. */
    @Test
    public void invitePosters() {
        Bundle extras = new Bundle();
        // mine_share_type 1 chooses the service whose posters load; its name is checked in
        // tv_card_name below.
        extras.putInt("mine_share_type", 1);
        InviteCardActivity screen = MineTestSupport.startByRoute("/mine/InviteCardActivity", extras, InviteCardActivity.class);
        ViewPager posters = screen.findViewById(R.id.vp_card_list);
        AppTestSupport.idleUntil("posters", () -> posters.getAdapter().getCount() == 127);
        assertEquals("信用卡推广", MineTestSupport.text(screen.getWindow().getDecorView(), R.id.tv_card_name));
        AppTestSupport.idleFor(200);
        // The invite code is looked up anywhere inside the pager, after a 200 ms idle that lets
        // the poster pages bind.
        assertEquals("邀请码:DEMO001", MineTestSupport.text(posters, R.id.tv_invite_code));

        MineTestSupport.click(screen.findViewById(R.id.iv_wechat));
        // JShareInterface.getSharedList records each share; the first entry must name the Wechat
        // platform.
        AppTestSupport.idleUntil("shared", () -> !JShareInterface.getSharedList().isEmpty());
        assertTrue(JShareInterface.getSharedList().get(0).startsWith("Wechat"));
        MineTestSupport.click(screen.findViewById(R.id.iv_save));
        // The save toast must begin with the app's StoragePaths.storageDir, showing where the
        // poster was written.
        assertTrue(MineTestSupport.latestToast().startsWith("已保存到" + StoragePaths.storageDir));

        MineTestSupport.click(screen.findViewById(R.id.iv_select));
        // Picking entry 1 in the service picker reloads the pager with that service's single
        // poster.
        MineTestSupport.pick(screen, 1);
        AppTestSupport.idleUntil("other service", () -> posters.getAdapter().getCount() == 1);
        assertEquals("新户专享", MineTestSupport.text(screen.getWindow().getDecorView(), R.id.tv_card_name));
    }

    /** MI-46: the invite registration posters. */
    @Test
    public void inviteRegistrationPosters() {
        // The route name differs from the class name PersonInviteActivity; the route string is
        // what opens it.
        PersonInviteActivity screen = MineTestSupport.startByRoute("/mine/PersonalInviteActivity", null, PersonInviteActivity.class);
        ViewPager posters = screen.findViewById(R.id.vp_person_invite);
        AppTestSupport.idleUntil("posters", () -> posters.getAdapter().getCount() == 127);
        AppTestSupport.idleFor(200);
        assertEquals("邀请码:DEMO001", MineTestSupport.text(posters, R.id.tv_invite_code));
    }
}
