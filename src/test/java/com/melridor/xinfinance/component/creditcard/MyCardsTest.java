/*
 * Robolectric tests that drive the credit-card list, detail and add screens against a stub API
 * server, then check both the screens and the stub's stored "creditcard" state. Before each test
 * setUp starts a fresh stub and logs a user in, and after it tearDown clears the token and stops
 * the stub, so tests share no data. Screens are opened by route through helpers shared from
 * CardCatalogueTest. The helpers here wait until a screen's data has loaded before a test touches
 * its views. Clicks go through one helper that also idles the main looper after each tap.
 */
package com.melridor.xinfinance.component.creditcard;

import static com.melridor.xinfinance.component.creditcard.CardCatalogueTest.adapter;
import static com.melridor.xinfinance.component.creditcard.CardCatalogueTest.id;
import static com.melridor.xinfinance.component.creditcard.CardCatalogueTest.nextStarted;
import static com.melridor.xinfinance.component.creditcard.CardCatalogueTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.melridor.xinfinance.AppTestSupport;
import com.melridor.xinfinance.commonsdk.bean.UserEntity;
import com.melridor.xinfinance.component.creditcard.mvp.ui.activity.AddCreditCardActivity;
import com.melridor.xinfinance.component.creditcard.mvp.ui.activity.AddCreditCardListActivity;
import com.melridor.xinfinance.component.creditcard.mvp.ui.activity.AddCreditCardListDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import apistub.ApiStubServer;

/** The user's own credit cards and their repayment reminders. */
@RunWith(RobolectricTestRunner.class)
public class MyCardsTest {
    /**
     * Stub for the current test; its state() is the JSON the screens read and write, so saved,
     * deleted and added cards are asserted there directly.
     */
    private ApiStubServer api;

    @Before
    public void setUp() {
        api = AppTestSupport.startApi();
        // Every screen opened in this class therefore sees a logged-in user.
        AppTestSupport.loginAs(api, "13800000000");
    }

    @After
    public void tearDown() {
        // The token is set through a static call, so it is cleared here to keep one test's login
        // out of the next.
        UserEntity.setToken("");
        api.stop();
    }

    /**
     * Looks the view up from the window's decor view rather than the content view, so any view in
     * the activity window is reachable. It then idles 50 ms so posted work and stub replies can
     * run, and calls resetButterKnife before the next lookup. An id not in the window fails with a
     * NullPointerException.
     */
    private static void click(Activity activity, int id) {
        activity.getWindow().getDecorView().findViewById(id).performClick();
        AppTestSupport.idleFor(50);
        AppTestSupport.resetButterKnife();
    }

    /**
     * Scans the stub's myCards array and returns the first card with the given id, or null when
     * none matches; deleteRemovesCard relies on that null. The array is read afresh from state on
     * each pass, so changes made by requests are seen.
     */
    private JsonObject myCard(int id) {
        for (int i = 0; i < api.state().object("creditcard").getAsJsonArray("myCards").size(); i++) {
            JsonObject card = api.state().object("creditcard").getAsJsonArray("myCards").get(i).getAsJsonObject();
            if (card.get("id").getAsInt() == id) {
                return card;
            }
        }
        return null;
    }

    private AddCreditCardListActivity list() {
        AddCreditCardListActivity list = open("/credit_card/AddCreditCardListActivity", new Bundle());
        // The wait ends only once the adapter holds exactly three rows; with a different stub seed
        // the condition would never be met.
        AppTestSupport.idleUntil("my cards", () -> adapter(list, R.id.rv_add_credit_card_list).getData().size() == 3);
        return list;
    }

