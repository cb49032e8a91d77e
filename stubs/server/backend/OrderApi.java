package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;

import static backend.Req.str;

/**
 * The mall's order calls: a manager's address book, the clinic's invoice titles, the order
 * confirmation built from chosen cart lines (createOrder1) with its trial products (cxproducts),
 * the payment calls that turn the lines into an order (mall/alipay, watchPayMent) or pay one
 * again (aliPaydirect, watchPayMent with order_no), and the clinic's orders: list, details,
 * cancel, confirm receipt, delete, review. Records of the state:
 * <ul>
 * <li>"addresses": id, manager_id, recipients, recipientPhone, postalcode, province, city, town,
 * addressDetail, status ("1" the default one);</li>
 * <li>"invoice_titles": title_id, clinic_id, cTitle, last_use ("1" the one used last), status
 * ("0" deleted);</li>
 * <li>"cx_products": trial products (cx_id, the product_id they try, texts, price0 untaxed and
 * price1 taxed); an order may take one per full CX_STEP yuan of goods, at most CX_MAX;</li>
 * <li>"orders": id, order_no, clinic_id, status, create_time, remark, cTitle, address (a copy),
 * items (product_id, tao, shui, skus of spec, quantity and unit price), cx (cx_id, price),
 * cx_state, gifts (product_id, num), freight, payment.</li>
 * </ul>
 * Order status: "0" awaiting payment, "1" awaiting shipment, "2" shipped, "4" awaiting review,
 * "5" closed (cancelled, or reviewed), "8" deleted (listed no more). The billing services are
 * not here: a payment call answers what the app hands to them, and the order stays unpaid.
 */
final class OrderApi {

    /** Goods under this many yuan pay FREIGHT. */
    private static final BigDecimal FREE_FREIGHT_FROM = new BigDecimal("500");
    private static final BigDecimal FREIGHT = new BigDecimal("20");
    /** One trial product per this many yuan of goods, at most CX_MAX. */
    private static final BigDecimal CX_STEP = new BigDecimal("300");
    private static final int CX_MAX = 3;

    static void register(BackendServer server) {
        server.route("appDoctor/mall/addressBook", OrderApi::addressBook);
        server.route("appDoctor/mall/addNewAddress", OrderApi::addAddress);
        server.route("appDoctor/mall/updateAddress", OrderApi::updateAddress);
        server.route("appDoctor/mall/deleteAddress", OrderApi::deleteAddress);
        server.route("appDoctor/mall/addNewTitle", OrderApi::addTitle);
        server.route("appDoctor/mall/updateNewTitle", OrderApi::updateTitle);
        server.route("appDoctor/mall/createOrder1", OrderApi::confirmation);
        server.route("appDoctor/mall/cxproducts", OrderApi::cxProducts);
        server.route("appDoctor/mall/alipay", req -> payNew(req, true));
        server.route("appDoctor/mall/watchPayMent", OrderApi::weChat);
        server.route("appDoctor/mall/aliPaydirect", OrderApi::aliPayAgain);
        server.route("appDoctor/orders/getMyOrders", OrderApi::orders);
        server.route("appDoctor/orders/orderDetails", OrderApi::details);
        server.route("appDoctor/orders/closeTrade", req -> changeStatus(req, "5", "订单已无法取消", "0", "1"));
        server.route("appDoctor/orders/goodsReceipt", req -> changeStatus(req, "4", "订单尚未发货", "2"));
        server.route("appDoctor/orders/delOrder", req -> changeStatus(req, "8", "订单未完成，不能删除", "4", "5"));
        server.route("appDoctor/mall/addCommon", OrderApi::review);
    }

    // ------------------------------------------------------------------ address book

    /** The manager's addresses, the default one first. */
    private static Object addressBook(Req req) throws Refused {
        String managerId = str(req.manager(), "id");
        List<JsonObject> addresses = req.where("addresses", "manager_id", managerId);
        addresses.sort(Comparator.comparing(address -> !"1".equals(str(address, "status"))));
        JsonArray list = new JsonArray();
        for (JsonObject address : addresses) {
            list.add(address.deepCopy());
        }
        return list;
    }

