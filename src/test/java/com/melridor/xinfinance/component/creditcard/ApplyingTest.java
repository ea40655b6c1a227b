/*
 * Robolectric tests of the card application flows, each run against an API server started in setUp
 * and stopped in tearDown. tearDown also clears the static login token, so one test's login does
 * not carry into the next. Screens are opened through the app's routes with CardCatalogueTest.open
 * and driven by clicks on their views. Each test then checks the intent the screen starts next,
 * and the orders and agency persons held in the server state afterwards. Two login mobiles give an
 * identified and an unidentified user. The agency person tests start from the identified user,
 * whose server data holds two agency persons.
 */
package com.melridor.xinfinance.component.creditcard;

import static com.melridor.xinfinance.component.creditcard.CardCatalogueTest.adapter;
import static com.melridor.xinfinance.component.creditcard.CardCatalogueTest.id;
import static com.melridor.xinfinance.component.creditcard.CardCatalogueTest.nextStarted;
import static com.melridor.xinfinance.component.creditcard.CardCatalogueTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.melridor.xinfinance.AppTestSupport;
import com.melridor.xinfinance.commonres.activity.WebActivity;
import com.melridor.xinfinance.commonres.view.InputBoxLayout;
import com.melridor.xinfinance.commonsdk.bean.UserEntity;
import com.melridor.xinfinance.component.creditcard.mvp.ui.activity.ApplyCardPersonListActivity;
import com.melridor.xinfinance.component.creditcard.mvp.ui.activity.ApplyPersonIdentifyActivity;
import com.melridor.xinfinance.component.creditcard.mvp.ui.activity.CreditCardBeforeApplyActivity;
import com.melridor.xinfinance.component.creditcard.mvp.ui.activity.CreditCardInfoActivity;
import com.melridor.xinfinance.component.creditcard.mvp.ui.activity.NoIdentifyApplyCardActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import apistub.ApiStubServer;

/** Applying for a card: for oneself, without identity, or for an agency person. */
@RunWith(RobolectricTestRunner.class)
public class ApplyingTest {
    /**
     * Server for the current test; its state() is read directly to check orders, agency persons
     * and SMS codes.
     */
    private ApiStubServer api;

    @Before
    public void setUp() {
        api = AppTestSupport.startApi();
    }

    @After
    public void tearDown() {
        UserEntity.setToken("");
        api.stop();
    }

    /**
     * Extras for the applicant screens: the bank link, which the before-apply page later passes on
     * as the web page's link, and the card id.
     */
    private static Bundle apply(int cardId) {
        Bundle bundle = new Bundle();
        bundle.putString("bankUrl", "http://bank.example/cmb/apply");
        bundle.putInt("cardId", cardId);
        return bundle;
    }

    /**
     * Orders sit in the server's "mine" object and a new order is appended. Tests record the size
     * before acting and read the new order at that index: a size of 3 before means the new order
     * is at index 3.
     */
    private JsonArray orders() {
        return api.state().object("mine").getAsJsonArray("orders");
    }

    /**
     * ButterKnife-bound click listeners debounce repeated clicks. resetButterKnife follows every
     * click here so that the next click in the same test is not dropped.
     */
    private static void click(Activity activity, int id) {
        activity.getWindow().getDecorView().findViewById(id).performClick();
        AppTestSupport.idleFor(50);
        AppTestSupport.resetButterKnife();
    }

    /**
     * Opens the detail of card type 11 and waits until its name is filled, so the apply buttons
     * act on loaded data rather than an empty screen.
     */
    private CreditCardInfoActivity detail() {
        CreditCardInfoActivity info = open("/credit_card/CreditCardInfoActivity", id(11));
        TextView name = info.findViewById(R.id.tv_credit_card_detail_name);
        AppTestSupport.idleUntil("detail", () -> name.getText().length() > 0);
        return info;
    }

    /** CC-21: "立即申卡" opens the applicant page for an identified user, the name form for one who is not. */
    @Test
    public void applyButtonRoutesByIdentity() {
        AppTestSupport.loginAs(api, "13800000000");
        CreditCardInfoActivity info = detail();
        click(info, R.id.btn__credit_card_detail_personal);
        // The started intent carries cardId 1, while the route's id was 11, so the id asserted
        // here is not the route extra.
        Intent identified = nextStarted(info);
        assertEquals(CreditCardBeforeApplyActivity.class.getName(), identified.getComponent().getClassName());
        assertEquals(1, identified.getIntExtra("cardId", -1));
        // Switching the login while the same screen stays open shows that the target is chosen at
        // click time from the current user.
        AppTestSupport.loginAs(api, "13900000000");
        click(info, R.id.btn__credit_card_detail_personal);
        assertEquals(NoIdentifyApplyCardActivity.class.getName(), nextStarted(info).getComponent().getClassName());
    }

