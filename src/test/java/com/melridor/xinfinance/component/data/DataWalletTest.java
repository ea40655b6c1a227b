/*
 * Covers the wallet screen, its two bill-list fragments, the withdrawal screen with its SMS-code
 * popup, and the result page, each opened by route against an ApiStubServer logged in as one user.
 * The wallet hosts one WalletBillListFragment per logType, 1 for income and 2 for outcome, and
 * switching tabs decides which one is hidden. Helpers find those fragments through the support
 * fragment manager and read their lists by resource name. Withdrawal tests call openTakeMoney,
 * which waits for the card info, and then withdraw, which types the amount, ticks the agreement
 * when needed and submits. Outcomes are checked both on screen and in the server's state: balance,
 * spend and wallet logs.
 */
package com.melridor.xinfinance.component.data;

import static com.melridor.xinfinance.component.data.DataRoutes.row;
import static com.melridor.xinfinance.component.data.DataRoutes.text;
import static com.melridor.xinfinance.component.data.DataRoutes.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.melridor.xinfinance.AppTestSupport;
import com.melridor.xinfinance.commonres.activity.WebActivity;
import com.melridor.xinfinance.component.data.mvp.ui.activity.TakeMoneyActivity;
import com.melridor.xinfinance.component.data.mvp.ui.activity.TakeMoneyResultActivity;
import com.melridor.xinfinance.component.data.mvp.ui.activity.UnderListActivity;
import com.melridor.xinfinance.component.data.mvp.ui.fragment.WalletBillListFragment;
import com.zyyoona7.popup.EasyPopup;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.List;

import apistub.ApiStubServer;

/** My wallet, its bill lists, the withdrawal and its result page, as user 13800000000. */
@RunWith(RobolectricTestRunner.class)
public class DataWalletTest {
    /**
     * Assigned anew in each setUp and stopped in tearDown. Tests read and change its state()
     * directly.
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
     * Returns every fragment attached to the wallet, in the order the manager keeps them; bill()
     * filters the list.
     */
    private static List<Fragment> bills(Activity wallet) {
        return ((android.support.v4.app.FragmentActivity) wallet).getSupportFragmentManager().getFragments();
    }

    /**
     * The fragment's view must already exist, so call this only once the wallet has created its
     * fragments.
     */
    private static RecyclerView billList(Fragment fragment) {
        return (RecyclerView) fragment.getView().findViewById(
                fragment.getResources().getIdentifier("rv_bill_list", "id", fragment.getContext().getPackageName()));
    }

    private static String rowText(View row, String idName) {
        return ((TextView) row.findViewById(row.getResources().getIdentifier(idName, "id", row.getContext().getPackageName()))).getText().toString();
    }

    /**
     * Returns the bill list whose logType argument matches, skipping other fragment types. Each
     * WalletBillListFragment must carry arguments, because getInt is called on them. A missing
     * type fails with an AssertionError that names it.
     */
    private static Fragment bill(Activity wallet, int logType) {
        for (Fragment fragment : bills(wallet)) {
            if (fragment instanceof WalletBillListFragment && fragment.getArguments().getInt("logType") == logType) {
                return fragment;
            }
        }
        throw new AssertionError("no bill list " + logType);
    }

    /** DA-15: the wallet shows total income, balance and withdrawn from /wallet/my_wallet. */
    @Test
    public void walletShowsAmounts() {
        Activity wallet = DataRoutes.open("/data/MyWalletActivity", null).get();
        // The wait holds until the balance contains a decimal point, meaning the formatted amount
        // from the wallet answer is in place.
        AppTestSupport.idleUntil("wallet", () -> !text(wallet, "tv_can_take").isEmpty() && text(wallet, "tv_can_take").contains("."));
        // These are the server's figures, shown with two decimals.
        assertEquals("1280.50", text(wallet, "tv_all_income"));
        assertEquals("980.50", text(wallet, "tv_can_take"));
        assertEquals("300.00", text(wallet, "tv_already_take"));
    }

