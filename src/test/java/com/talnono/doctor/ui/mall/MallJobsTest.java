/*
 * Exercises the mall screens as a clinic manager. Each test logs in with Backend.login, then walks
 * the shop tab or opens a product page directly, and waits with Backend.until for lists, toasts or
 * dialogs to reflect Backend's replies. Expected names come from the products in Backend.state
 * through seeded, so checks follow their stored order. Cart changes are checked both in the list
 * views and in the carts array of that state. Spec and number dialogs are driven tap by tap with
 * idle after each step, and tearDown calls closeScreens after every test.
 */
package com.talnono.doctor.ui.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.talnono.doctor.Screens.closeScreens;
import static com.talnono.doctor.Screens.idle;
import static com.talnono.doctor.Screens.intent;
import static com.talnono.doctor.Screens.next;
import static com.talnono.doctor.Screens.open;
import static com.talnono.doctor.Screens.row;
import static com.talnono.doctor.Screens.rows;
import static com.talnono.doctor.Screens.scrollToEnd;
import static com.talnono.doctor.Screens.settle;
import static com.talnono.doctor.Screens.started;
import static com.talnono.doctor.Screens.tab;
import static com.talnono.doctor.Screens.text;
import static com.talnono.doctor.Screens.toast;
import static com.talnono.doctor.Screens.type;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.duyangs.zbaselib.LoadDialog;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.talnono.doctor.Backend;
import com.talnono.doctor.R;
import com.talnono.doctor.Screens;
import com.talnono.doctor.dialog.NumberDialog;
import com.talnono.doctor.dialog.SelectSpecDialog;
import com.talnono.doctor.dialog.ShoppingCartSpecDialog;
import com.talnono.doctor.ui.MainActivity;
import com.talnono.doctor.ui.mall.evaluate.EvaluateActivity;
import com.talnono.doctor.ui.mall.goodsDetail.GoodsDetileActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * The jobs of the mall, run as a clinic manager from the shop tab of the main screen
 * against the backend stand-in: the catalogue, search, a promotion's products, the product page,
 * choosing specs into the cart, and the cart.
 */
@RunWith(RobolectricTestRunner.class)
public class MallJobsTest {

    @Before
    public void setUp() {
        Backend.reset();
    }

    @After
    public void tearDown() {
        // Runs after every test, even one whose assertion failed.
        closeScreens();
    }

    private static List<String> names(LRecyclerView lv, int nameId) {
        List<String> names = new ArrayList<>();
        // rows is read once; row(lv, i) gives the i-th row view, and the text under nameId is
        // collected in row order.
        for (int i = 0, n = rows(lv); i < n; i++) {
            names.add(text(row(lv, i), nameId));
        }
        return names;
    }

    /** The names of the seeded products, in seed order, that pass the filter (null: all). */
    private static List<String> seeded(String field, String value) {
        List<String> names = new ArrayList<>();
        for (JsonElement e : Backend.state().getAsJsonArray("products")) {
            JsonObject p = e.getAsJsonObject();
            // A null value keeps every product; otherwise a substring match on the field, so
            // seeded("category", "endo") keeps each product whose category contains endo.
            if (value == null || p.get(field).getAsString().contains(value)) {
                names.add(p.get("product_name").getAsString());
            }
        }
        return names;
    }

    /** The product page of the product with that id, its details shown. */
    private static GoodsDetileActivity productPage(String productId) {
        // Opens the product page directly with a PRODUCT_ID extra instead of going through the
        // grid.
        GoodsDetileActivity page = open(intent(GoodsDetileActivity.class)
                .putExtra(GoodsDetileActivity.PRODUCT_ID, productId), GoodsDetileActivity.class);
        // The name view may not exist yet, so it is null-checked before its text is read; the
        // first detail image must also be present before the page counts as shown.
        Backend.until(() -> page.findViewById(R.id.fg_goods_name) != null
                && !text(page, R.id.fg_goods_name).isEmpty() && page.findViewById(R.id.fg_introduce_logo1) != null);
        return page;
    }