    /** CC-22: "代办" refreshes the user and, identified, opens the list of agency persons. */
    @Test
    public void agencyButtonOpensPersonList() {
        AppTestSupport.loginAs(api, "13800000000");
        CreditCardInfoActivity info = detail();
        click(info, R.id.btn_credit_card_detail_replace);
        Intent next = null;
        // The agency button refreshes the user before it starts anything, so the start comes
        // later; up to 100 calls, each with nextStarted's idleFor(50), wait for it.
        for (int i = 0; i < 100 && next == null; i++) {
            next = nextStarted(info);
        }
        assertNotNull(next);
        assertEquals(ApplyCardPersonListActivity.class.getName(), next.getComponent().getClassName());
    }

    /** CC-40: the applicant agrees, confirms, and the order is made and the bank's page opened. */
    @Test
    public void beforeApplySubmitsOrder() {
        AppTestSupport.loginAs(api, "13800000000");
        CreditCardBeforeApplyActivity page = open("/credit_card/BeforeApplyActivity", apply(1));
        // The applicant name is filled from the identified user's data.
        assertEquals("张三", ((TextView) page.findViewById(R.id.tv_user_name)).getText().toString());
        // Order matters: the agreement box is ticked before next step is pressed, and yes then
        // confirms.
        click(page, R.id.iv_check);
        click(page, R.id.btn_next_step);
        click(page, R.id.yes);
        // The lambda cannot assign a local, so the intent goes into a one-element array.
        // nextStarted removes the intent it returns, so the intent must be kept from the call that
        // found it.
        Intent[] web = new Intent[1];
        AppTestSupport.idleUntil("bank page", () -> (web[0] = nextStarted(page)) != null);
        assertEquals(WebActivity.class.getName(), web[0].getComponent().getClassName());
        assertEquals("http://bank.example/cmb/apply", web[0].getStringExtra("link"));
        // The last order is the one just made; its name comes from the user and its card name from
        // card 1.
        JsonObject order = orders().get(orders().size() - 1).getAsJsonObject();
        assertEquals("张三", order.get("realname").getAsString());
        assertEquals("招商银行信用卡", order.get("creditCardName").getAsString());
    }

    /** CC-41: a user without identity applies under the name he types. */
    @Test
    public void noIdentityApplicationUsesTypedName() {
        AppTestSupport.loginAs(api, "13900000000");
        // Count taken before the screen opens, so the new order's index is known.
        int before = orders().size();
        NoIdentifyApplyCardActivity page = open("/credit_card/NoIdentifyApplyCardActivity", apply(2));
        ((EditText) page.findViewById(R.id.et_user_name)).setText(" 李 明 ");
        click(page, R.id.btn_next_step);
        click(page, R.id.yes);
        // Waits for exactly one new order, appended at index before.
        AppTestSupport.idleUntil("order", () -> orders().size() == before + 1);
        // The name typed with spaces is stored without them; the order's mobile is the login's
        // own.
        assertEquals("李明", orders().get(before).getAsJsonObject().get("realname").getAsString());
        assertEquals("13900000000", orders().get(before).getAsJsonObject().get("mobile").getAsString());
    }

    /**
     * Logs in the identified user, opens the list and waits until both of that user's agency
     * persons are loaded. The tests below rely on these two rows.
     */
    private ApplyCardPersonListActivity personList() {
        AppTestSupport.loginAs(api, "13800000000");
        ApplyCardPersonListActivity list = open("/credit_card/ApplyCardPersonListActivity", apply(1));
        AppTestSupport.idleUntil("persons", () -> adapter(list, R.id.rv_person_list).getData().size() == 2);
        return list;
    }

    /** CC-44: the user's agency persons are listed; a search narrows them. */
    @Test
    public void personListAndSearch() {
        ApplyCardPersonListActivity list = personList();
        ((EditText) list.findViewById(R.id.et_search)).setText("赵六");
        // Typing into the search box alone narrows the list to the one matching person; no button
        // is pressed.
        AppTestSupport.idleUntil("search", () -> adapter(list, R.id.rv_person_list).getData().size() == 1);
    }

