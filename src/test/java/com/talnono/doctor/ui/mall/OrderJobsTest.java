/*
 * Drives the mall's ordering screens end to end under Robolectric: each test logs in, taps through
 * real activities and dialogs, then checks both the texts on screen and the backend's JSON state.
 * The helpers chain one screen to the next. cart opens the shop cart from the main screen,
 * confirmOrder selects lines and settles into the order confirmation, pay picks a channel in the
 * pay dialog, and myOrders opens the order list from the me tab. The backend state is reset before
 * every test, and tests edit it in place to set up their cases. Results of child screens are
 * handed back by hand through returnResult, and the screens a test opened are closed after it.
 */
package com.talnono.doctor.ui.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.talnono.doctor.Backend.record;
import static com.talnono.doctor.Screens.closeScreens;
import static com.talnono.doctor.Screens.dialog;
import static com.talnono.doctor.Screens.idle;
import static com.talnono.doctor.Screens.next;
import static com.talnono.doctor.Screens.row;
import static com.talnono.doctor.Screens.rows;
import static com.talnono.doctor.Screens.settle;
import static com.talnono.doctor.Screens.tab;
import static com.talnono.doctor.Screens.text;
import static com.talnono.doctor.Screens.toast;
import static com.talnono.doctor.Screens.type;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.talnono.doctor.Backend;
import com.talnono.doctor.R;
import com.talnono.doctor.dialog.OrderToastDialog;
import com.talnono.doctor.dialog.PayDialog;
import com.talnono.doctor.eBean.mall.AddressBookBean;
import com.talnono.doctor.ui.MainActivity;
import com.talnono.doctor.ui.mall.address.AddressDetailActivity;
import com.talnono.doctor.ui.mall.address.AddressManagerActivity;
import com.talnono.doctor.ui.mall.order.OrderDetailActivity;
import com.talnono.doctor.ui.mall.order.OrderEvaluatedActivity;
import com.talnono.doctor.ui.mall.order.OrderManagerActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * The jobs of the mall's orders, as a clinic manager against the backend stand-in:
 * confirming an order from the cart's settle button, the address book, invoice titles, trial
 * products, paying (the billing stand-ins answer unpaid), and my orders from the me tab. A tall
 * screen keeps the order confirmation's header and footer on it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class OrderJobsTest {

    /**
     * Resets the backend state so that edits one test makes to addresses, carts, titles or orders
     * never reach the next test.
     */
    @Before
    public void setUp() {
        Backend.reset();
    }

    /**
     * Closes the screens the test opened so they do not linger into the next test.
     */
    @After
    public void tearDown() {
        closeScreens();
    }

    /** Hands the result a started screen set back to the screen that started it. */
    private static void returnResult(Activity from, Activity started) {
        // A result counts only once the started screen has finished; if it has not, the test fails
        // here instead of passing on a result code that was never set.
        assertTrue(started.isFinishing());
        // Robolectric does not route a finished screen's result back on its own, so the started
        // intent, its result code and its result data are fed to the starting screen by hand.
        shadowOf(from).receiveResult(started.getIntent(), shadowOf(started).getResultCode(),
                shadowOf(started).getResultIntent());
        // Runs the work the starting screen posted while handling the result, such as redrawing
        // the chosen address or title.
        idle();
    }

    private static JsonArray state(String key) {
        // Reads from the live backend state, so tests that remove items or add properties here
        // change what the screens load afterwards.
        return Backend.state().getAsJsonArray(key);
    }

    private static JsonObject order(String orderNo) {
        // Finds an order by its order_no among the backend's stored orders.
        return record("orders", "order_no", orderNo);
    }

    /** The order the last payment call made (the newest). */
    private static JsonObject newestOrder() {
        JsonArray orders = state("orders");
        // Each submit appends an order, so the last entry is the one the latest payment call made;
        // with no orders at all the index is -1 and the read throws.
        return orders.get(orders.size() - 1).getAsJsonObject();
    }

    /** The cart of a manager's main screen, loaded. */
    private static ShopCartActivity cart(MainActivity main) {
        // The cart opens from the shop tab's title image rather than from a tab of its own.
        tab(main, R.id.mMainShopRb).findViewById(R.id.base_title_image).performClick();
        ShopCartActivity cart = next(main, ShopCartActivity.class);
        // The line named here is in the seeded cart, so its row appearing means the cart list has
        // loaded.
        Backend.until(() -> cartRow(cart, "镍钛根管锉") != null);
        return cart;
    }

    private static View cartRow(ShopCartActivity cart, String name) {
        ViewGroup list = cart.findViewById(R.id.ac_cart_listView);
        // Only rows currently attached to the list are scanned, so a line that is not yet bound is
        // not found.
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            TextView nameText = child.findViewById(R.id.item_shop_cart_name);
            if (nameText != null && name.equals(nameText.getText().toString())) {
                return child;
            }
        }
        // Null means no matching row yet; cart() polls on this to wait for the load.
        return null;
    }

    /** From the main screen's cart: selects the named lines (none: all), settles, opens the order. */
    private static ConfirmOrderActivity confirmOrder(MainActivity main, String... names) {
        ShopCartActivity cart = cart(main);
        // With no names, the select-all control picks every line; with names, each row tap selects
        // that one line.
        if (names.length == 0) {
            cart.findViewById(R.id.ac_cart_check_all_layout).performClick();
        }
        for (String name : names) {
            cartRow(cart, name).performClick();
        }
        // The settle button opens the order confirmation for the selected lines.
        cart.findViewById(R.id.ac_cart_settlement).performClick();
        ConfirmOrderActivity confirm = next(cart, ConfirmOrderActivity.class);
        // Waits both for the footer view to exist and for the total to leave its zero text, so
        // assertions never read the ￥0.00 shown before pricing.
        Backend.until(() -> confirm.findViewById(R.id.ac_confirm_order_foot_price) != null
                && !"￥0.00".equals(text(confirm, R.id.ac_confirm_order_price)));
        return confirm;
    }

    /** Taps the pay button and pays with the given channel (R.id.dg_pay_ali_btn or dg_pay_wx_btn). */
    private static PayDialog pay(View payButton, int channel) {
        payButton.performClick();
        // The tap opens the pay dialog as the newest dialog; the cast fails if any other dialog is
        // on top.
        PayDialog dialog = (PayDialog) ShadowDialog.getLatestDialog();
        // The channel is chosen before confirming, and the confirm tap then starts payment through
        // that channel.
        dialog.findViewById(channel).performClick();
        dialog.findViewById(R.id.dg_pay_confirm).performClick();
        // The dialog is returned so callers can wait for it to close.
        return dialog;
    }

    /** My orders from the me tab, loaded. */
    private static OrderManagerActivity myOrders() {
        // Logs in fresh, for tests that open no other screen first.
        return myOrders(Backend.login(false));
    }

    private static OrderManagerActivity myOrders(MainActivity main) {
        View me = tab(main, R.id.mMainInfoRb);
        // The order entry must be visible on the me tab; otherwise the click would exercise a
        // hidden control.
        assertTrue(me.findViewById(R.id.fg_me_order).isShown());
        me.findViewById(R.id.fg_me_order).performClick();
        OrderManagerActivity orders = next(main, OrderManagerActivity.class);
        LRecyclerView list = orders.findViewById(R.id.ac_order_manager_lrv);
        // Waits for an adapter and at least one row; the seeded orders fill the list.
        Backend.until(() -> list.getAdapter() != null && rows(list) > 0);
        return orders;
    }

    /** The order numbers the list shows, top to bottom. */
    private static List<String> shownOrders(OrderManagerActivity orders) {
        LRecyclerView list = orders.findViewById(R.id.ac_order_manager_lrv);
        List<String> numbers = new ArrayList<>();
        for (int i = 0, n = rows(list); i < n; i++) {
            // Each row shows its number after a fixed label, and stripping the label lets the
            // values compare with order_no in state.
            numbers.add(text(orderRow(orders, i), R.id.item_order_manager_id).replace("订单编号：", ""));
        }
        return numbers;
    }

    private static View orderRow(OrderManagerActivity orders, int index) {
        return row(orders.findViewById(R.id.ac_order_manager_lrv), index);
    }

    private static View orderRow(OrderManagerActivity orders, String orderNo) {
        // The number has to be shown on the current tab, because indexOf gives -1 otherwise.
        return orderRow(orders, shownOrders(orders).indexOf(orderNo));
    }

    private static void showTab(OrderManagerActivity orders, int tabId) {
        orders.findViewById(tabId).performClick();
        // Tapping a status tab filters the list; idle lets that reload finish before any rows are
        // read.
        idle();
    }

    /** Confirms the OrderToastDialog the last tap opened and waits for the list to reload. */
    private static void confirmToast(String toast) {
        // The tap just before this opened a yes/no dialog; the cast fails if some other dialog is
        // newest.
        OrderToastDialog dialog = (OrderToastDialog) ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.dg_order_toast_confirm).performClick();
        // Waits until the success toast has shown and the dialog has closed, which marks the
        // backend call as answered.
        Backend.until(() -> toast.equals(toast()) && !dialog.isShowing());
        // Settles the list reload the action started, so later row reads see the new contents.
        settle();
    }

    /**
     * The order of the chosen cart line (goods, freight under 500, payable), its
     * address changed through the address book's select mode, a remark; paid by Alipay, which
     * answers unpaid: the app says so, the order waits for payment and the line left the cart.
     */
    @Test
    public void confirmedOrderIsPlacedAndWaitsForPayment() {
        MainActivity main = Backend.login(false);
        ConfirmOrderActivity confirm = confirmOrder(main, "镍钛根管锉");
        assertEquals("收货人：张丽", text(confirm, R.id.ac_confirm_order_username));
        // With only this line chosen, 450 of goods stays under 500, so 20 freight is added: 450 +
        // 20 = 470 payable.
        assertEquals("￥450.00", text(confirm, R.id.ac_confirm_order_foot_price));
        assertEquals("￥20", text(confirm, R.id.ac_confirm_order_foot_freight));
        assertEquals("￥470.00", text(confirm, R.id.ac_confirm_order_price));
        // Untaxed goods need no invoice; 450 yuan allow one trial product.
        assertEquals(View.GONE, confirm.findViewById(R.id.ac_confirm_order_foot_invoice_lay).getVisibility());
        assertEquals("可选1样尝鲜商品", text(confirm, R.id.ac_confirm_order_cx));

        // Opened from the order, the address book runs in select mode, as its title shows.
        confirm.findViewById(R.id.ac_confirm_order_address_layout).performClick();
        AddressManagerActivity book = next(confirm, AddressManagerActivity.class);
        assertEquals("选择收货地址", text(book, R.id.title_text));
        ListView addresses = book.findViewById(R.id.ac_address_manager_list);
        // The two seeded addresses.
        Backend.until(() -> addresses.getChildCount() == 2);
        // Picks the second address, passing position 1 and id 1 as the list would for that row.
        addresses.performItemClick(addresses.getChildAt(1), 1, 1);
        // In select mode, a pick sets CHECK_ADDRESS as the result and finishes the book.
        assertEquals(ConfirmOrderActivity.CHECK_ADDRESS, shadowOf(book).getResultCode());
        returnResult(confirm, book);
        assertEquals("收货人：陈晓", text(confirm, R.id.ac_confirm_order_username));

        // The remark typed here is sent with the order and checked in the stored record.
        type(confirm, R.id.ac_confirm_order_foot_remark, "下午送货");
        pay(confirm.findViewById(R.id.ac_confirm_order_submit), R.id.dg_pay_ali_btn);
        // Alipay answers unpaid: the app shows the failure toast and still closes the order
        // screen, because the order has already been placed.
        Backend.until(() -> ShadowToast.showedToast("支付失败") && confirm.isFinishing());
        JsonObject order = newestOrder();
        // Status 0 is the waiting-for-payment state that the pay tab lists.
        assertEquals("0", order.get("status").getAsString());
        assertEquals("470.00", order.get("payment").getAsString());
        assertEquals("下午送货", order.get("remark").getAsString());
        assertEquals("陈晓", order.getAsJsonObject("address").get("recipients").getAsString());
        // Only the ordered line left the cart; the other seeded line, cart_id 1, is still there.
        assertEquals(1, state("carts").size());
        assertEquals("1", state("carts").get(0).getAsJsonObject().get("cart_id").getAsString());

        OrderManagerActivity orders = myOrders(main);
        showTab(orders, R.id.ac_order_manager_pay);
        // The new order is first on the pay tab.
        assertEquals(order.get("order_no").getAsString(), shownOrders(orders).get(0));
        assertEquals("共1件商品，合计￥470.00", text(orderRow(orders, 0), R.id.item_order_manager_remark));
    }

    /** The order's checks: no address; taxed goods without an invoice title. */
    @Test
    public void orderNeedsAnAddressAndForTaxedGoodsAnInvoiceTitle() {
        MainActivity main = Backend.login(false);
        // Index 1 is removed before index 0 so that the second removal still points at an entry;
        // afterwards the clinic has no address.
        state("addresses").remove(1);
        state("addresses").remove(0);
        ConfirmOrderActivity confirm = confirmOrder(main, "光固化复合树脂");
        // This line holds taxed goods, so the invoice row shows, unlike for the untaxed line in
        // the first test.
        assertEquals(View.VISIBLE, confirm.findViewById(R.id.ac_confirm_order_foot_invoice_lay).getVisibility());
        // Goods of 240 stay under 500, so 20 freight is added: 240 + 20 = 260.
        assertEquals("￥260.00", text(confirm, R.id.ac_confirm_order_price));
        // In the order list the group header is child 1, where the cart list has it at child 0.
        View orderHeader = ((ViewGroup) confirm.findViewById(R.id.ac_confirm_order_listView)).getChildAt(1);
        assertEquals("活动商品满300元送抛光碟，满1000元送树脂粘接剂", text(orderHeader, R.id.item_shop_cart_parent_content));
        // 240 of goods is below the first tier of 300, so the header shows the tier text and an
        // empty count.
        assertEquals("", text(orderHeader, R.id.item_shop_cart_parent_num));
        // With no address, submit stops at the address check first.
        confirm.findViewById(R.id.ac_confirm_order_submit).performClick();
        assertEquals("请选择收获地址", toast());

        confirm.findViewById(R.id.ac_confirm_order_address_layout).performClick();
        AddressManagerActivity book = next(confirm, AddressManagerActivity.class);
        // A new address is added from the now empty book.
        book.findViewById(R.id.ac_address_manager_new).performClick();
        AddressDetailActivity form = next(book, AddressDetailActivity.class);
        fillAddress(form, "王芳", "13700000009", "100020");
        form.findViewById(R.id.ac_address_manager_save).performClick();
        ListView addresses = book.findViewById(R.id.ac_address_manager_list);
        // The book reloads after the form saves and holds only the new address.
        Backend.until(() -> addresses.getChildCount() == 1);
        addresses.performItemClick(addresses.getChildAt(0), 0, 0);
        returnResult(confirm, book);

        // With the address set, the invoice title is checked next; no seeded title is marked last
        // used, so the taxed goods are refused and no pay dialog opens.
        confirm.findViewById(R.id.ac_confirm_order_submit).performClick();
        assertEquals("未设置发票抬头", toast());
        assertFalse(ShadowDialog.getLatestDialog() instanceof PayDialog);
    }

    /** Types the form's fields and picks 北京市 朝阳区 建外街道 in the region picker. */
    private static void fillAddress(AddressDetailActivity form, String name, String phone, String postcode) {
        type(form, R.id.edt_add_address_people_name, name);
        type(form, R.id.edt_add_address_contact_method, phone);
        type(form, R.id.edt_add_address_area_code, postcode);
        // The location field opens a region picker dialog.
        form.findViewById(R.id.tv_add_address_location).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        // Taps the first entry at each of four levels, which gives the four-part region text the
        // address test checks.
        for (int level = 0; level < 4; level++) {
            ((ViewGroup) picker.findViewById(R.id.stub_picker_address_list)).getChildAt(0).performClick();
        }
        // The detail line is typed last; in the saved list it replaces the fourth region level.
        type(form, R.id.edt_add_address_more_address, "建国路1号");
    }

    /**
     * The address book from the me tab: add (the new one becomes the default), set another
     * as default, edit, delete. Checks: an empty field, no region.
     */
    @Test
    public void addressBookAddsSetsDefaultEditsAndDeletes() {
        MainActivity main = Backend.login(false);
        tab(main, R.id.mMainInfoRb).findViewById(R.id.fg_me_address).performClick();
        AddressManagerActivity book = next(main, AddressManagerActivity.class);
        assertEquals("地址管理", text(book, R.id.title_text));
        ListView list = book.findViewById(R.id.ac_address_manager_list);
        // The two seeded addresses.
        Backend.until(() -> list.getChildCount() == 2);

        book.findViewById(R.id.ac_address_manager_new).performClick();
        AddressDetailActivity form = next(book, AddressDetailActivity.class);
        // Saving an empty form stops at the name check first.
        form.findViewById(R.id.ac_address_manager_save).performClick();
        assertEquals("请输入收货人姓名", toast());
        type(form, R.id.edt_add_address_people_name, "王芳");
        type(form, R.id.edt_add_address_contact_method, "13700000009");
        type(form, R.id.edt_add_address_area_code, "100020");
        // With name, phone and postcode filled in but no region chosen, the region check stops the
        // save.
        form.findViewById(R.id.ac_address_manager_save).performClick();
        assertEquals("请选择区域", toast());
        fillAddress(form, "王芳", "13700000009", "100020");
        assertEquals("北京市 北京市 朝阳区 建外街道", text(form, R.id.tv_add_address_location));
        form.findViewById(R.id.ac_address_manager_save).performClick();
        // Waits for the form to close and the book to reload with three entries.
        Backend.until(() -> form.isFinishing() && list.getChildCount() == 3);
        // The new address comes first in the list because it became the default.
        assertEquals("王芳", text(list.getChildAt(0), R.id.tv_address_management_list_name));
        assertEquals("北京市 北京市 朝阳区 建国路1号", text(list.getChildAt(0), R.id.tv_address_management_list_address));
        // The new address is appended at index 2 with status 1, and the earlier default at index 0
        // drops to 0, so status 1 marks the default.
        assertEquals("1", state("addresses").get(2).getAsJsonObject().get("status").getAsString());
        assertEquals("0", state("addresses").get(0).getAsJsonObject().get("status").getAsString());

        // 张丽's address (now second) becomes the default again.
        list.getChildAt(1).findViewById(R.id.rb_address_management_list_default_address).performClick();
        Backend.until(() -> "张丽".equals(text(list.getChildAt(0), R.id.tv_address_management_list_name)));
        assertEquals("1", state("addresses").get(0).getAsJsonObject().get("status").getAsString());

        // Tapping the row itself, not its radio button, opens the form to edit that address; the
        // bean passed in the intent is kept to check the later delete.
        list.performItemClick(list.getChildAt(1), 1, 1);
        AddressDetailActivity edit = next(book, AddressDetailActivity.class);
        AddressBookBean bean = (AddressBookBean) edit.getIntent().getSerializableExtra(AddressDetailActivity.ADDRESS_BOOK_BEAN);
        assertEquals("陈晓", text(edit, R.id.edt_add_address_people_name));
        type(edit, R.id.edt_add_address_people_name, "陈晓明");
        edit.findViewById(R.id.ac_address_manager_save).performClick();
        Backend.until(() -> edit.isFinishing() && "陈晓明".equals(text(list.getChildAt(0), R.id.tv_address_management_list_name)));
        // Changing only the name leaves the stored region fields as they were.
        assertEquals("徐汇区", state("addresses").get(1).getAsJsonObject().get("town").getAsString());

        // findViewById on the list returns the first row's edit control, and that row holds the
        // address just edited, the one the bean describes.
        list.findViewById(R.id.tv_address_management_edit).performClick();
        AddressDetailActivity delete = next(book, AddressDetailActivity.class);
        delete.findViewById(R.id.ac_address_manager_delete).performClick();
        Backend.until(() -> delete.isFinishing() && list.getChildCount() == 2);
        // Two addresses remain, and none of them carries the edited address's id.
        assertEquals(2, state("addresses").size());
        for (JsonElement e : state("addresses")) {
            assertFalse(bean.getId().equals(e.getAsJsonObject().get("id").getAsString()));
        }
    }

    /**
     * Invoice titles from the order: delete one, add one (it returns to the order as the
     * title used), choose one; the order then pays by WeChat, which answers unpaid. Check: nothing
     * typed or chosen.
     */
    @Test
    public void invoiceTitleIsAddedChosenAndDeleted() {
        ConfirmOrderActivity confirm = confirmOrder(Backend.login(false), "光固化复合树脂");
        confirm.findViewById(R.id.ac_confirm_order_foot_invoice).performClick();
        SetInvoiceInfoActivity titles = next(confirm, SetInvoiceInfoActivity.class);
        // Confirming with nothing typed or chosen is refused.
        titles.findViewById(R.id.ac_set_invoice_info_confirm).performClick();
        assertEquals("请填写或选择抬头信息", toast());

        ListView list = titles.findViewById(R.id.ac_set_invoice_info_listView);
        // The editor control switches the rows into delete mode; idle lets them redraw with their
        // delete buttons.
        titles.findViewById(R.id.ac_set_invoice_info_editor).performClick();
        idle();
        list.getChildAt(1).findViewById(R.id.item_invoice_info_delete).performClick();
        // Deleting sets status 0 on the stored title instead of removing it, while the list drops
        // to one row.
        Backend.until(() -> "0".equals(state("invoice_titles").get(1).getAsJsonObject().get("status").getAsString()));
        idle();
        assertEquals(1, list.getChildCount());

        type(titles, R.id.ac_set_invoice_info_edit, "阳光口腔（静安）");
        titles.findViewById(R.id.ac_set_invoice_info_confirm).performClick();
        Backend.until(titles::isFinishing);
        // The typed title is appended at index 2 and marked as last used.
        JsonObject added = state("invoice_titles").get(2).getAsJsonObject();
        assertEquals("阳光口腔（静安）", added.get("cTitle").getAsString());
        assertEquals("1", added.get("last_use").getAsString());
        returnResult(confirm, titles);
        assertEquals("阳光口腔（静安）", text(confirm, R.id.ac_confirm_order_foot_invoice));

        confirm.findViewById(R.id.ac_confirm_order_foot_invoice).performClick();
        SetInvoiceInfoActivity again = next(confirm, SetInvoiceInfoActivity.class);
        ListView rows = again.findViewById(R.id.ac_set_invoice_info_listView);
        idle();
        // Row 0 is the first seeded title; checking and confirming it makes it the title in use.
        rows.getChildAt(0).findViewById(R.id.item_invoice_info_check).performClick();
        again.findViewById(R.id.ac_set_invoice_info_confirm).performClick();
        Backend.until(again::isFinishing);
        returnResult(confirm, again);
        assertEquals("阳光口腔诊所", text(confirm, R.id.ac_confirm_order_foot_invoice));
        assertEquals("1", state("invoice_titles").get(0).getAsJsonObject().get("last_use").getAsString());
        // added is the object read earlier, so its last_use now reading 0 shows that the backend
        // changed that stored record in place when another title was chosen.
        assertEquals("0", added.get("last_use").getAsString());

        // Counting orders before paying shows that the WeChat path also creates exactly one order.
        int before = state("orders").size();
        pay(confirm.findViewById(R.id.ac_confirm_order_submit), R.id.dg_pay_wx_btn);
        Backend.until(() -> ShadowToast.showedToast("未能发起微信支付，订单未支付"));
        assertEquals(before + 1, state("orders").size());
        assertEquals("0", newestOrder().get("status").getAsString());
        // The order carries the title chosen last.
        assertEquals("阳光口腔诊所", newestOrder().get("cTitle").getAsString());
    }

    /** Opens the order's trial product picker and waits for its rows. */
    private static AlertDialog trialPicker(ConfirmOrderActivity confirm) {
        // The trial-products label opens the picker as the newest dialog.
        confirm.findViewById(R.id.ac_confirm_order_cx).performClick();
        idle();
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        LRecyclerView list = picker.findViewById(R.id.fg_cx_product_listView);
        // Three trial products are seeded; waiting for all three keeps the row taps from hitting
        // an unbound list.
        Backend.until(() -> list.getAdapter() != null && rows(list) == 3);
        return picker;
    }

    /**
     * A trial pick stays when the picker is opened and closed again; unpicking it takes it off
     * the order and the payable.
     */
    @Test
    public void trialPickStaysOnReopeningAndCanBeCleared() {
        MainActivity main = Backend.login(false);
        // Marks the first seeded title as last used, so the taxed goods in the whole cart pass the
        // invoice check at payment.
        state("invoice_titles").get(0).getAsJsonObject().addProperty("last_use", "1");
        ConfirmOrderActivity confirm = confirmOrder(main);
        AlertDialog picker = trialPicker(confirm);
        row(picker.findViewById(R.id.fg_cx_product_listView), 0).performClick();
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        ListView preview = confirm.findViewById(R.id.ac_confirm_order_cx_listView);
        // The first trial product costs 5.00, so 690 + 5 = 695.
        assertEquals("￥695.00", text(confirm, R.id.ac_confirm_order_price));

        // Reopening the picker and confirming without a tap keeps the earlier pick: one preview
        // row and still 695.
        trialPicker(confirm).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals(1, preview.getAdapter().getCount());
        assertEquals("￥695.00", text(confirm, R.id.ac_confirm_order_price));

        picker = trialPicker(confirm);
        // Tapping the same row again unpicks it, which brings the total back to 690.
        row(picker.findViewById(R.id.fg_cx_product_listView), 0).performClick();
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals(0, preview.getAdapter().getCount());
        assertEquals("￥690.00", text(confirm, R.id.ac_confirm_order_price));

        pay(confirm.findViewById(R.id.ac_confirm_order_submit), R.id.dg_pay_ali_btn);
        Backend.until(() -> ShadowToast.showedToast("支付失败"));
        // The stored order carries no trial product.
        assertEquals(0, newestOrder().getAsJsonArray("cx").size());
    }

    /**
     * Trial products for the whole cart (690 yuan: two may be taken): the taxed ones, two
     * picked, a third refused; the preview on the order with the payable, one deleted; the order
     * takes the other.
     */
    @Test
    public void trialProductsArePickedUpToTheLimit() {
        MainActivity main = Backend.login(false);
        // The clinic has used an invoice title before: the taxed goods take it.
        state("invoice_titles").get(0).getAsJsonObject().addProperty("last_use", "1");
        ConfirmOrderActivity confirm = confirmOrder(main);
        // The whole cart is 450 + 240 = 690 of goods; at 500 or more no freight is added, so 690
        // is payable.
        assertEquals("￥690.00", text(confirm, R.id.ac_confirm_order_price));
        // Where 450 allowed one trial product, 690 allows two.
        assertEquals("可选2样尝鲜商品", text(confirm, R.id.ac_confirm_order_cx));
        AlertDialog picker = trialPicker(confirm);
        LRecyclerView list = picker.findViewById(R.id.fg_cx_product_listView);
        assertEquals("价格：5.00", text(row(list, 0), R.id.item_cx_product_price));
        // The taxed toggle reloads the products at taxed prices, so row 0 goes from 5.00 to 5.50.
        picker.findViewById(R.id.fg_cx_product_isShui).performClick();
        Backend.until(() -> rows(list) == 3 && "价格：5.50".equals(text(row(list, 0), R.id.item_cx_product_price)));

        row(list, 0).performClick();
        row(list, 1).performClick();
        // The third pick goes over the limit of two and is refused with a toast giving the limit
        // and the count.
        row(list, 2).performClick();
        assertEquals("可选 2 件，已选 2 件", toast());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        ListView preview = confirm.findViewById(R.id.ac_confirm_order_cx_listView);
        assertEquals(2, preview.getAdapter().getCount());
        // The two picks add 9.90: 690 + 9.90 = 699.90.
        assertEquals("￥699.90", text(confirm, R.id.ac_confirm_order_price));

        // Removes the first preview row, the 5.50 product.
        preview.getChildAt(0).findViewById(R.id.item_cx_product_preview_delete).performClick();
        idle();
        assertEquals(1, preview.getAdapter().getCount());
        // 699.90 − 5.50 = 694.40, leaving the other pick at 4.40.
        assertEquals("￥694.40", text(confirm, R.id.ac_confirm_order_price));

        pay(confirm.findViewById(R.id.ac_confirm_order_submit), R.id.dg_pay_ali_btn);
        Backend.until(() -> ShadowToast.showedToast("支付失败"));
        JsonObject order = newestOrder();
        assertEquals("694.40", order.get("payment").getAsString());
        assertEquals("296", order.get("cx_state").getAsString());
        // The trial product that remains is cx_id 2.
        assertEquals("2", order.getAsJsonArray("cx").get(0).getAsJsonObject().get("cx_id").getAsString());
        // Every line was ordered, so the cart is empty.
        assertEquals(0, state("carts").size());
    }

    /**
     * An order with a cart line of two specs whose promotion's second tier is reached: the
     * gift of that tier (one per whole threshold) shows in the cart and on the order and goes
     * into the order; the specs
     * show one a line in the cart and in my orders.
     */
    @Test
    public void reachedTierGivesItsGiftAndSpecsShowALineEach() {
        MainActivity main = Backend.login(false);
        // guis maps each spec to its count; raising the first line's counts pushes its goods past
        // the second tier.
        JsonObject guis = state("carts").get(0).getAsJsonObject().getAsJsonObject("guis");
        guis.addProperty("A2", 50);
        guis.addProperty("A3", 10);
        ShopCartActivity cart = cart(main);
        View header = ((ViewGroup) cart.findViewById(R.id.ac_cart_listView)).getChildAt(0);
        // The header shows the 1000 tier as reached.
        assertEquals("活动商品已购满1000,赠送", text(header, R.id.item_shop_cart_parent_content));
        header.findViewById(R.id.item_shop_cart_parent_img).performClick();
        // The header image opens the gift product, id 4; getNextStartedActivity reads that intent
        // without starting the screen.
        assertEquals("4", shadowOf(cart).getNextStartedActivity().getStringExtra("productId"));
        // In the cart each spec is its own line with a unit suffix.
        assertEquals(" A2色:50支\n A3色:10支", text(cartRow(cart, "光固化复合树脂"), R.id.item_shop_cart_spec));

        cartRow(cart, "光固化复合树脂").performClick();
        cart.findViewById(R.id.ac_cart_settlement).performClick();
        ConfirmOrderActivity confirm = next(cart, ConfirmOrderActivity.class);
        // Waits for the priced total of 1440.00.
        Backend.until(() -> "￥1440.00".equals(text(confirm, R.id.ac_confirm_order_price)));
        View orderHeader = ((ViewGroup) confirm.findViewById(R.id.ac_confirm_order_listView)).getChildAt(1);
        assertEquals("活动商品已购满1000,赠送", text(orderHeader, R.id.item_shop_cart_parent_content));
        orderHeader.findViewById(R.id.item_shop_cart_parent_img).performClick();
        assertEquals("4", shadowOf(confirm).getNextStartedActivity().getStringExtra("productId"));
        // Taxed goods need a title, so one is added before paying.
        confirm.findViewById(R.id.ac_confirm_order_foot_invoice).performClick();
        SetInvoiceInfoActivity titles = next(confirm, SetInvoiceInfoActivity.class);
        type(titles, R.id.ac_set_invoice_info_edit, "阳光口腔（静安）");
        titles.findViewById(R.id.ac_set_invoice_info_confirm).performClick();
        Backend.until(titles::isFinishing);
        returnResult(confirm, titles);
        pay(confirm.findViewById(R.id.ac_confirm_order_submit), R.id.dg_pay_ali_btn);
        Backend.until(() -> ShadowToast.showedToast("支付失败"));
        JsonObject gift = newestOrder().getAsJsonArray("gifts").get(0).getAsJsonObject();
        assertEquals("4", gift.get("product_id").getAsString());
        // 1440 holds one whole 1000, so one gift is given.
        assertEquals(1, gift.get("num").getAsInt());

        OrderManagerActivity orders = myOrders(main);
        View products = orderRow(orders, newestOrder().get("order_no").getAsString());
        // In my orders the specs are listed without the unit suffix.
        assertEquals(" A2色:50\n A3色:10", text(products, R.id.item_shop_cart_spec));
    }

    /**
     * My orders by status tab; an unpaid one is paid again (Alipay and WeChat answer
     * unpaid: it stays waiting) and then cancelled (closed).
     */
    @Test
    public void unpaidOrderIsPaidAgainAndCancelled() {
        OrderManagerActivity orders = myOrders();
        // The all tab shows the five seeded orders.
        assertEquals(5, shownOrders(orders).size());
        showTab(orders, R.id.ac_order_manager_pay);
        // Each of these two status tabs shows exactly one seeded order.
        assertEquals(java.util.Collections.singletonList("M20240601001"), shownOrders(orders));
        showTab(orders, R.id.ac_order_manager_received);
        assertEquals(java.util.Collections.singletonList("M20240510003"), shownOrders(orders));
        showTab(orders, R.id.ac_order_manager_pay);

        View row = orderRow(orders, 0);
        assertEquals("待付款", text(row, R.id.item_order_manager_state));
        assertEquals("共1件商品，合计￥280.00", text(row, R.id.item_order_manager_remark));
        assertEquals("付款", text(row, R.id.item_order_manger_btn2));
        // Button 2 on an unpaid row pays; the returned dialog must close before the next try.
        PayDialog dialog = pay(orderRow(orders, 0).findViewById(R.id.item_order_manger_btn2), R.id.dg_pay_ali_btn);
        Backend.until(() -> ShadowToast.showedToast("支付失败") && !dialog.isShowing());
        pay(orderRow(orders, 0).findViewById(R.id.item_order_manger_btn2), R.id.dg_pay_wx_btn);
        Backend.until(() -> ShadowToast.showedToast("未能发起微信支付，订单未支付"));
        // Neither channel moves the order off status 0.
        assertEquals("0", order("M20240601001").get("status").getAsString());

        // Button 1 asks for cancellation through a yes/no dialog.
        orderRow(orders, 0).findViewById(R.id.item_order_manger_btn1).performClick();
        assertEquals("是否取消该笔订单？", text(dialog(), R.id.dg_order_toast_text));
        confirmToast("订单取消成功");
        // Cancelling sets status 5, which the pay tab no longer lists and the all tab shows as
        // closed.
        assertEquals("5", order("M20240601001").get("status").getAsString());
        assertTrue(shownOrders(orders).isEmpty());
        showTab(orders, R.id.ac_order_manager_all);
        assertEquals("已关闭", text(orderRow(orders, "M20240601001"), R.id.item_order_manager_state));
    }

    /** Receipt of a shipped order confirmed, a finished one deleted, an order's details. */
    @Test
    public void shippedOrderIsReceivedFinishedOneDeletedDetailsShown() {
        OrderManagerActivity orders = myOrders();
        showTab(orders, R.id.ac_order_manager_received);
        // Button 2 on a shipped row confirms receipt after a yes/no dialog.
        orderRow(orders, 0).findViewById(R.id.item_order_manger_btn2).performClick();
        confirmToast("已确认收货");
        // Status 4 moves the order to the awaiting-review tab.
        assertEquals("4", order("M20240510003").get("status").getAsString());
        showTab(orders, R.id.ac_order_manager_evaluated);
        assertTrue(shownOrders(orders).contains("M20240510003"));

        showTab(orders, R.id.ac_order_manager_all);
        View finished = orderRow(orders, "M20240415005");
        assertEquals("已关闭", text(finished, R.id.item_order_manager_state));
        // On a closed order, button 2 deletes it.
        finished.findViewById(R.id.item_order_manger_btn2).performClick();
        confirmToast("订单删除成功");
        assertFalse(shownOrders(orders).contains("M20240415005"));
        // Deletion sets status 8: the record stays in state although the list drops it.
        assertEquals("8", order("M20240415005").get("status").getAsString());

        orderRow(orders, "M20240520002").performClick();
        OrderDetailActivity detail = next(orders, OrderDetailActivity.class);
        // The time text fills in only after the details load, so it serves as the wait condition.
        Backend.until(() -> !text(detail, R.id.ac_order_detail_time).isEmpty());
        assertEquals("待发货", text(detail, R.id.ac_order_detail_state));
        assertEquals("下单时间：2024-05-20 09:30:00", text(detail, R.id.ac_order_detail_time));
        assertEquals("收货人：张丽", text(detail, R.id.ac_order_detail_name));
        assertEquals("备注：上午送达", text(detail, R.id.ac_order_detail_remark));
        assertEquals("实付款：￥300.00", text(detail, R.id.ac_order_detail_payment));
        ListView products = detail.findViewById(R.id.ac_order_detail_listView);
        // Builds the product row straight from the adapter, so the check does not depend on the
        // list having laid out its rows.
        assertEquals("根管冲洗液", text(products.getAdapter().getView(0, null, products), R.id.item_order_detail_product_name));
    }

    /** An order awaiting review is reviewed product by product; it then is closed. */
    @Test
    public void orderAwaitingReviewIsReviewed() {
        OrderManagerActivity orders = myOrders();
        showTab(orders, R.id.ac_order_manager_evaluated);
        View row = orderRow(orders, 0);
        // The row offers deleting only (OrderStateUtil keeps the review button hidden); the review
        // screen opens through the list's review action.
        assertFalse(row.findViewById(R.id.item_order_manger_btn2).isShown());
        // Calls the list screen's review action directly, with the value the test passes.
        orders.orderEvaluated("4");
        OrderEvaluatedActivity review = next(orders, OrderEvaluatedActivity.class);
        ViewGroup products = review.findViewById(R.id.ac_order_evaluated_list);
        // The product and the order's trial product.
        assertEquals(2, products.getChildCount());
        // Submitting with nothing filled in is refused with a toast naming the first product.
        review.findViewById(R.id.ac_order_evaluated_submit).performClick();
        assertEquals("请填写流动树脂的评价内容", toast());
        // Gives both rows a rating of 4 and the texts 好用0 and 好用1; entry 2 of reviews below is the
        // first of these, after the two seeded reviews.
        for (int i = 0; i < 2; i++) {
            ((RatingBar) products.getChildAt(i).findViewById(R.id.item_order_evaluated_rat)).setRating(4);
            ((EditText) products.getChildAt(i).findViewById(R.id.item_order_evaluated_content)).setText("好用" + i);
        }
        review.findViewById(R.id.ac_order_evaluated_submit).performClick();
        Backend.until(review::isFinishing);
        assertEquals("评价成功", toast());
        // A reviewed order goes to status 5.
        assertEquals("5", order("M20240428004").get("status").getAsString());
        assertEquals(4, state("reviews").size());
        assertEquals("好用0", state("reviews").get(2).getAsJsonObject().get("com_content").getAsString());

        // Hands the review's result back with no data; the list reloads and comes up empty once
        // its only awaiting-review order has left that tab.
        shadowOf(orders).receiveResult(review.getIntent(), shadowOf(review).getResultCode(), null);
        LRecyclerView list = orders.findViewById(R.id.ac_order_manager_lrv);
        Backend.until(() -> rows(list) == 0);
    }
}