    private static Object addAddress(Req req) throws Refused {
        String managerId = str(req.manager(), "id");
        JsonObject address = new JsonObject();
        address.addProperty("id", req.nextId("addresses", "id"));
        address.addProperty("manager_id", managerId);
        fillAddress(req, address);
        req.list("addresses").add(address);
        JsonObject bean = new JsonObject();
        bean.addProperty("id", str(address, "id"));
        return bean;
    }

    private static Object updateAddress(Req req) throws Refused {
        String managerId = str(req.manager(), "id");
        JsonObject address = req.one("addresses", "id", req.need("id"), "收货地址不存在");
        if (!managerId.equals(str(address, "manager_id"))) {
            throw new Refused(Refused.UNKNOWN, "收货地址不存在");
        }
        fillAddress(req, address);
        return new JsonArray();
    }

    /** The form's fields, each required; status "1" makes it the default and the others not. */
    private static void fillAddress(Req req, JsonObject address) throws Refused {
        String[][] required = {{"recipients", "请输入收货人姓名"}, {"recipientPhone", "请输入联系电话"},
                {"postalcode", "请输入邮政编码"}, {"province", "请选择区域"}, {"city", "请选择区域"},
                {"town", "请选择区域"}, {"addressDetail", "请输入详细地址"}};
        for (String[] field : required) {
            if (req.sent(field[0]) == null) {
                throw new Refused(Refused.MISSING, field[1]);
            }
        }
        for (String[] field : required) {
            address.addProperty(field[0], req.get(field[0]).trim());
        }
        boolean isDefault = "1".equals(req.get("status"));
        if (isDefault) {
            for (JsonObject other : req.where("addresses", "manager_id", str(address, "manager_id"))) {
                other.addProperty("status", "0");
            }
        }
        address.addProperty("status", isDefault ? "1" : "0");
    }

    private static Object deleteAddress(Req req) throws Refused {
        JsonObject address = req.one("addresses", "id", req.need("address_id"), "收货地址不存在");
        req.list("addresses").remove(address);
        return new JsonArray();
    }

    // ------------------------------------------------------------------ invoice titles

    /** A new title of the clinic; answers its title_id (a number). */
    private static Object addTitle(Req req) throws Refused {
        String clinicId = str(req.clinic(), "id");
        if (req.sent("cTitle") == null) {
            throw new Refused(Refused.MISSING, "请填写抬头信息");
        }
        String cTitle = req.get("cTitle").trim();
        for (JsonObject title : titles(req, clinicId)) {
            if (cTitle.equals(str(title, "cTitle"))) {
                throw new Refused(Refused.DENIED, "该发票抬头已存在");
            }
        }
        JsonObject title = new JsonObject();
        title.addProperty("title_id", req.nextId("invoice_titles", "title_id"));
        title.addProperty("clinic_id", clinicId);
        title.addProperty("cTitle", cTitle);
        title.addProperty("last_use", "0");
        title.addProperty("status", "1");
        req.list("invoice_titles").add(title);
        JsonObject bean = new JsonObject();
        bean.addProperty("title_id", Integer.parseInt(str(title, "title_id")));
        return bean;
    }

    /** item "last_use" (item_val "1"): the title used last; item "status" (item_val "0"): deleted. */
    private static Object updateTitle(Req req) throws Refused {
        String clinicId = str(req.clinic(), "id");
        JsonObject title = null;
        for (JsonObject t : titles(req, clinicId)) {
            if (t.get("title_id").getAsString().equals(req.need("title_id"))) {
                title = t;
            }
        }
        if (title == null) {
            throw new Refused(Refused.UNKNOWN, "发票抬头不存在");
        }
        String item = req.need("item");
        String value = req.need("item_val");
        if ("last_use".equals(item) && "1".equals(value)) {
            for (JsonObject t : req.where("invoice_titles", "clinic_id", clinicId)) {
                t.addProperty("last_use", "0");
            }
            title.addProperty("last_use", "1");
        } else if ("status".equals(item) && "0".equals(value)) {
            title.addProperty("status", "0");
            title.addProperty("last_use", "0");
        } else {
            throw new Refused(Refused.DENIED, "参数错误");
        }
        return null;
    }