    /** DA-16 and DA-17: income list first; the outcome tab shows the withdrawals with their state. */
    @Test
    public void billTabsShowIncomeAndOutcome() {
        Activity wallet = DataRoutes.open("/data/MyWalletActivity", null).get();
        // The income fragment is visible first, and its list fills once its request answers.
        RecyclerView income = billList(bill(wallet, 1));
        AppTestSupport.idleUntil("income bills", () -> income.getAdapter().getItemCount() == 2);
        assertEquals("+15.00", rowText(row(income, 0), "tv_bill_money"));
        assertEquals("直属奖励", rowText(row(income, 0), "tv_bill_service"));
        // The outcome fragment exists from the start but stays hidden.
        assertTrue(bill(wallet, 2).isHidden());

        // Tapping the outcome tab swaps which fragment is hidden and darkens that tab's label to
        // #222222.
        view(wallet, "rl_outcome").performClick();
        AppTestSupport.idleFor(50);
        assertTrue(bill(wallet, 1).isHidden());
        assertFalse(bill(wallet, 2).isHidden());
        assertEquals(Color.parseColor("#222222"), ((TextView) view(wallet, "tv_outcome")).getCurrentTextColor());
        RecyclerView outcome = billList(bill(wallet, 2));
        // The single 300.00 withdrawal is listed with its completed state, matching the withdrawn
        // total.
        AppTestSupport.idleUntil("outcome bills", () -> outcome.getAdapter().getItemCount() == 1);
        assertEquals("-300.00", rowText(row(outcome, 0), "tv_bill_money"));
        assertEquals("提现成功", rowText(row(outcome, 0), "tv_bill_last"));
    }

    /** DA-15: select_take=false opens the wallet on the outcome tab. */
    @Test
    public void selectTakeFalseOpensOutcomeTab() {
        Bundle extras = new Bundle();
        extras.putBoolean("select_take", false);
        Activity wallet = DataRoutes.open("/data/MyWalletActivity", extras).get();
        // No wait is needed, since the tab is chosen from the extra when the wallet is created,
        // before any request.
        assertFalse(bill(wallet, 2).isHidden());
        assertTrue(bill(wallet, 1).isHidden());
    }

    /** DA-18: an income row opens the screen of its kind (direct reward -> direct users; card -> order). */
    @Test
    public void incomeRowRoutesByType() {
        Activity wallet = DataRoutes.open("/data/MyWalletActivity", null).get();
        RecyclerView income = billList(bill(wallet, 1));
        AppTestSupport.idleUntil("income bills", () -> income.getAdapter().getItemCount() == 2);
        // Row 0 is a direct reward and routes to the direct users screen; the intent's component
        // class is checked as well.
        row(income, 0).performClick();
        Intent under = DataRoutes.assertRoutedTo(wallet, "/data/UnderListActivity");
        assertEquals(UnderListActivity.class.getName(), under.getComponent().getClassName());
        // Row 1 is a card income and routes to the order screen with the related member's mobile
        // under the key extra.
        row(income, 1).performClick();
        Intent order = DataRoutes.assertRoutedTo(wallet, "/mine/OrderDetailActivity");
        if (order != null) {
            assertEquals("13700000001", order.getStringExtra("key"));
        }
    }

    /** DA-19: withdraw opens the withdrawal screen; with no balance it only says so. */
    @Test
    public void withdrawButtonChecksBalance() {
        Activity wallet = DataRoutes.open("/data/MyWalletActivity", null).get();
        AppTestSupport.idleUntil("wallet", () -> text(wallet, "tv_can_take").contains("."));
        // With a positive balance, the button routes straight to the withdrawal screen.
        view(wallet, "btn_take_money").performClick();
        Intent take = DataRoutes.assertRoutedTo(wallet, "/data/TakeMoneyActivity");
        assertEquals(TakeMoneyActivity.class.getName(), take.getComponent().getClassName());

        // The second user has no balance. resetButterKnife runs before a second MyWalletActivity
        // is opened in the same test.
        AppTestSupport.loginAs(api, "13900000000");
        AppTestSupport.resetButterKnife();
        Activity empty = DataRoutes.open("/data/MyWalletActivity", null).get();
        AppTestSupport.idleUntil("wallet", () -> text(empty, "tv_can_take").contains("."));
        view(empty, "btn_take_money").performClick();
        // With nothing to withdraw, the tap shows this toast.
        assertEquals("钱包暂无余额", DataRoutes.lastToast());
    }