    /** Taps the spec row at that index and sets its count through the number dialog. */
    private static void setSpecCount(SelectSpecDialog dialog, int index, String count) {
        ListView specs = dialog.findViewById(R.id.dg_spec_listView);
        // Position and id are both the index; the number dialog this opens is then the latest
        // dialog.
        specs.performItemClick(specs.getChildAt(index), index, index);
        NumberDialog numbers = (NumberDialog) ShadowDialog.getLatestDialog();
        ((EditText) numbers.findViewById(R.id.dg_num_edit)).setText(count);
        // Confirming applies the typed count; idle lets the spec dialog recompute price and boxes
        // before the caller reads them.
        numbers.findViewById(R.id.dg_num_confirm).performClick();
        idle();
    }

    private static void confirm(SelectSpecDialog dialog) {
        dialog.findViewById(R.id.dg_select_spec_confirm).performClick();
        idle();
    }

    private static boolean loading() {
        // Every shown dialog is checked, so a LoadDialog still showing counts whichever dialog was
        // shown last.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof LoadDialog && d.isShowing()) {
                return true;
            }
        }
        return false;
    }

    /** The cart row (child view) of the product with that name. */
    private static View cartRow(ViewGroup list, String name) {
        // idle first so the latest binding is drawn; a child must have the name view, be shown and
        // match the name, and null is returned when none does.
        idle();
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            TextView nameText = child.findViewById(R.id.item_shop_cart_name);
            if (nameText != null && child.isShown() && name.equals(nameText.getText().toString())) {
                return child;
            }
        }
        return null;
    }

    private static JsonArray carts() {
        // Read from Backend state on each call, so it reflects adds and deletes made by requests.
        return Backend.state().getAsJsonArray("carts");
    }

    /**
     * The banners, the category strip ("全部商品" first), the grid paged by load-more and
     * back to the first page by refresh; a category shows only its products, an empty one none.
     */
    @Test
    public void catalogueShowsBannersCategoriesAndPages() {
        MainActivity main = Backend.login(false);
        View shop = tab(main, R.id.mMainShopRb);
        LRecyclerView grid = shop.findViewById(R.id.fragment_shop_gradView);
        AdapterView<?> strip = shop.findViewById(R.id.fragment_shop_class_listView);
        ViewGroup banner = shop.findViewById(R.id.slider);
        // First page: 10 products, 4 category entries and 2 banners, each filled by its own reply.
        Backend.until(() -> rows(grid) == 10 && strip.getCount() == 4 && banner.getChildCount() == 2);
        assertEquals("全部商品", text(strip.getChildAt(0), R.id.item_shop_head_class_name));
        assertEquals("根管治疗", text(strip.getChildAt(2), R.id.item_shop_head_class_name));
        // The first page holds the first ten seeded products in their stored order.
        assertEquals(seeded("category", null).subList(0, 10), names(grid, R.id.item_shop_name));

        // Load-more adds the remaining two for 12 in all; a further load-more adds nothing, toasts
        // instead and leaves 12.
        scrollToEnd(grid);
        Backend.until(() -> rows(grid) == 12);
        assertEquals(seeded("category", null), names(grid, R.id.item_shop_name));
        scrollToEnd(grid);
        Backend.until(() -> "没有更多商品了".equals(toast()));
        assertEquals(12, rows(grid));
        // Refresh returns to the first page of ten.
        grid.forceToRefresh();
        Backend.until(() -> rows(grid) == 10);

        // Category index 2 lists the five products whose category contains endo; index 3 has none,
        // so the grid empties.
        strip.performItemClick(strip.getChildAt(2), 2, 2);
        Backend.until(() -> rows(grid) == 5);
        assertEquals(seeded("category", "endo"), names(grid, R.id.item_shop_name));
        strip.performItemClick(strip.getChildAt(3), 3, 3);
        Backend.until(() -> rows(grid) == 0);

        // The first banner opens its product, the second has none.
        banner.getChildAt(0).performClick();
        // Banner 0 starts the product page for id 1; banner 1 starts nothing, so the next started
        // Intent is null.
        assertEquals("1", shadowOf(main).getNextStartedActivity().getStringExtra(GoodsDetileActivity.PRODUCT_ID));
        banner.getChildAt(1).performClick();
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    /** A keyword lists the matching products; a tap opens the product. */
    @Test
    public void searchListsMatchesAndOpensOne() {
        MainActivity main = Backend.login(false);
        tab(main, R.id.mMainShopRb).findViewById(R.id.base_title_edit_lay).performClick();
        GoodsSearchActivity search = next(main, GoodsSearchActivity.class);
        type(search, R.id.base_title_edit, "根管");
        // The keyword is submitted by tapping the title text; three seeded names contain it.
        search.findViewById(R.id.base_title_text).performClick();
        LRecyclerView list = search.findViewById(R.id.ac_goods_search_listView);
        Backend.until(() -> rows(list) == 3);
        assertEquals(seeded("product_name", "根管"), names(list, R.id.item_shop_search_name));

        row(list, 1).performClick();
        // The second match is product 9.
        assertEquals("9", shadowOf(search).getNextStartedActivity().getStringExtra(GoodsDetileActivity.PRODUCT_ID));
    }

    /** A cart group's "more" lists its promotion's products; a refresh shows the current ones. */
    @Test
    public void promotionListsItsProducts() {
        MainActivity main = Backend.login(false);
        tab(main, R.id.mMainShopRb).findViewById(R.id.base_title_image).performClick();
        ShopCartActivity cart = next(main, ShopCartActivity.class);
        ViewGroup list = cart.findViewById(R.id.ac_cart_listView);
        // Waits on a known product row so that the group header at child 0 has been bound.
        Backend.until(() -> cartRow(list, "光固化复合树脂") != null);
        View header = list.getChildAt(0);
        assertEquals("满赠", text(header, R.id.item_shop_cart_parent_tag));
        assertEquals("活动商品满300元送抛光碟，满1000元送树脂粘接剂", text(header, R.id.item_shop_cart_parent_content));
        // Below every tier no gift is earned: no gift count.
        assertEquals("", text(header, R.id.item_shop_cart_parent_num));
        // The group's more link opens its promotion's products.
        header.findViewById(R.id.item_shop_cart_parent_more).performClick();

        ActiveProductActivity active = next(cart, ActiveProductActivity.class);
        LRecyclerView grid = active.findViewById(R.id.ac_active_product_gradView);
        Backend.until(() -> rows(grid) == 3);
        // The promotion lists the first three seeded products in stored order.
        assertEquals(seeded("product_id", null).subList(0, 3), names(grid, R.id.item_shop_name));

        // Product 4 is added to the first promotion directly in Backend state, so only a new fetch
        // on refresh can show four rows; the fourth opens id 4.
        Backend.state().getAsJsonArray("promotions").get(0).getAsJsonObject()
                .getAsJsonArray("product_ids").add("4");
        grid.forceToRefresh();
        Backend.until(() -> rows(grid) == 4);
        row(grid, 3).performClick();
        assertEquals("4", shadowOf(active).getNextStartedActivity().getStringExtra(GoodsDetileActivity.PRODUCT_ID));
    }

    /**
     * The product page from the grid: details, price, tier hint, first review, photos (an
     * empty one hidden), the maker, the parameters, all reviews, and the cart badge.
     */
    @Test
    public void productPageShowsDetailsReviewsAndMaker() {
        MainActivity main = Backend.login(false);
        LRecyclerView grid = tab(main, R.id.mMainShopRb).findViewById(R.id.fragment_shop_gradView);
        Backend.until(() -> rows(grid) == 10);
        row(grid, 0).performClick();
        GoodsDetileActivity page = next(main, GoodsDetileActivity.class);
        // Waits for the name, the first detail image and a badge of 2 cart lines, since each comes
        // from a separate reply.
        Backend.until(() -> !text(page, R.id.fg_goods_name).isEmpty() && page.findViewById(R.id.fg_introduce_logo1) != null
                && "2".equals(text(page, R.id.tv_goods_detail_msg)));

        assertEquals("光固化复合树脂", text(page, R.id.fg_goods_name));
        assertEquals("￥28.00", text(page, R.id.fg_goods_price));
        assertEquals("同规格满 10 件享优惠！", text(page, R.id.fg_goods_dis));
        assertEquals("评价(2)", text(page, R.id.fg_goods_common));
        assertEquals("李医生", text(page, R.id.evaluate_user_name));
        assertEquals("颜色自然，操作方便", text(page, R.id.item_evaluate_context));
        // Three photos of the banner: two of the product and its logo.
        assertEquals(3, ((ViewGroup) page.findViewById(R.id.fg_goods_banner)).getChildCount());
        // The second detail image has no file: it alone is hidden.
        assertEquals(View.VISIBLE, page.findViewById(R.id.fg_introduce_logo1).getVisibility());
        // Only the second detail image, which has no file, is GONE.
        assertEquals(View.GONE, page.findViewById(R.id.fg_introduce_logo2).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.fg_introduce_logo3).getVisibility());
        // Each spec name is followed by two spaces, so the text ends with them.
        assertEquals("A2色  A3色  ", text(page, R.id.fg_introduce_spec));

        page.findViewById(R.id.fg_detail_firm).performClick();
        // Switching to the maker part needs only idle, not a backend wait.
        idle();
        assertEquals("厂商名：沪康齿科材料有限公司", text(page, R.id.fg_firm_name));

        page.findViewById(R.id.fg_goods_parameter).performClick();
        Dialog parameters = ShadowDialog.getLatestDialog();
        ListView rows = parameters.findViewById(R.id.dg_goods_parameter_list);
        assertEquals(2, rows.getAdapter().getCount());
        // getView(1, ...) binds the second parameter row; its key text ends with a space after the
        // colon.
        assertEquals("固化时间： ", text(rows.getAdapter().getView(1, null, rows), R.id.item_introduce_key));

        page.findViewById(R.id.fg_goods_look_evaluate).performClick();
        EvaluateActivity reviews = next(page, EvaluateActivity.class);
        assertEquals("评价(2)", text(reviews, R.id.title_text));
        LRecyclerView list = reviews.findViewById(R.id.ac_evaluate_listView);
        // Both reviews are counted without a wait.
        assertEquals(2, rows(list));
        assertEquals("赵医生", text(row(list, 1), R.id.evaluate_user_name));
    }

    /**
     * Specs into the cart: the tiered unit price and total, whole boxes of the chosen suit,
     * the tax choice; the badge counts the new line. Checks: nothing chosen, not a whole box, no
     * suit, no tax choice, minus at 0; no check leaves the loading dialog up.
     */
    @Test
    public void chosenSpecsGoIntoTheCart() {
        Backend.login(false);
        // The login's screen is not used; the product page is opened directly for product 1.
        GoodsDetileActivity page = productPage("1");
        Backend.until(() -> "2".equals(text(page, R.id.tv_goods_detail_msg)));
        page.findViewById(R.id.tv_add_your_shopping_cart).performClick();
        SelectSpecDialog dialog = (SelectSpecDialog) ShadowDialog.getLatestDialog();
        idle();
        // Confirming with no spec chosen is refused first.
        confirm(dialog);
        assertEquals("请先选择规格", toast());

        ListView specs = dialog.findViewById(R.id.dg_spec_listView);
        specs.performItemClick(specs.getChildAt(0), 0, 0);
        NumberDialog numbers = (NumberDialog) ShadowDialog.getLatestDialog();
        // Minus at 0 toasts and keeps the count; cancel closes the number dialog with no change.
        numbers.findViewById(R.id.dg_num_cut).performClick();
        assertEquals("已经没啦，不能再减了哦！", toast());
        numbers.findViewById(R.id.dg_num_cancel).performClick();

        // 5 pieces at 28 gives 140.00, but 5 is not a whole box, so the add is refused.
        setSpecCount(dialog, 0, "5");
        assertEquals("￥140.00", text(dialog, R.id.dg_select_spec_pic));
        confirm(dialog);
        assertEquals("未达整箱，无法加入购物车", toast());

        // Ten pieces reach the second tier (24 taxed); the first suit's box holds ten.
        setSpecCount(dialog, 0, "10");
        // 10 x 24 = 240.00, the row's unit price falls to 24, and the box count reads x1.
        assertEquals("￥240.00", text(dialog, R.id.dg_select_spec_pic));
        assertEquals("￥24", text(specs.getChildAt(0), R.id.item_spec_price));
        assertEquals("x1", text(dialog, R.id.dg_select_spec_box_num));
        confirm(dialog);
        // A whole box still needs a suit; the refusal starts no request, so no LoadDialog is
        // showing.
        assertEquals("请选择套装", toast());
        assertFalse(loading());

        ViewGroup suits = dialog.findViewById(R.id.dg_tao_grid);
        assertEquals("大箱（20盒/箱）", ((TextView) suits.getChildAt(1)).getText().toString());
        // Suit 1 holds 20 per box, so 10 pieces cannot fill it: the box text changes and the add
        // is refused again, while suit 0 brings back x1.
        suits.getChildAt(1).performClick();
        idle();
        assertTrue(suits.getChildAt(1).isActivated());
        assertEquals("只有10盒无法拼箱", text(dialog, R.id.dg_select_spec_box_num));
        confirm(dialog);
        assertEquals("未达整箱，无法加入购物车", toast());
        suits.getChildAt(0).performClick();
        idle();
        assertEquals("x1", text(dialog, R.id.dg_select_spec_box_num));
        confirm(dialog);
        assertEquals("请选择是否含税", toast());
        assertFalse(loading());

        ViewGroup tax = dialog.findViewById(R.id.dg_shui_grid);
        assertEquals("不含税", ((TextView) tax.getChildAt(1)).getText().toString());
        // Untaxed at index 1 lowers the total from 240.00 to 220.00, that is 22 a piece for 10.
        tax.getChildAt(1).performClick();
        idle();
        assertEquals("￥220.00", text(dialog, R.id.dg_select_spec_pic));
        confirm(dialog);
        Backend.until(() -> !dialog.isShowing());
        assertEquals("成功加入购物车", toast());
        // The badge rises from 2 to 3 lines, and the new line is the third entry in Backend's
        // carts.
        Backend.until(() -> "3".equals(text(page, R.id.tv_goods_detail_msg)));
        JsonObject line = carts().get(2).getAsJsonObject();
        assertEquals("1", line.get("product_id").getAsString());
        assertEquals("标准箱", line.get("tao").getAsString());
        assertEquals("297", line.get("shui").getAsString());
        // guis maps spec name to count: A2 with 10.
        assertEquals(10, line.getAsJsonObject("guis").get("A2").getAsInt());
    }

    /**
     * The cart: select (a reload drops the selection), select all and settle, change a
     * spec's count, delete, and the empty cart's way back to the mall. Check: settle with nothing
     * selected.
     */
    @Test
    public void cartSelectsEditsDeletesAndGoesBackToTheMall() {
        MainActivity main = Backend.login(false);
        tab(main, R.id.mMainShopRb).findViewById(R.id.base_title_image).performClick();
        // Built through its own controller from the started Intent so the test can pause and
        // resume it later.
        ActivityController<ShopCartActivity> controller =
                Robolectric.buildActivity(ShopCartActivity.class, started(main, ShopCartActivity.class)).setup();
        Screens.OPENED.add(controller);
        ShopCartActivity cart = controller.get();
        ViewGroup list = cart.findViewById(R.id.ac_cart_listView);
        TextView settle = cart.findViewById(R.id.ac_cart_settlement);
        Backend.until(() -> cartRow(list, "镍钛根管锉") != null);
        assertEquals(View.GONE, list.getChildAt(2).findViewById(R.id.item_shop_cart_parent).getVisibility());
        // Cart prices show one decimal place, unlike the two on the product page.
        assertEquals("￥240.0", text(cartRow(list, "光固化复合树脂"), R.id.item_shop_cart_price_default));

        settle.performClick();
        assertEquals("请选择商品", toast());
        // Tapping the row ticks its checkbox and raises the settle count to 1.
        cartRow(list, "光固化复合树脂").performClick();
        assertTrue(((CheckBox) cartRow(list, "光固化复合树脂").findViewById(R.id.id_cb_select_child)).isChecked());
        assertEquals("结算(1)", settle.getText().toString());
        // Coming back to the cart loads it again, unselected: nothing is left to settle.
        controller.pause().resume();
        Backend.until(() -> "结算(0)".equals(settle.getText().toString()));
        settle.performClick();
        assertEquals("请选择商品", toast());
        assertNull(shadowOf(cart).getNextStartedActivity());

        // Select all picks both lines; settling passes their cart ids 1 and 2 in list order to
        // ConfirmOrderActivity.
        cart.findViewById(R.id.ac_cart_check_all_layout).performClick();
        assertEquals("结算(2)", settle.getText().toString());
        settle.performClick();
        Intent order = started(cart, ConfirmOrderActivity.class);
        assertEquals(java.util.Arrays.asList("1", "2"), order.getStringArrayListExtra(ConfirmOrderActivity.CART_ID_LIST));

        // The title text switches the rows to their spec and delete controls, which the steps
        // below tap.
        cart.findViewById(R.id.base_title_text).performClick();
        cartRow(list, "光固化复合树脂").findViewById(R.id.item_shop_cart_select).performClick();
        ShoppingCartSpecDialog specs = (ShoppingCartSpecDialog) ShadowDialog.getLatestDialog();
        idle();
        ListView skus = specs.findViewById(R.id.dg_shopping_cart_spec_listView);
        skus.performItemClick(skus.getChildAt(0), 0, 0);
        NumberDialog numbers = (NumberDialog) ShadowDialog.getLatestDialog();
        // Plus is tapped and then 20 typed, so the typed value is the one confirmed.
        numbers.findViewById(R.id.dg_num_add).performClick();
        ((EditText) numbers.findViewById(R.id.dg_num_edit)).setText("20");
        numbers.findViewById(R.id.dg_num_confirm).performClick();
        // The change is confirmed in Backend state, where A2 becomes 20.
        Backend.until(() -> carts().get(0).getAsJsonObject().getAsJsonObject("guis").get("A2").getAsInt() == 20);
        // This is the static settle() imported from Screens, not the settle view.
        settle();
        specs.findViewById(R.id.dg_shopping_cart_spec_close).performClick();
        // Once the dialog is closed the row shows the new spec and count.
        Backend.until(() -> "A2色:20支".equals(text(cartRow(list, "光固化复合树脂"), R.id.item_shop_cart_select)));

        cartRow(list, "镍钛根管锉").findViewById(R.id.item_shop_cart_edit_delete).performClick();
        // Each delete is awaited both in Backend's carts and in the list.
        Backend.until(() -> carts().size() == 1 && cartRow(list, "镍钛根管锉") == null);
        cartRow(list, "光固化复合树脂").findViewById(R.id.item_shop_cart_edit_delete).performClick();
        // After the last delete the empty-cart view is shown.
        Backend.until(() -> carts().size() == 0 && cart.findViewById(R.id.ac_cart_null).isShown());

        // Going shopping finishes only the cart, leaving the main screen open beneath it.
        cart.findViewById(R.id.ac_cart_go_shopping).performClick();
        assertTrue(cart.isFinishing());
        assertFalse(main.isFinishing());
    }
}