    /** The clinic's titles not deleted. */
    private static List<JsonObject> titles(Req req, String clinicId) {
        List<JsonObject> titles = new ArrayList<>();
        for (JsonObject title : req.where("invoice_titles", "clinic_id", clinicId)) {
            if ("1".equals(str(title, "status"))) {
                titles.add(title);
            }
        }
        return titles;
    }

    // ------------------------------------------------------------------ confirmation

    /**
     * What the order of these cart lines would be: the manager's default address (else the first,
     * null when there is none), the lines grouped as in the cart, how many trial products it may
     * take (changxian, null when none) and the clinic's invoice titles.
     */
    private static Object confirmation(Req req) throws Refused {
        String clinicId = str(req.clinic(), "id");
        String managerId = str(req.manager(), "id");
        List<JsonObject> lines = cartLines(req, clinicId);
        JsonObject address = null;
        for (JsonObject a : req.where("addresses", "manager_id", managerId)) {
            if (address == null || "1".equals(str(a, "status"))) {
                address = a;
            }
        }
        JsonArray cTitles = new JsonArray();
        for (JsonObject title : titles(req, clinicId)) {
            cTitles.add(Req.pick(title, "title_id", "cTitle", "last_use"));
        }
        int cx = cxAllowed(goods(req, lines));
        JsonObject bean = new JsonObject();
        bean.add("address", address == null ? null : address.deepCopy());
        bean.addProperty("total", lines.size());
        bean.addProperty("changxian", cx > 0 ? String.valueOf(cx) : null);
        bean.add("orders", MallApi.groups(req, lines));
        bean.add("cTitles", cTitles);
        return bean;
    }

    /** The trial products, untaxed (buhanshui) and taxed (hanshui), each at its price. */
    private static Object cxProducts(Req req) throws Refused {
        req.manager();
        cartLines(req, str(req.clinic(), "id"));
        JsonObject bean = new JsonObject();
        bean.add("buhanshui", cxList(req, MallApi.UNTAXED));
        bean.add("hanshui", cxList(req, MallApi.TAXED));
        return bean;
    }

    private static JsonArray cxList(Req req, String shui) {
        JsonArray list = new JsonArray();
        for (JsonElement e : req.list("cx_products")) {
            JsonObject cx = e.getAsJsonObject();
            JsonObject bean = Req.pick(cx, "cx_id", "product_name", "guige", "baozhuang", "productscLogo", "careful",
                    "despair", "sale_price");
            bean.addProperty("now_price", cxPrice(cx, shui));
            list.add(bean);
        }
        return list;
    }

    private static String cxPrice(JsonObject cx, String shui) {
        return str(cx, MallApi.TAXED.equals(shui) ? "price1" : "price0");
    }

    private static int cxAllowed(BigDecimal goods) {
        return Math.min(CX_MAX, goods.divide(CX_STEP, 0, BigDecimal.ROUND_DOWN).intValue());
    }

    /** The clinic's cart lines named by cart_id ("3,5"), each required to be there. */
    private static List<JsonObject> cartLines(Req req, String clinicId) throws Refused {
        List<JsonObject> lines = new ArrayList<>();
        for (String id : req.need("cart_id").split(",")) {
            JsonObject line = req.find("carts", "cart_id", id.trim());
            if (line == null || !clinicId.equals(str(line, "clinic_id"))) {
                throw new Refused(Refused.UNKNOWN, "购物车商品不存在");
            }
            if (!lines.contains(line)) {
                lines.add(line);
            }
        }
        return lines;
    }

    private static BigDecimal goods(Req req, List<JsonObject> lines) throws Refused {
        BigDecimal goods = BigDecimal.ZERO;
        for (JsonObject line : lines) {
            goods = goods.add(MallApi.linePrice(req, line));
        }
        return goods;
    }

    // ------------------------------------------------------------------ payment