    /** CC-50: the list shows the user's cards with the card's last digits. */
    @Test
    public void listShowsOwnCards() {
        AddCreditCardListActivity list = list();
        RecyclerView rows = list.findViewById(R.id.rv_add_credit_card_list);
        // A RecyclerView binds no view holders until it is measured and laid out; the exact
        // 1080×6000 size is tall enough that the rows used get holders, so
        // findViewHolderForAdapterPosition is not null.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 6000);
        String no = ((TextView) rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_item_add_credit_card_list_no)).getText().toString();
        // The text is passed as the failure message so a mismatch shows what was rendered; the
        // pattern needs the prefix followed by exactly four digits.
        assertTrue(no, no.matches("尾号\\d{4}"));
    }

    /** CC-61: a tap on a card opens its detail with its id. */
    @Test
    public void cardTapOpensDetail() {
        AddCreditCardListActivity list = list();
        RecyclerView rows = list.findViewById(R.id.rv_add_credit_card_list);
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 6000);
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = nextStarted(list);
        assertEquals(AddCreditCardListDetailActivity.class.getName(), next.getComponent().getClassName());
        // -1 is the default for a missing extra, so this fails both when no id is sent and when it
        // is not positive.
        assertTrue(next.getIntExtra("id", -1) > 0);
    }

    /** CC-63: "添加" opens the add screen for an identified user and closes the list. */
    @Test
    public void addOpensAddScreen() {
        AddCreditCardListActivity list = list();
        click(list, R.id.tv_add_credit_card_list);
        assertEquals(AddCreditCardActivity.class.getName(), nextStarted(list).getComponent().getClassName());
        // Adding must also close the list, not just start the add screen.
        assertTrue(list.isFinishing());
    }

    private AddCreditCardListDetailActivity detail(int id) {
        // The id bundle comes from CardCatalogueTest.id; a non-empty bank name marks that the
        // detail reply has been bound to the views.
        AddCreditCardListDetailActivity detail = open("/credit_card/AddCreditCardListDetailActivity", id(id));
        TextView bank = detail.findViewById(R.id.tv_add_credit_card_list_detail_bank);
        AppTestSupport.idleUntil("card detail", () -> bank.getText().length() > 0);
        return detail;
    }

    /** CC-62: the detail shows the bank, the masked number, the days and the reminder switch. */
    @Test
    public void detailShowsCard() {
        AddCreditCardListDetailActivity detail = detail(1);
        assertEquals("招商银行", ((TextView) detail.findViewById(R.id.tv_add_credit_card_list_detail_bank)).getText().toString());
        assertEquals("6225********1234", ((TextView) detail.findViewById(R.id.tv_add_credit_card_list_detail_no)).getText().toString());
        assertEquals("每月23号", ((TextView) detail.findViewById(R.id.tv_add_credit_card_list_detail_repay)).getText().toString());
        assertTrue(((CheckBox) detail.findViewById(R.id.cb_add_credit_card_list_detail_remind)).isChecked());
    }

    /** CC-65: a changed remark and reminder switch are saved and the detail closes. */
    @Test
    public void editSavesCard() {
        AddCreditCardListDetailActivity detail = detail(1);
        ((EditText) detail.findViewById(R.id.et_add_credit_card_list_detail_ps)).setText("工资卡");
        ((CheckBox) detail.findViewById(R.id.cb_add_credit_card_list_detail_remind)).setChecked(false);
        // Finishing is the sign the save request was answered, so the stub is read only after it.
        click(detail, R.id.btn_add_credit_card_list_detail_confirm);
        AppTestSupport.idleUntil("saved", detail::isFinishing);
        assertEquals("工资卡", myCard(1).get("remark").getAsString());
        // An unchecked reminder switch is stored as isNotice 0.
        assertEquals(0, myCard(1).get("isNotice").getAsInt());
    }

    /** CC-66: "删除" and "yes" delete the card and close the detail. */
    @Test
    public void deleteRemovesCard() {
        AddCreditCardListDetailActivity detail = detail(2);
        click(detail, R.id.btn_add_credit_card_list_detail_del);
        // The first click only opens the confirm dialog; "yes" sends the delete.
        click(detail, R.id.yes);
        AppTestSupport.idleUntil("deleted", detail::isFinishing);
        // A null from myCard means the stub no longer holds card 2.
        assertEquals(null, myCard(2));
    }

    /** CC-60, CC-64: the bank picker lists the banks of /bankcard/init_auth_card; with a bank and a number the card is added. */
    @Test
    public void addCardWithPickedBank() {
        AddCreditCardActivity add = open("/credit_card/AddCreditCardActivity", new Bundle());
        // Counted first so the new card is expected at index before, appended at the end.
        int before = api.state().object("creditcard").getAsJsonArray("myCards").size();
        // With no bank and no number the add button starts disabled.
        assertFalse(add.findViewById(R.id.btn_add_credit).isEnabled());
        // A one-element array lets the lambda hand the dialog out, since captured locals must be
        // effectively final.
        android.app.Dialog[] picker = new android.app.Dialog[1];
        AppTestSupport.idleUntil("bank picker", () -> {
            // The click is repeated inside the wait because the picker may not appear until the
            // bank list has loaded; each try checks the latest dialog and whether it is showing.
            click(add, R.id.rl_add_credit_card_bank);
            picker[0] = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            return picker[0] != null && picker[0].isShowing();
        });
        android.widget.ListView banks = findList(picker[0].getWindow().getDecorView());
        assertTrue(banks.getAdapter().getCount() > 1);
        // Position 1 is picked; the count check above makes sure it exists.
        banks.performItemClick(null, 1, 1);
        picker[0].findViewById(R.id.picker_confirm).performClick();
        String bank = ((TextView) add.findViewById(R.id.tv_add_credit_card_bank)).getText().toString();
        assertEquals(banks.getAdapter().getItem(1), bank);
        ((EditText) add.findViewById(R.id.et_add_credit_card_no)).setText("6222 0000 1111 2222");
        assertTrue(add.findViewById(R.id.btn_add_credit).isEnabled());
        click(add, R.id.btn_add_credit);
        AppTestSupport.idleUntil("added", add::isFinishing);
        JsonArray cards = api.state().object("creditcard").getAsJsonArray("myCards");
        assertEquals(before + 1, cards.size());
        assertEquals(bank, cards.get(before).getAsJsonObject().get("bankName").getAsString());
        // After adding, the add screen starts the list again.
        assertEquals(AddCreditCardListActivity.class.getName(), nextStarted(add).getComponent().getClassName());
    }

    /**
     * Depth-first search of a view tree that returns the first ListView in child order, or null;
     * the picker's list is found by type because no id is used for it here.
     */
    private static android.widget.ListView findList(View view) {
        if (view instanceof android.widget.ListView) {
            return (android.widget.ListView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                android.widget.ListView found = findList(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
