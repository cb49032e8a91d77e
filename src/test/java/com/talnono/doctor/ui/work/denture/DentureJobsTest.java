/*
 * Drives the denture ordering screens under Robolectric, starting each test from login and the
 * work tab's tile, or from an Intent, and checking both on-screen text and the records kept by
 * Backend. The helpers chain together: dentureList logs in and waits for products, shop, cart and
 * orderList build on it, and settleAll and orderDetails take a screen those return. Results of
 * screens started for a result are handed back by hand with receiveResult, using the request
 * intent peeked before the next screen is taken. Most waits use Backend.until with a condition
 * instead of a fixed delay.
 */
package com.talnono.doctor.ui.work.denture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.talnono.doctor.Backend.record;
import static com.talnono.doctor.Screens.closeScreens;
import static com.talnono.doctor.Screens.clickForToast;
import static com.talnono.doctor.Screens.find;
import static com.talnono.doctor.Screens.idle;
import static com.talnono.doctor.Screens.intent;
import static com.talnono.doctor.Screens.next;
import static com.talnono.doctor.Screens.open;
import static com.talnono.doctor.Screens.pick;
import static com.talnono.doctor.Screens.row;
import static com.talnono.doctor.Screens.rows;
import static com.talnono.doctor.Screens.started;
import static com.talnono.doctor.Screens.tapTile;
import static com.talnono.doctor.Screens.text;
import static com.talnono.doctor.Screens.toast;
import static com.talnono.doctor.Screens.type;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.talnono.doctor.Backend;
import com.talnono.doctor.R;
import com.talnono.doctor.Screens;
import com.talnono.doctor.base.AppApplication;
import com.talnono.doctor.eBean.denture.DentureListBean;
import com.talnono.doctor.ui.MainActivity;
import com.talnono.doctor.ui.vip.VipManagerActivity;
import com.uuzuche.lib_zxing.activity.CaptureActivity;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * The jobs of denture ordering, each started where the user starts it: the work tab's
 * "义齿/种植" tile after logging in (the consultations, which nothing opens, from an Intent), then
 * the screens it opens, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class DentureJobsTest {

    /**
     * Runs before every test, so each test starts from the same backend data and no record written
     * by an earlier test is seen.
     */
    @Before
    public void setUp() {
        Backend.reset();
    }

    @After
    public void tearDown() {
        // Closes the screens a test opened, so no screen from one test is still running when the
        // next test starts.
        closeScreens();
    }

    // ---- helpers ----------------------------------------------------------------------------

    /** Whether a dialog on screen shows that text. */
    private static boolean dialogShows(String text) {
        // The shadow list holds every dialog that has been shown, including ones dismissed since,
        // so the isShowing check below skips those.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // Searches the dialog's whole view tree from its decor view, so a match is found
            // however deeply the text view is nested in the dialog's layout.
            View decor = dialog.getWindow().getDecorView();
            // A dialog counts only if it is still showing and some TextView in it has exactly this
            // text; a partial match does not count.
            if (dialog.isShowing() && find(decor, v -> v instanceof TextView && text.equals(text(v))) != null) {
                return true;
            }
        }
        // Also reached when no dialog has been shown at all.
        return false;
    }

    /**
     * Reads one member of the first backend record of a table whose field equals value, as a
     * string, for comparing against a plain expected value.
     */
    private static String field(String key, String field, String value, String wanted) {
        JsonObject o = record(key, field, value);
        // Gives null both when no record matches and when the wanted member holds JSON null, so
        // assertNull cannot tell those two cases apart.
        return o == null || o.get(wanted).isJsonNull() ? null : o.get(wanted).getAsString();
    }

    /** Logs in and taps the work tab's "义齿/种植" tile, once the account's clinics or doctors are kept. */
    private DentureListActivity dentureList(boolean doctor) {
        // The flag picks the account: true logs in as a doctor, false as a manager, and each later
        // step checks the matching list.
        MainActivity main = Backend.login(doctor);
        // A doctor waits for stored clinics and a manager for stored doctors, so the tile is
        // tapped only once that list is loaded.
        Backend.until(() -> doctor ? !AppApplication.getClinics().isEmpty() : !AppApplication.getDocotors().isEmpty());
        tapTile(main, "义齿/种植");
        // next returns the screen that main started, so the tile tap must have started
        // DentureListActivity.
        DentureListActivity list = next(main, DentureListActivity.class);
        ListView products = list.findViewById(R.id.fg_d_pro_listView);
        // Returns only once the product list has an adapter with at least one row, so callers can
        // click row 0 at once.
        Backend.until(() -> products.getAdapter() != null && products.getAdapter().getCount() > 0);
        return list;
    }

    /** The order form of the first product, its scan prompt put off ("稍后"). */
    private DentureShopActivity shop(boolean doctor) {
        DentureListActivity list = dentureList(doctor);
        // Looks the list view up again because dentureList returns only the activity.
        ListView products = list.findViewById(R.id.fg_d_pro_listView);
        // Clicks the first product with a freshly built row view at position 0 and id 0, the same
        // values the list would pass on a real tap.
        products.performItemClick(products.getAdapter().getView(0, null, products), 0, 0);
        DentureShopActivity shop = next(list, DentureShopActivity.class);
        // Dismisses the prompt dialog the shop shows on opening with its cancel button, so the
        // form below is free to use.
        ShadowDialog.getLatestDialog().findViewById(R.id.dg_toast_cancel).performClick();
        return shop;
    }

    /** The cart opened from the denture list's cart icon; a doctor picks the clinic (11, the first). */
    private DentureShoppingCartActivity cart(boolean doctor, int packages) {
        DentureListActivity list = dentureList(doctor);
        // base_title_image2 opens the cart, while base_title_image opens the order list (see
        // orderList).
        list.findViewById(R.id.base_title_image2).performClick();
        DentureShoppingCartActivity cart = next(list, DentureShoppingCartActivity.class);
        if (doctor) {
            // Only a doctor picks a clinic; for a manager the cart loads without this step.
            cart.findViewById(R.id.ac_denture_shopping_cart_clinic).performClick();
            pick(0);
        }
        ListView rows = cart.findViewById(R.id.ac_denture_shopping_cart_list);
        // Waits until the cart holds exactly the expected number of packages, so a count that is
        // too high or too low keeps waiting instead of passing.
        Backend.until(() -> rows.getAdapter().getCount() == packages);
        return cart;
    }

    private static View cartRow(DentureShoppingCartActivity cart, int index) {
        ListView rows = cart.findViewById(R.id.ac_denture_shopping_cart_list);
        // Lets pending layout finish first, or the list may not have created the child views yet.
        idle();
        // A ListView holds child views only for visible rows, so the adapter position is offset by
        // the first visible one; for example, index 1 with first visible 0 gives child 1.
        return rows.getChildAt(index - rows.getFirstVisiblePosition());
    }

    /** Selects every package of the cart and settles: the confirm screen, once it shows the sum. */
    private DentureConfirmOrderActivity settleAll(DentureShoppingCartActivity cart) {
        // Taps the select-all area rather than a checkbox; a second tap clears the selection
        // again, as cartSelectEditAndSettle shows.
        cart.findViewById(R.id.ac_denture_shopping_cart_check_all_layout).performClick();
        // Settles pending work so the select-all change takes effect before settling.
        idle();
        cart.findViewById(R.id.ac_denture_shopping_cart_settlement).performClick();
        DentureConfirmOrderActivity confirm = next(cart, DentureConfirmOrderActivity.class);
        // The bottom bar is shown only after the order data arrives, so this waits for the confirm
        // screen to be filled in.
        Backend.until(() -> confirm.findViewById(R.id.ac_d_confirm_order_bottom).isShown());
        return confirm;
    }

    /** Types the code into the scanner stand-in and hands its result to the screen that asked. */
    private void scan(Activity from, String code) {
        // Peeks the request before next takes the scanner, so its intent and request code are
        // still at hand for receiveResult.
        Intent asked = shadowOf(from).peekNextStartedActivityForResult().intent;
        CaptureActivity scanner = next(from, CaptureActivity.class);
        // Enters the code in the scanner's text field instead of reading a camera image.
        type(scanner, R.id.stub_capture_code, code);
        scanner.findViewById(R.id.stub_capture_confirm).performClick();
        // Results are not passed back between screens on their own here, so the scanner's result
        // code and intent are handed to the asking screen by hand.
        shadowOf(from).receiveResult(asked, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
    }

    /** The order list opened from the denture list's order icon, showing that many orders. */
    private DentureOrderListActivity orderList(int orders) {
        // Always logs in as a doctor.
        DentureListActivity list = dentureList(true);
        list.findViewById(R.id.base_title_image).performClick();
        DentureOrderListActivity orderList = next(list, DentureOrderListActivity.class);
        RecyclerView rows = orderList.findViewById(R.id.ac_d_order_list_listView);
        // Waits until the recycler shows exactly that many order rows.
        Backend.until(() -> rows(rows) == orders);
        return orderList;
    }

    private DOrderDetailsActivity orderDetails(DentureOrderListActivity orderList, int index) {
        // Opens the order at this row position of the list.
        row(orderList.findViewById(R.id.ac_d_order_list_listView), index).performClick();
        DOrderDetailsActivity details = next(orderList, DOrderDetailsActivity.class);
        // The status text starts as the bare prefix, so it gets longer only once the order's
        // status has been loaded.
        Backend.until(() -> text(details, R.id.ac_d_order_details_status).length() > "订单状态：".length());
        return details;
    }

    // ---- jobs -------------------------------------------------------------------------------

    /** The work tile lists the fixed dentures; tapping one opens the shop with it. */
    @Test
    public void browseDenturesAndOpenOne() {
        // Each click that follows uses a newly built row view, so the assertions read the
        // adapter's data, not views already laid out.
        DentureListActivity list = dentureList(true);
        ListView products = list.findViewById(R.id.fg_d_pro_listView);
        // Two products are listed, one row for each.
        assertEquals(2, products.getAdapter().getCount());
        View first = products.getAdapter().getView(0, null, products);
        assertEquals("氧化锆 全瓷冠", text(first, R.id.item_d_product_name));
        assertEquals("品牌：威兰德", text(first, R.id.item_d_product_brand));
        assertEquals("￥800", text(first, R.id.item_d_product_price));

        // Clicks the second product, at position 1 with id 1.
        products.performItemClick(products.getAdapter().getView(1, null, products), 1, 1);
        // started reads the intent the list started, so the picked product can be checked without
        // opening the shop.
        Intent shop = started(list, DentureShopActivity.class);
        DentureListBean picked = (DentureListBean) shop.getSerializableExtra(DentureShopActivity.DENTURE_INFO);
        // The second product's spec id is 21.
        assertEquals("21", picked.getDentureSpec_id());
        // The type extra arrives as the string 0.
        assertEquals("0", shop.getStringExtra(DentureShopActivity.DENTURE_TYPE));
    }

    /**
     * The order form's checks (clinic, count, message, package), the patient picked, the
     * package scanned (a used one refused), a message left, the preview, and the cart.
     */
    @Test
    public void buildAnOrderAndAddItToTheCart() {
        DentureShopActivity shop = shop(true);
        View next = shop.findViewById(R.id.ac_denture_shop_next);

        // The first refusal is the clinic check, because nothing has been filled in yet.
        clickForToast(next, "请选择诊所");
        // For a doctor the doctor_check row is the clinic picker, and pick(0) takes the first
        // clinic offered.
        shop.findViewById(R.id.fg_d_custom_doctor_check).performClick();
        pick(0);
        assertEquals("阳光口腔诊所", text(shop, R.id.fg_d_custom_doctor_name));
        // With a clinic chosen, the next refusal is the missing count.
        clickForToast(next, "请输入要购买的义齿数量");

        shop.findViewById(R.id.fg_d_custom_patient_check).performClick();
        // Peeked before next takes the member screen, for the same reason as in scan.
        Intent asked = shadowOf(shop).peekNextStartedActivityForResult().intent;
        VipManagerActivity patients = next(shop, VipManagerActivity.class);
        RecyclerView members = patients.findViewById(R.id.lv);
        // Waits until the member list has rows before tapping the first member.
        Backend.until(() -> rows(members) > 0);
        row(members, 0).performClick();
        // Hands the picked member back to the shop, as scan does for a code.
        shadowOf(shop).receiveResult(asked, shadowOf(patients).getResultCode(), shadowOf(patients).getResultIntent());
        // Kept to check later that the cart record names this same member.
        String patientId = shadowOf(patients).getResultIntent().getStringExtra("patientId");

        type(shop, R.id.fg_d_custom_tooth_num_edit, "2");
        // The price follows the typed count: 800 a unit times 2 gives 1600.0, and the count is
        // shown in brackets.
        assertEquals("应付金额：￥1600.0(2颗)", text(shop, R.id.ac_denture_shop_price));
        next.performClick();
        idle();
        // The first press of next moves to the message step, whose title is checked here.
        assertEquals("医生说明", text(shop, R.id.title_text));
        View send = shop.findViewById(R.id.leave_send);
        // Sending with an empty input is refused with a toast.
        clickForToast(send, "留言内容不能为空");

        next.performClick();
        idle();
        // A second press of next reaches the last step, where the button is relabelled and the
        // form is not sent yet.
        assertEquals("加入购物车", text(next));
        // Adding to the cart is refused until a package code has been scanned.
        clickForToast(next, "请先扫描二维码");

        shop.findViewById(R.id.base_title_image).performClick();
        // DP1002 is refused because the backend has it as used; DP1001 is then accepted.
        scan(shop, "DP1002");
        Backend.until(() -> "此二维码已被使用，请更换新的二维码".equals(toast()));
        shop.findViewById(R.id.base_title_image).performClick();
        scan(shop, "DP1001");
        Backend.until(() -> "扫描成功，二维码可正常使用".equals(toast()));

        // Goes back one step, to the message step, so a message can be left now that a package is
        // known.
        shop.findViewById(R.id.title_back).performClick();
        idle();
        type(shop, R.id.leave_input, "咬合偏紧，请调整");
        send.performClick();
        RecyclerView messages = shop.findViewById(R.id.leave_list);
        Backend.until(() -> messages.getAdapter().getItemCount() == 1);
        // The message is stored against the scanned package DP1001, so the scan has to come before
        // sending.
        assertEquals("咬合偏紧，请调整", field("denture_messages", "package_id", "DP1001", "content"));

        next.performClick();
        idle();
        // The next press shows the order preview, with the unit price and the count.
        assertEquals("确认订单", text(shop, R.id.title_text));
        assertEquals("￥800 x2", text(shop, R.id.fg_d_order_denture_num));
        assertEquals("阳光口腔诊所", text(shop, R.id.fg_d_order_clinic_name));
        clickForToast(next, "购物车添加成功");
        // The cart record is keyed by the scanned package and holds the clinic, the member and the
        // count of the first suit.
        JsonObject added = record("denture_carts", "package_id", "DP1001");
        assertEquals("11", added.get("clinic_id").getAsString());
        assertEquals(patientId, added.get("customer_id").getAsString());
        assertEquals("2", added.getAsJsonArray("suits").get(0).getAsJsonObject().get("quantity").getAsString());
    }

    /** The order form for a manager: the clinic is the manager's own; the doctor must be picked. */
    @Test
    public void managerPicksTheDoctorOnTheOrderForm() {
        // Starts the order form as a manager.
        DentureShopActivity shop = shop(false);
        View next = shop.findViewById(R.id.ac_denture_shop_next);
        // The count is typed first, so the doctor check is the first refusal met.
        type(shop, R.id.fg_d_custom_tooth_num_edit, "1");
        clickForToast(next, "请选择医生");
        // For a manager the same doctor_check row lists doctors, and pick(0) takes the first one.
        shop.findViewById(R.id.fg_d_custom_doctor_check).performClick();
        pick(0);
        assertEquals("王医生", text(shop, R.id.fg_d_custom_doctor_name));
        next.performClick();
        idle();
        assertEquals("医生说明", text(shop, R.id.title_text));
    }

    /**
     * The doctor's cart of the chosen clinic; select one, all, none; settling nothing is
     * refused; in edit mode a suit's quantity (minus stops at 0) and deleting a package; settle.
     */
    @Test
    public void cartSelectEditAndSettle() {
        DentureShoppingCartActivity cart = cart(true, 2);
        View settle = cart.findViewById(R.id.ac_denture_shopping_cart_settlement);
        // Row 0 shows the member's name and its suit at 800 times 2; the price text has two spaces
        // before the x.
        assertEquals("为 张三 定制", text(cartRow(cart, 0).findViewById(R.id.item_d_cart_list_patient)));
        assertEquals("￥800  x2", text(cartRow(cart, 0).findViewById(R.id.item_d_order_list_time)));
        // Settling with nothing selected is refused.
        clickForToast(settle, "请选择要结算的订单");

        ((CheckBox) cartRow(cart, 0).findViewById(R.id.item_d_cart_list_checkBox)).performClick();
        // The settle button counts the selected packages: one box ticked gives 1.
        assertEquals("结算(1)", text(settle));
        View all = cart.findViewById(R.id.ac_denture_shopping_cart_check_all_layout);
        // Select-all selects both packages, then a second tap clears them back to 0.
        all.performClick();
        assertEquals("结算(2)", text(settle));
        idle();
        all.performClick();
        assertEquals("结算(0)", text(settle));
        idle();

        // Tapping the title text puts the rows into edit mode, where a suit can be tapped to
        // change its count.
        cart.findViewById(R.id.base_title_text).performClick();
        idle();
        ListView suits = cartRow(cart, 0).findViewById(R.id.item_d_cart_list_pro);
        suits.performItemClick(suits.getAdapter().getView(0, null, suits), 0, 0);
        // The count dialog starts at the suit's current quantity, 2.
        Dialog number = ShadowDialog.getLatestDialog();
        number.findViewById(R.id.dg_num_cut).performClick();
        number.findViewById(R.id.dg_num_cut).performClick();
        // Two presses of minus take 2 down to 0.
        assertEquals("0", text(number, R.id.dg_num_edit));
        // Minus at 0 is refused, so the count never goes below 0.
        clickForToast(number.findViewById(R.id.dg_num_cut), "已经没啦，不能再减了哦！");
        // Three presses of plus from 0 give 3, which the row shows once it is saved.
        for (int i = 0; i < 3; i++) {
            number.findViewById(R.id.dg_num_add).performClick();
        }
        clickForToast(number.findViewById(R.id.dg_num_confirm), "修改成功");
        Backend.until(() -> "￥800  x3".equals(text(cartRow(cart, 0).findViewById(R.id.item_d_order_list_time))));

        // Deletes the second package, which the backend holds as DP1004.
        clickForToast(cartRow(cart, 1).findViewById(R.id.item_d_cart_list_delete), "删除成功");
        ListView rows = cart.findViewById(R.id.ac_denture_shopping_cart_list);
        Backend.until(() -> rows.getAdapter().getCount() == 1);
        // The cart record for DP1004 is gone from the backend as well as from the list.
        assertNull(record("denture_carts", "package_id", "DP1004"));

        // The title text is tapped again before a package is selected and settled.
        cart.findViewById(R.id.base_title_text).performClick();
        ((CheckBox) cartRow(cart, 0).findViewById(R.id.item_d_cart_list_checkBox)).performClick();
        settle.performClick();
        Intent confirm = started(cart, DentureConfirmOrderActivity.class);
        // Only the one package left, DP1003, is passed on to settle.
        assertEquals("DP1003", confirm.getStringExtra(DentureConfirmOrderActivity.PACKAGE_IDS));
    }

    /** Back from settling, the selection is cleared and select-all selects every package again. */
    @Test
    public void cartSelectAllAgainAfterComingBackFromSettling() {
        DentureShoppingCartActivity cart = cart(true, 2);
        View settle = cart.findViewById(R.id.ac_denture_shopping_cart_settlement);
        View all = cart.findViewById(R.id.ac_denture_shopping_cart_check_all_layout);
        // Selects both packages and settles them, which starts the confirm screen.
        all.performClick();
        idle();
        settle.performClick();
        started(cart, DentureConfirmOrderActivity.class);
        // Screens.OPENED holds the controllers of open screens; pausing and resuming the cart's
        // controller acts out coming back to it.
        for (ActivityController<? extends Activity> screen : Screens.OPENED) {
            if (screen.get() == cart) {
                screen.pause().resume();
            }
        }
        // After resuming, the selection count drops back to 0.
        Backend.until(() -> "结算(0)".equals(text(settle)));
        idle();
        all.performClick();
        // Select-all then gives 2 again rather than clearing a leftover selection.
        assertEquals("结算(2)", text(settle));
    }

    /**
     * The billing stand-ins: the totals of the settled packages; WeChat and then Alipay
     * answer unpaid, the app says so, the packages become unpaid orders and no balance moves.
     */
    @Test
    public void payByWeChatOrAlipayLeavesTheOrdersUnpaid() {
        // Settles both of the doctor's packages in the cart.
        DentureConfirmOrderActivity confirm = settleAll(cart(true, 2));
        // The total covers both settled packages, and the delivery fee is 0.
        assertEquals("合计：￥1900", text(confirm, R.id.ac_d_confirm_order_total));
        assertEquals("￥0", text(confirm, R.id.ac_d_confirm_order_deliveryFee));

        confirm.findViewById(R.id.ac_d_confirm_order_pay).performClick();
        Dialog pay = ShadowDialog.getLatestDialog();
        assertEquals("1900.00元", text(pay, R.id.dg_pay_price));
        // No balance option is shown in this pay dialog for a doctor.
        assertFalse(pay.findViewById(R.id.dg_pay_balance_btn).isShown());
        pay.findViewById(R.id.dg_pay_wx_btn).performClick();
        // WeChat pay cannot be started here, so a toast reports it and the order stays unpaid.
        clickForToast(pay.findViewById(R.id.dg_pay_confirm), "未能发起微信支付，订单未支付");
        // Even so, the package has become an order with status 0 and has left the cart.
        assertEquals("0", field("denture_orders", "package_id", "DP1003", "status"));
        assertNull(record("denture_carts", "package_id", "DP1003"));

        // Alipay is tried next in the same dialog and fails too.
        pay.findViewById(R.id.dg_pay_ali_btn).performClick();
        clickForToast(pay.findViewById(R.id.dg_pay_confirm), "支付失败");
        // The confirm screen closes after the failed payment.
        Backend.until(confirm::isFinishing);
        assertEquals("0", field("denture_orders", "package_id", "DP1003", "status"));
        assertEquals("0", field("denture_orders", "package_id", "DP1004", "status"));
        // Neither attempt moved the clinic's balance of 5000.00.
        assertEquals("5000.00", field("clinics", "id", "11", "balance"));
    }

    /** A manager's balance: the payment password asked (a wrong one refused), then paid. */
    @Test
    public void managerPaysFromTheBalanceWithThePaymentPassword() {
        // Settles the one package in the manager's cart.
        DentureConfirmOrderActivity confirm = settleAll(cart(false, 1));
        assertEquals("合计：￥900", text(confirm, R.id.ac_d_confirm_order_total));
        confirm.findViewById(R.id.ac_d_confirm_order_pay).performClick();
        Dialog pay = ShadowDialog.getLatestDialog();
        // A manager does get the balance option; choosing it and confirming asks for the payment
        // password.
        pay.findViewById(R.id.dg_pay_balance_btn).performClick();
        pay.findViewById(R.id.dg_pay_confirm).performClick();
        Dialog password = ShadowDialog.getLatestDialog();
        // The password box is a view group; its second child is the EditText the digits go into.
        EditText digits = (EditText) ((ViewGroup) password.findViewById(R.id.dg_pay_pwd_edit)).getChildAt(1);

        // Setting six digits submits them without a separate confirm tap.
        digits.setText("123456");
        Backend.until(() -> "支付密码错误".equals(toast()));
        // With a wrong password, no order record exists yet for DP1005.
        assertNull(record("denture_orders", "package_id", "DP1005"));
        digits.setText("666666");
        // The right password pays, and the confirm screen then closes.
        Backend.until(() -> "支付成功".equals(toast()));
        Backend.until(confirm::isFinishing);
        // The order is paid (status 1), and the clinic's balance is 4100.00, 900.00 lower than the
        // 5000.00 the Alipay test leaves untouched.
        assertEquals("1", field("denture_orders", "package_id", "DP1005", "status"));
        assertEquals("4100.00", field("clinics", "id", "11", "balance"));
        // The charge record is looked up by the balance left after it and holds the paid 900.00.
        assertEquals("900.00", field("charges", "balance", "4100.00", "amount"));
    }

    /** The list, an unpaid order cancelled (gone from the list), a shipped one received. */
    @Test
    public void ordersCancelTheUnpaidAndReceiveTheShipped() {
        DentureOrderListActivity orderList = orderList(2);
        // Row 1 is the unpaid order, with a pay button and a cancel button.
        DOrderDetailsActivity unpaid = orderDetails(orderList, 1);
        assertEquals("订单状态：未支付", text(unpaid, R.id.ac_d_order_details_status));
        assertEquals("支付", text(unpaid, R.id.ac_d_order_details_btn));
        // Cancelling marks order 501 as cancelled and closes the details screen.
        clickForToast(unpaid.findViewById(R.id.ac_d_order_details_cancel), "订单已取消");
        assertTrue(unpaid.isFinishing());
        assertEquals("cancelled", field("denture_orders", "order_id", "501", "status"));
        // Hands the details result back to the list with the intent that opened the details, and
        // the list then drops the cancelled order.
        shadowOf(orderList).receiveResult(unpaid.getIntent(), shadowOf(unpaid).getResultCode(), null);
        RecyclerView rows = orderList.findViewById(R.id.ac_d_order_list_listView);
        Backend.until(() -> rows(rows) == 1);

        // Row 0, which is now the only row, is the shipped order; it has no cancel button.
        DOrderDetailsActivity shipped = orderDetails(orderList, 0);
        assertEquals("订单状态：义齿正在配送中", text(shipped, R.id.ac_d_order_details_status));
        assertFalse(shipped.findViewById(R.id.ac_d_order_details_cancel).isShown());
        // The button marks the order received: status 6, shown as complete, and the button is then
        // hidden.
        shipped.findViewById(R.id.ac_d_order_details_btn).performClick();
        Backend.until(() -> "订单状态：订单完成".equals(text(shipped, R.id.ac_d_order_details_status)));
        assertEquals("6", field("denture_orders", "order_id", "502", "status"));
        assertFalse(shipped.findViewById(R.id.ac_d_order_details_btn).isShown());
        // A dialog with this text is left showing after receiving the order.
        assertTrue(dialogShows("该用户非医牙啊注册用户，是否电话通知？"));
    }

    /** An order's messages (its package's), a text sent, an empty one refused. */
    @Test
    public void orderMessagesListAndSend() {
        // Opens the first order's details and then its messages screen.
        DOrderDetailsActivity details = orderDetails(orderList(2), 0);
        details.findViewById(R.id.fg_d_order_leave).performClick();
        DentureLeaveActivity leave = next(details, DentureLeaveActivity.class);
        // Moves the main looper's clock on by 150 ms so delayed work posted there runs before the
        // list is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150));
        RecyclerView messages = leave.findViewById(R.id.leave_list);
        // The two messages already on the order's package are listed.
        Backend.until(() -> messages.getAdapter().getItemCount() == 2);

        // Sending with an empty input is refused.
        clickForToast(leave.findViewById(R.id.leave_send), "发送内容不能为空");
        type(leave, R.id.leave_input, "患者下周复诊");
        leave.findViewById(R.id.leave_send).performClick();
        Backend.until(() -> messages.getAdapter().getItemCount() == 3);
        // The sent message is stored against the order's package DP1006, with 101 as its sender.
        JsonObject sent = record("denture_messages", "content", "患者下周复诊");
        assertEquals("DP1006", sent.get("package_id").getAsString());
        assertEquals("101", sent.get("fromId").getAsString());
    }

    /** The consultations, which nothing in the app opens, from an Intent: list and details. */
    @Test
    public void consultationsListAndDetails() {
        // Opens the consultation list straight from an Intent, as no screen in the app starts it.
        InfoListActivity infoList = open(intent(InfoListActivity.class), InfoListActivity.class);
        RecyclerView rows = infoList.findViewById(R.id.ac_info_list_lv);
        // Waits for both consultations, then opens the second one.
        Backend.until(() -> rows(rows) == 2);
        row(rows, 1).performClick();
        InfoDetailsActivity details = next(infoList, InfoDetailsActivity.class);
        // Waits until the body text has loaded before checking the title.
        Backend.until(() -> text(details, R.id.ac_info_details_header_context).length() > 0);
        assertEquals("· 烤瓷冠能用多久", text(details, R.id.ac_info_details_header_title));
        details.findViewById(R.id.ac_info_details_btn).performClick();
        // The details button opens the denture list.
        started(details, DentureListActivity.class);
    }
}