    /**
     * Robolectric runs no real layout pass, so the list is measured and laid out at a fixed 1080
     * by 4000. Without that, findViewHolderForAdapterPosition finds no holder and the click would
     * throw.
     */
    private static void clickRow(RecyclerView rows, int position) {
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 4000);
        rows.findViewHolderForAdapterPosition(position).itemView.performClick();
        AppTestSupport.idleFor(50);
    }

    /** CC-46: in manage mode, a selected person is deleted after the confirmation. */
    @Test
    public void manageModeDeletesSelected() {
        ApplyCardPersonListActivity list = personList();
        // toolbar_right switches to manage mode, so the row tap below selects the person instead
        // of opening the applicant page, as it does in personTapOpensApplicantPage.
        click(list, R.id.toolbar_right);
        clickRow(list.findViewById(R.id.rv_person_list), 0);
        click(list, R.id.btn_delete);
        click(list, R.id.yes);
        AppTestSupport.idleUntil("deleted", () -> adapter(list, R.id.rv_person_list).getData().size() == 1);
        // The server state confirms the delete: its 2 agency persons become 1.
        assertEquals(1, api.state().object("creditcard").getAsJsonArray("agencies").size());
    }

    /** CC-47: "+新增办卡人" opens the form for a new agency person. */
    @Test
    public void addPersonOpensForm() {
        ApplyCardPersonListActivity list = personList();
        click(list, R.id.btn_add);
        Intent[] next = new Intent[1];
        // Same array trick as in beforeApplySubmitsOrder, since the start follows an asynchronous
        // step.
        AppTestSupport.idleUntil("form", () -> (next[0] = nextStarted(list)) != null);
        assertEquals(ApplyPersonIdentifyActivity.class.getName(), next[0].getComponent().getClassName());
    }

    /** CC-48: a tap on a person opens the applicant page for that person. */
    @Test
    public void personTapOpensApplicantPage() {
        ApplyCardPersonListActivity list = personList();
        clickRow(list.findViewById(R.id.rv_person_list), 0);
        Intent next = nextStarted(list);
        assertEquals(CreditCardBeforeApplyActivity.class.getName(), next.getComponent().getClassName());
        // The tapped person travels to the applicant page as a parcelable under "personInfo".
        assertNotNull(next.getParcelableExtra("personInfo"));
    }

    /**
     * InputBoxLayout wraps an EditText, and text goes straight into it.
     */
    private static void type(Activity activity, int boxId, String text) {
        ((InputBoxLayout) activity.findViewById(boxId)).getEt_content().setText(text);
    }

    /** CC-51, CC-52: a code is sent to the person's mobile; with it the person is added and the order made for him. */
    @Test
    public void newPersonWithCodeGetsOrder() {
        AppTestSupport.loginAs(api, "13800000000");
        int before = orders().size();
        ApplyPersonIdentifyActivity form = open("/credit_card/ApplyPersonIdentify", apply(1));
        type(form, R.id.ibl_realname, "孙七");
        // The mobile is typed with spaces, but the code is looked up under the digits alone, so
        // the form sends it without spaces.
        type(form, R.id.ibl_login_phone, "137 1234 5678");
        click(form, R.id.tv_send_phone_code);
        // Once sending has happened, the code is read from the server's record for that mobile and
        // the "app_agency" purpose, then typed back as a user would.
        AppTestSupport.idleUntil("code sent", () -> api.state().smsCode("13712345678", "app_agency") != null);
        type(form, R.id.ibl_login_capture, api.state().smsCode("13712345678", "app_agency"));
        click(form, R.id.btn_confirm_save);
        AppTestSupport.idleUntil("order", () -> orders().size() == before + 1);
        assertEquals("孙七", orders().get(before).getAsJsonObject().get("realname").getAsString());
        // Two existing agency persons plus the new one make 3.
        assertEquals(3, api.state().object("creditcard").getAsJsonArray("agencies").size());
    }

    /** CC-52 (error path): a wrong code adds nobody and makes no order. */
    @Test
    public void wrongCodeAddsNobody() {
        AppTestSupport.loginAs(api, "13800000000");
        int before = orders().size();
        ApplyPersonIdentifyActivity form = open("/credit_card/ApplyPersonIdentify", apply(1));
        type(form, R.id.ibl_realname, "孙七");
        type(form, R.id.ibl_login_phone, "137 1234 5678");
        type(form, R.id.ibl_login_capture, "000000");
        click(form, R.id.btn_confirm_save);
        // A failed check changes nothing observable, so a fixed idle stands in for a condition
        // wait before asserting that both counts are unchanged.
        AppTestSupport.idleFor(500);
        assertEquals(2, api.state().object("creditcard").getAsJsonArray("agencies").size());
        assertEquals(before, orders().size());
    }

    /** CC-49: the form shows the applicant advert (type 2); a tap opens its web page. */
    @Test
    public void formAdvertOpensItsPage() {
        AppTestSupport.loginAs(api, "13800000000");
        ApplyPersonIdentifyActivity form = open("/credit_card/ApplyPersonIdentify", apply(1));
        View advert = form.findViewById(R.id.aiv_apply_person_identify);
        // The advert gets its click listener only once its data has loaded, so that is what the
        // test waits for.
        AppTestSupport.idleUntil("advert", advert::hasOnClickListeners);
        advert.performClick();
        Intent web = nextStarted(form);
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        // A type 2 advert's link carries the login token appended as a query parameter.
        assertTrue(web.getStringExtra("link").startsWith("http://h5.example/guide?token="));
    }
}