    /**
     * Reads TakeMoneyActivity's private popup field by reflection. A renamed or missing field
     * fails the test with an AssertionError that wraps the lookup error.
     */
    private static EasyPopup popup(Activity takeMoney) {
        try {
            Field field = TakeMoneyActivity.class.getDeclaredField("popup");
            field.setAccessible(true);
            return (EasyPopup) field.get(takeMoney);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Finds a view inside the popup by name, using the activity's resources and package.
     */
    private static View popupView(Activity takeMoney, String idName) {
        return popup(takeMoney).findViewById(takeMoney.getResources().getIdentifier(idName, "id", takeMoney.getPackageName()));
    }

    /**
     * The bank name shows the card's last digits only after the withdrawal info has loaded, so the
     * wait targets that text.
     */
    private Activity openTakeMoney() {
        Activity take = DataRoutes.open("/data/TakeMoneyActivity", null).get();
        AppTestSupport.idleUntil("withdrawal info", () -> text(take, "tv_bank_name").contains("1234"));
        return take;
    }

    /** Types the amount, ticks the agreement and taps withdraw. */
    private static void withdraw(Activity take, String amount) {
        ((EditText) view(take, "et_take_amount")).setText(amount);
        // The withdraw button stays disabled until the agreement is ticked, so the tick is clicked
        // only while the button is disabled.
        if (!view(take, "btn_take_money").isEnabled()) {
            view(take, "iv_check").performClick();
            AppTestSupport.idleFor(20);
        }
        // The short wait lets the submit handler run its checks and post any toast or popup.
        view(take, "btn_take_money").performClick();
        AppTestSupport.idleFor(50);
    }

    /** DA-20: the withdrawal screen shows card and balance, computes the net amount and the agreement. */
    @Test
    public void withdrawalScreenShowsCardAndNetAmount() {
        Activity take = openTakeMoney();
        // Card and balance come from the withdrawal-info answer that openTakeMoney waited for.
        assertEquals("示例银行(1234)", text(take, "tv_bank_name"));
        assertEquals("可提现金额：¥980.50", text(take, "tv_my_balance"));
        ((EditText) view(take, "et_take_amount")).setText("100");
        // The net line is recomputed as the text changes. An amount of 100 gives 94.00 received
        // and 6.00 tax withheld.
        assertEquals("到账金额：¥94.00 (代缴税¥6.00)", text(take, "tv_my_balance_rel"));
        ((EditText) view(take, "et_take_amount")).setText("0.05");
        // A small amount such as 0.05 is received whole, with 0.00 tax.
        assertEquals("到账金额：¥0.05 (代缴税¥0.00)", text(take, "tv_my_balance_rel"));
        // Take-all copies the whole balance, 980.50, into the amount box.
        view(take, "tv_take_all").performClick();
        AppTestSupport.idleFor(20);
        assertEquals("980.50", text(take, "et_take_amount"));

        // The button is disabled until the agreement tick.
        assertFalse(view(take, "btn_take_money").isEnabled());
        view(take, "iv_check").performClick();
        assertTrue(view(take, "btn_take_money").isEnabled());
        // The tick is also recorded through UserRouteUtils.
        assertTrue(com.melridor.xinfinance.commonsdk.util.UserRouteUtils.isTakeMoneySelected());

        // Calling the first ClickableSpan's onClick directly avoids finding a touch offset in the
        // text.
        AppTestSupport.idleFor(50);
        CharSequence rule = ((TextView) view(take, "tv_rule_content")).getText();
        ClickableSpan[] spans = ((Spanned) rule).getSpans(0, rule.length(), ClickableSpan.class);
        spans[0].onClick(view(take, "tv_rule_content"));
        Intent web = shadowOf(take).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        // The span opens WebActivity with a link whose query carries the user's URL-encoded name
        // followed by an idcard parameter.
        assertTrue(web.getStringExtra("link"), web.getStringExtra("link").startsWith("https://h5.example/cooperation?name=%E5%BC%A0%E4%B8%89&idcard="));
    }

    /** DA-21: amounts under the minimum or over the balance are refused; a valid one sends the SMS code. */
    @Test
    public void withdrawalChecksAmountAndSendsCode() {
        Activity take = openTakeMoney();
        // An amount of 5 is under the minimum and is refused with a toast.
        withdraw(take, "5");
        assertEquals("提现金额需大于10元", DataRoutes.lastToast());
        AppTestSupport.resetButterKnife();
        // An amount of 2000 exceeds the 980.50 balance and is refused before any popup opens.
        withdraw(take, "2000");
        assertEquals("超出可提现金额", DataRoutes.lastToast());
        assertFalse(popup(take).isShowing());
        AppTestSupport.resetButterKnife();
        // An amount of 100 passes both checks, so the popup opens and the code request goes out.
        withdraw(take, "100");
        assertTrue(popup(take).isShowing());
        // The wait needs both the server's drawCash code record and the popup title updated with
        // the mobile.
        AppTestSupport.idleUntil("code sent", () -> api.state().smsCode("13800000000", "drawCash") != null
                && ((TextView) popupView(take, "tv_pop_take_money_title")).getText().toString().startsWith("短信已发送至"));
        assertEquals("短信已发送至13800000000", ((TextView) popupView(take, "tv_pop_take_money_title")).getText().toString());
    }

    /** DA-21: with a balance not above the minimum the popup sends the user to apply for cards. */
    @Test
    public void lowBalanceSuggestsCards() {
        // The balance is lowered to 8.0 in server state before opening, so the screen loads that
        // value. At this balance the popup becomes a prompt whose confirm button routes to the
        // credit card list.
        api.state().userByMobile("13800000000").addProperty("balance", 8.0);
        Activity take = openTakeMoney();
        withdraw(take, "5");
        assertTrue(popup(take).isShowing());
        assertEquals("钱包余额不足10元，快去办卡吧", ((TextView) popupView(take, "tv_pop_take_money_hint")).getText().toString());
        popupView(take, "btn_confirm_take").performClick();
        DataRoutes.assertRoutedTo(take, "/credit_card/CreditCardListActivity");
    }

    /** DA-22: a wrong code is refused; the right one withdraws, clears the form and opens the result. */
    @Test
    public void withdrawalWithCode() {
        Activity take = openTakeMoney();
        withdraw(take, "100");
        AppTestSupport.idleUntil("code sent", () -> api.state().smsCode("13800000000", "drawCash") != null);
        EditText code = (EditText) popupView(take, "ibl_capture");
        // A malformed code is sent on purpose.
        code.setText("00000x");
        popupView(take, "btn_confirm_take").performClick();
        AppTestSupport.idleUntil("refused", () -> "验证码错误".equals(DataRoutes.lastToast()));
        // The server refuses it, and the balance in its state stays 980.5.
        assertEquals(980.5, api.state().userByMobile("13800000000").get("balance").getAsDouble(), 0.001);

        // The real code from server state completes the withdrawal.
        code.setText(api.state().smsCode("13800000000", "drawCash"));
        popupView(take, "btn_confirm_take").performClick();
        AppTestSupport.idleUntil("withdrawn", () -> "提现成功".equals(DataRoutes.lastToast()));
        JsonObject user = api.state().userByMobile("13800000000");
        // The balance becomes 980.5 - 100 = 880.5 and spend becomes 300 + 100 = 400.
        assertEquals(880.5, user.get("balance").getAsDouble(), 0.001);
        assertEquals(400.0, user.get("spend").getAsDouble(), 0.001);
        JsonObject last = null;
        // The loop keeps only the last element, the newest wallet log, which records -100.
        for (JsonElement log : api.state().object("data").getAsJsonArray("walletLogs")) {
            last = log.getAsJsonObject();
        }
        assertEquals(-100.0, last.get("total").getAsDouble(), 0.001);
        // On success the amount box is cleared, the popup closes and the result screen is routed
        // to.
        assertEquals("", text(take, "et_take_amount"));
        assertFalse(popup(take).isShowing());
        Intent result = DataRoutes.assertRoutedTo(take, "/data/TakeMoneyResultActivity");
        assertNotNull(result);
    }

    /** DA-23: the result page closes on "my wallet". */
    @Test
    public void resultPageCloses() {
        // The result page needs no server data; the "my wallet" button finishes it.
        Activity result = DataRoutes.open("/data/TakeMoneyResultActivity", null).get();
        assertTrue(result instanceof TakeMoneyResultActivity);
        assertEquals("提现结果", result.getTitle().toString());
        view(result, "btn_my_wallet").performClick();
        assertTrue(result.isFinishing());
    }

    /** DA-15 and DA-17: after a withdrawal the wallet reloads its amounts and the outcome list. */
    @Test
    public void walletReloadsAfterWithdrawal() {
        // The wallet stays open while the withdrawal runs, so its reload is seen on this same
        // instance.
        Activity wallet = DataRoutes.open("/data/MyWalletActivity", null).get();
        RecyclerView outcome = billList(bill(wallet, 2));
        AppTestSupport.idleUntil("outcome bills", () -> outcome.getAdapter().getItemCount() == 1);
        AppTestSupport.idleUntil("wallet", () -> "980.50".equals(text(wallet, "tv_can_take")));
        Activity take = openTakeMoney();
        withdraw(take, "100");
        AppTestSupport.idleUntil("code sent", () -> api.state().smsCode("13800000000", "drawCash") != null);
        ((EditText) popupView(take, "ibl_capture")).setText(api.state().smsCode("13800000000", "drawCash"));
        popupView(take, "btn_confirm_take").performClick();
        // Without reopening, the wallet shows 880.50 available and 400.00 withdrawn.
        AppTestSupport.idleUntil("wallet reloaded", () -> "880.50".equals(text(wallet, "tv_can_take")));
        assertEquals("400.00", text(wallet, "tv_already_take"));
        // The outcome list grows from one entry to two.
        AppTestSupport.idleUntil("outcome reloaded", () -> outcome.getAdapter().getItemCount() == 2);
        // The new withdrawal sits at the top, in its in-progress state.
        assertEquals("-100.00", rowText(row(outcome, 0), "tv_bill_money"));
        assertEquals("提现中", rowText(row(outcome, 0), "tv_bill_last"));
    }
}