    /**
     * Turns the chosen cart lines into an unpaid order (the lines leave the cart) and answers
     * what the billing service needs: Alipay's order string, or WeChat's pay request.
     */
    private static Object payNew(Req req, boolean alipay) throws Refused {
        String clinicId = str(req.clinic(), "id");
        JsonObject address = req.one("addresses", "id", req.need("address_id"), "收货地址不存在");
        JsonObject manager = req.one("managers", "id", str(address, "manager_id"), "收货地址不存在");
        if (!Req.has(manager, "clinics", clinicId)) {
            throw new Refused(Refused.UNKNOWN, "收货地址不存在");
        }
        List<JsonObject> lines = cartLines(req, clinicId);
        String cTitle = req.sent("cTitle") == null ? null : req.get("cTitle").trim();
        JsonArray items = new JsonArray();
        for (JsonObject line : lines) {
            if (MallApi.TAXED.equals(str(line, "shui")) && cTitle == null) {
                throw new Refused(Refused.MISSING, "请填写发票抬头");
            }
            items.add(item(req, line));
        }
        BigDecimal goods = goods(req, lines);
        String cxState = req.get("cx_state");
        JsonArray cxs = new JsonArray();
        BigDecimal cxTotal = BigDecimal.ZERO;
        if (req.sent("cxProduct_id") != null) {
            if (!MallApi.TAXED.equals(cxState) && !MallApi.UNTAXED.equals(cxState)) {
                throw new Refused(Refused.DENIED, "请选择尝鲜商品是否含税");
            }
            String[] ids = req.get("cxProduct_id").split(",");
            if (ids.length > cxAllowed(goods)) {
                throw new Refused(Refused.DENIED, "尝鲜商品超出可选数量");
            }
            for (String id : ids) {
                JsonObject cx = req.one("cx_products", "cx_id", id.trim(), "尝鲜商品不存在");
                JsonObject bean = new JsonObject();
                bean.addProperty("cx_id", str(cx, "cx_id"));
                bean.addProperty("price", cxPrice(cx, cxState));
                cxs.add(bean);
                cxTotal = cxTotal.add(new BigDecimal(cxPrice(cx, cxState)));
            }
        }
        BigDecimal freight = goods.compareTo(FREE_FREIGHT_FROM) < 0 ? FREIGHT : BigDecimal.ZERO;

        String id = req.nextId("orders", "id");
        Date now = new Date();
        JsonObject order = new JsonObject();
        order.addProperty("id", id);
        order.addProperty("order_no", "M" + new SimpleDateFormat("yyyyMMdd").format(now) + String.format("%03d", Integer.parseInt(id)));
        order.addProperty("clinic_id", clinicId);
        order.addProperty("status", "0");
        order.addProperty("create_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(now));
        order.addProperty("remark", req.get("orderRemark"));
        order.addProperty("cTitle", cTitle);
        order.add("address", Req.pick(address, "recipients", "recipientPhone", "province", "city", "town",
                "addressDetail"));
        order.add("items", items);
        order.add("cx", cxs);
        order.addProperty("cx_state", cxs.size() > 0 ? cxState : null);
        order.add("gifts", sentGifts(req, gifts(req, lines)));
        order.addProperty("freight", MallApi.money(freight));
        order.addProperty("payment", MallApi.money(goods.add(freight).add(cxTotal)));
        req.list("orders").add(order);
        for (JsonObject line : lines) {
            req.list("carts").remove(line);
        }
        return alipay ? aliPayOrder(order) : weChatRequest(order);
    }

    /** A cart line as an order item: its specs with the unit price their counts reach now. */
    private static JsonObject item(Req req, JsonObject line) throws Refused {
        JsonObject product = MallApi.product(req, str(line, "product_id"));
        JsonArray skus = new JsonArray();
        for (Map.Entry<String, JsonElement> entry : line.getAsJsonObject("guis").entrySet()) {
            int n = entry.getValue().getAsInt();
            JsonObject sku = new JsonObject();
            sku.addProperty("spec", entry.getKey());
            sku.addProperty("quantity", String.valueOf(n));
            JsonObject gui = MallApi.spec(product, "gui", entry.getKey());
            sku.addProperty("price", MallApi.unitPrice(gui, str(line, "shui"), n)
                    .stripTrailingZeros().toPlainString());
            skus.add(sku);
        }
        JsonObject item = new JsonObject();
        item.addProperty("product_id", str(line, "product_id"));
        item.addProperty("tao", str(line, "tao"));
        item.addProperty("shui", str(line, "shui"));
        item.add("skus", skus);
        return item;
    }

    /**
     * The gifts the lines earn: per supplier group with a promotion, the second gift when its
     * spend reaches giveGift_price2 (as many as it is reached when give_modality is "2"), else the
     * first gift when it reaches giveGift_price.
     */
    private static JsonArray gifts(Req req, List<JsonObject> lines) throws Refused {
        JsonArray gifts = new JsonArray();
        for (JsonElement e : MallApi.groups(req, lines)) {
            JsonElement active = e.getAsJsonObject().get("activeContent");
            if (active.isJsonNull()) {
                continue;
            }
            JsonObject promotion = active.getAsJsonObject();
            BigDecimal spent = new BigDecimal(str(promotion, "totalPrice"));
            BigDecimal first = new BigDecimal(str(promotion, "giveGift_price"));
            BigDecimal second = new BigDecimal(str(promotion, "giveGift_price2"));
            JsonObject gift = new JsonObject();
            if (second.signum() != 0 && spent.compareTo(second) >= 0) {
                gift.addProperty("product_id", str(promotion, "giftProduct_id2"));
                gift.addProperty("num", "2".equals(str(promotion, "give_modality"))
                        ? spent.divide(second, 0, BigDecimal.ROUND_DOWN).intValue() : 1);
            } else if (spent.compareTo(first) >= 0) {
                gift.addProperty("product_id", str(promotion, "giftProduct_id"));
                gift.addProperty("num", 1);
            } else {
                continue;
            }
            gifts.add(gift);
        }
        return gifts;
    }

    /** The gifts given back, refused unless giftProduct_id and give_num name just those. */
    private static JsonArray sentGifts(Req req, JsonArray gifts) throws Refused {
        String[] ids = req.sent("giftProduct_id") == null ? new String[0] : req.get("giftProduct_id").split(",");
        String[] nums = req.sent("give_num") == null ? new String[0] : req.get("give_num").split(",");
        boolean same = ids.length == gifts.size() && nums.length == gifts.size();
        for (int i = 0; same && i < gifts.size(); i++) {
            JsonObject gift = gifts.get(i).getAsJsonObject();
            same = str(gift, "product_id").equals(ids[i].trim())
                    && new BigDecimal(nums[i].trim()).compareTo(gift.get("num").getAsBigDecimal()) == 0;
        }
        if (!same) {
            throw new Refused(Refused.DENIED, "赠品信息有误");
        }
        return gifts;
    }

    /** WeChat: pays the order of order_no again, or makes the order from the cart lines. */
    private static Object weChat(Req req) throws Refused {
        if (req.get("order_no") != null) {
            return weChatRequest(unpaid(req, req.get("order_no")));
        }
        return payNew(req, false);
    }

    /** Alipay for an order not yet paid (out_trade_no is its order_no). */
    private static Object aliPayAgain(Req req) throws Refused {
        return aliPayOrder(unpaid(req, req.need("out_trade_no")));
    }

    private static JsonObject unpaid(Req req, String orderNo) throws Refused {
        JsonObject order = order(req, orderNo);
        if (!"0".equals(str(order, "status"))) {
            throw new Refused(Refused.DENIED, "订单状态已变更，无法支付");
        }
        return order;
    }

    private static String aliPayOrder(JsonObject order) {
        return Pay.alipay(str(order, "order_no"), str(order, "payment"), "商城订单");
    }

    private static JsonObject weChatRequest(JsonObject order) {
        return Pay.weChat(str(order, "order_no"), str(order, "clinic_id"), str(order, "payment"));
    }

    // ------------------------------------------------------------------ my orders

    /** The clinic's orders but deleted ones, newest first, under "aaData". */
    private static Object orders(Req req) throws Refused {
        List<JsonObject> orders = req.where("orders", "clinic_id", str(req.clinic(), "id"));
        orders.removeIf(order -> "8".equals(str(order, "status")));
        JsonArray aaData = new JsonArray();
        for (JsonObject order : Req.latestFirst(orders, "create_time")) {
            JsonObject bean = Req.pick(order, "id", "order_no", "status", "payment");
            JsonArray products = new JsonArray();
            for (JsonElement item : order.getAsJsonArray("items")) {
                products.add(itemBean(req, item.getAsJsonObject(), true));
            }
            JsonArray cxProducts = new JsonArray();
            for (JsonElement e : order.getAsJsonArray("cx")) {
                JsonObject cx = trialOf(req, e);
                JsonObject product = MallApi.product(req, str(cx, "product_id"));
                JsonObject znum = new JsonObject();
                znum.addProperty("skuName", str(cx, "guige"));
                znum.addProperty("tao", str(cx, "baozhuang"));
                znum.addProperty("shui", MallApi.taxWords(str(order, "cx_state")));
                JsonObject cxBean = Req.pick(cx, "product_id", "product_name", "productscLogo");
                cxBean.addProperty("price", str(e.getAsJsonObject(), "price"));
                cxBean.addProperty("outerid", "cx" + str(cx, "cx_id"));
                cxBean.addProperty("supplier_name", supplierName(req, product));
                cxBean.add("znum", znum);
                cxProducts.add(cxBean);
            }
            bean.add("products", products);
            bean.add("cxProducts", cxProducts);
            aaData.add(bean);
        }
        JsonObject bean = new JsonObject();
        bean.add("aaData", aaData);
        return bean;
    }

    /** An order item as the app's product of an order, with its spec lines (skuInfo). */
    private static JsonObject itemBean(Req req, JsonObject item, boolean forList) throws Refused {
        JsonObject product = MallApi.product(req, str(item, "product_id"));
        JsonArray skuInfo = new JsonArray();
        for (JsonElement e : item.getAsJsonArray("skus")) {
            JsonObject sku = e.getAsJsonObject();
            JsonObject gui = MallApi.spec(product, "gui", str(sku, "spec"));
            JsonObject bean = new JsonObject();
            bean.addProperty("outerid", str(product, "special_no") + "-" + str(sku, "spec"));
            bean.addProperty("skuName", gui == null ? str(sku, "spec") : str(gui, "name"));
            bean.addProperty("quantity", str(sku, "quantity"));
            bean.addProperty("price", str(sku, "price"));
            skuInfo.add(bean);
        }
        JsonObject bean = Req.pick(product, "product_name", "productscLogo");
        bean.addProperty("shui", MallApi.taxWords(str(item, "shui")));
        bean.add("skuInfo", skuInfo);
        if (forList) {
            bean.addProperty("product_id", str(product, "product_id"));
            bean.addProperty("supplier_name", supplierName(req, product));
            bean.addProperty("sale_price", str(product, "sale_price"));
            bean.addProperty("tao", str(item, "tao"));
        }
        return bean;
    }

    private static String supplierName(Req req, JsonObject product) {
        JsonObject supplier = req.find("suppliers", "id", str(product, "supplier_id"));
        return supplier == null ? null : str(supplier, "name");
    }

    /** An order's details: the order, where it goes, its products and trial products. */
    private static Object details(Req req) throws Refused {
        JsonObject order = order(req, req.need("order_no"));
        JsonObject head = Req.pick(order, "order_no", "status", "create_time", "remark", "freight", "payment");
        JsonArray products = new JsonArray();
        for (JsonElement item : order.getAsJsonArray("items")) {
            products.add(itemBean(req, item.getAsJsonObject(), false));
        }
        for (JsonElement e : order.getAsJsonArray("cx")) {
            JsonObject cx = trialOf(req, e);
            JsonObject sku = new JsonObject();
            sku.addProperty("outerid", "cx" + str(cx, "cx_id"));
            sku.addProperty("skuName", str(cx, "guige"));
            sku.addProperty("quantity", "1");
            sku.addProperty("price", str(e.getAsJsonObject(), "price"));
            JsonArray skuInfo = new JsonArray();
            skuInfo.add(sku);
            JsonObject product = Req.pick(cx, "product_name", "productscLogo");
            product.addProperty("shui", MallApi.taxWords(str(order, "cx_state")));
            product.add("skuInfo", skuInfo);
            products.add(product);
        }
        JsonObject bean = new JsonObject();
        bean.add("order", head);
        bean.add("address", order.get("address").deepCopy());
        bean.add("products", products);
        return bean;
    }

    /** Moves the order (order_no) to the new status, allowed only from the given ones. */
    private static Object changeStatus(Req req, String status, String refusal, String... from) throws Refused {
        JsonObject order = order(req, req.need("order_no"));
        for (String allowed : from) {
            if (allowed.equals(str(order, "status"))) {
                order.addProperty("status", status);
                return new JsonArray();
            }
        }
        throw new Refused(Refused.DENIED, refusal);
    }

    /**
     * A review (score 1 to 5 and a text) of a product of an order awaiting review, once per
     * product; when every product of the order has its review, the order is closed.
     */
    private static Object review(Req req) throws Refused {
        JsonObject manager = req.manager();
        JsonObject order = order(req, req.need("order_no"));
        if (!Req.has(manager, "clinics", str(order, "clinic_id"))) {
            throw new Refused(Refused.UNKNOWN, "订单不存在");
        }
        if (!"4".equals(str(order, "status"))) {
            throw new Refused(Refused.DENIED, "该订单不能评价");
        }
        String productId = req.need("product_id");
        List<String> products = orderProducts(req, order);
        if (!products.contains(productId)) {
            throw new Refused(Refused.UNKNOWN, "订单中没有该商品");
        }
        for (JsonObject old : req.where("reviews", "order_no", str(order, "order_no"))) {
            if (productId.equals(str(old, "product_id"))) {
                throw new Refused(Refused.DENIED, "该商品已评价");
            }
        }
        int score = req.intOr("score", 0);
        if (score < 1 || score > 5) {
            throw new Refused(Refused.DENIED, "请为商品打分");
        }
        JsonObject clinic = req.clinic(str(order, "clinic_id"));
        JsonObject review = new JsonObject();
        review.addProperty("product_id", productId);
        review.addProperty("order_no", str(order, "order_no"));
        review.addProperty("name", str(clinic, "name"));
        review.addProperty("avatar", "");
        review.addProperty("score", String.valueOf(score));
        review.addProperty("com_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        review.addProperty("com_content", req.need("com_content").trim());
        req.list("reviews").add(review);
        if (req.where("reviews", "order_no", str(order, "order_no")).size() >= products.size()) {
            order.addProperty("status", "5");
        }
        return null;
    }

    /** The distinct products of an order: its items' and its trial products'. */
    private static List<String> orderProducts(Req req, JsonObject order) throws Refused {
        List<String> ids = new ArrayList<>();
        for (JsonElement item : order.getAsJsonArray("items")) {
            String id = str(item.getAsJsonObject(), "product_id");
            if (!ids.contains(id)) {
                ids.add(id);
            }
        }
        for (JsonElement e : order.getAsJsonArray("cx")) {
            String id = str(trialOf(req, e), "product_id");
            if (!ids.contains(id)) {
                ids.add(id);
            }
        }
        return ids;
    }

    /** The trial product of an order's cx entry. */
    private static JsonObject trialOf(Req req, JsonElement entry) throws Refused {
        return req.one("cx_products", "cx_id", str(entry.getAsJsonObject(), "cx_id"), "尝鲜商品不存在");
    }

    private static JsonObject order(Req req, String orderNo) throws Refused {
        JsonObject order = req.find("orders", "order_no", orderNo);
        if (order == null || "8".equals(str(order, "status"))) {
            throw new Refused(Refused.UNKNOWN, "订单不存在");
        }
        return order;
    }
}
