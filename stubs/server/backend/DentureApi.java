package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import static backend.Req.str;

/**
 * The calls of denture ordering: the products, the cart, checkout and payment, the orders, the
 * messages of an order, and the consultations about dentures. Records of the state:
 * <ul>
 * <li>"dentures": a product (denture_id, type "0" fixed / "1" implant, name, material, brand,
 * state, icon) with its spec (dentureSpec_id, suit, price: the unit price in whole yuan);</li>
 * <li>"denture_packages": the coded boxes a denture is sent in (package_id, clinic_id of the clinic
 * it was sold to, as WorkApi's scan reads them; an order's package becomes its clinic's). A package
 * is used while an order that is not cancelled holds it;</li>
 * <li>"denture_carts": a package put in a cart (cart_id, package_id, clinic_id, doctor_id,
 * manager_id of a manager's cart, customer_id, suits [{id, suit_id (a dentureSpec_id),
 * quantity}]);</li>
 * <li>"denture_orders": an order of one package (order_id, package_id, clinic_id, doctor_id,
 * manager_id of a manager's order, customer_id, dentureSpec_id, num, price, status "0" unpaid, "1"
 * paid, ... "5" shipped, "6" done, "cancelled"; workerMan_id of the lab, create_time); its buyer is
 * the manager, else the doctor;</li>
 * <li>"denture_messages": a message left on a package (package_id, fromId, type "1" text, "2"
 * voice, "3" image, content, radioLength, create_time): an order's messages are its package's;</li>
 * <li>"denture_consultations": id, consultation_name, consultation_despair, denture_id, status
 * ("1" published), photos.</li>
 * </ul>
 * A balance payment takes the clinic's "balance" (of "clinics") and writes a spending row
 * (type "1") to "charges", as the me tab reads them.
 */
final class DentureApi {

    private static final String UNPAID = "0";
    private static final String PAID = "1";
    private static final String SHIPPED = "5";
    private static final String DONE = "6";
    private static final String CANCELLED = "cancelled";

    static void register(BackendServer server) {
        server.route("appDoctor/denture/getDentureList", DentureApi::dentures);
        server.route("appDoctor/denture/addDentureToCart", DentureApi::addToCart);
        server.route("appDoctor/denture/getDentureCartList", DentureApi::cart);
        server.route("appDoctor/denture/deleteDentureFromCart", DentureApi::deleteFromCart);
        server.route("appDoctor/denture/updateDentureInCart", DentureApi::updateInCart);
        server.route("appDoctor/denture/orderDetailFromCart", DentureApi::confirmInfo);
        server.route("appDoctor/denture/readyToCheckOut", DentureApi::checkOut);
        server.route("appDoctor/denture/createOrder", DentureApi::payOrder);
        server.route("appDoctor/denture/orderList", DentureApi::orders);
        server.route("appDoctor/denture/orderdetails", DentureApi::orderDetails);
        server.route("appDoctor/denture/delorder", DentureApi::cancelOrder);
        server.route("appDoctor/denture/confirmGoods", DentureApi::confirmGoods);
        server.route("appDoctor/denture/getOrderMessage", DentureApi::messages);
        server.route("appDoctor/denture/leaveAMsg", DentureApi::leaveMessage);
        server.route("appDoctor/Denture/consultationList", DentureApi::consultations);
        server.route("appDoctor/Denture/showConsultation", DentureApi::consultation);
    }

    // ---------------------------------------------------------------- products

    /** The products of the type sent, under "dentures". */
    private static Object dentures(Req req) throws Refused {
        String type = req.need("type");
        JsonArray beans = new JsonArray();
        for (JsonObject denture : req.where("dentures", "type", type)) {
            beans.add(Req.pick(denture, "denture_id", "dentureSpec_id", "denture_name", "denture_icon",
                    "material", "brand", "state", "price"));
        }
        return Req.wrap("dentures", beans);
    }

    private static JsonObject spec(Req req, String specId) throws Refused {
        return req.one("dentures", "dentureSpec_id", specId, "义齿规格不存在");
    }

    // ---------------------------------------------------------------- cart

    /**
     * Puts a scanned package in the cart of the doctor (or of the manager, manager_id sent) at the
     * clinic: the product's spec in num pieces, for the patient if one is sent. The package must be
     * known, in no cart and on no order; the doctor must work at the clinic.
     */
    private static Object addToCart(Req req) throws Refused {
        String packageId = req.need("package_id");
        JsonObject doctor = req.doctor();
        String clinicId = req.clinicOf(doctor);
        String managerId = req.sent("manager_id");
        if (managerId != null && !Req.has(req.manager(), "clinics", clinicId)) {
            throw new Refused(Refused.DENIED, "无权操作此诊所");
        }
        String specId = str(spec(req, req.need("dentureSpec")), "dentureSpec_id");
        int num = req.intOr("num", 0);
        if (num < 1) {
            throw new Refused(Refused.DENIED, "请输入要购买的义齿数量");
        }
        String customerId = req.sent("customer_id");
        if (customerId != null) {
            req.one("members", "id", customerId, "患者不存在");
        }
        freePackage(req, packageId);

        JsonObject suit = new JsonObject();
        String cartId = req.nextId("denture_carts", "cart_id");
        suit.addProperty("id", cartId + "1");
        suit.addProperty("suit_id", specId);
        suit.addProperty("quantity", String.valueOf(num));
        JsonArray suits = new JsonArray();
        suits.add(suit);
        JsonObject cart = new JsonObject();
        cart.addProperty("cart_id", cartId);
        cart.addProperty("package_id", packageId);
        cart.addProperty("clinic_id", clinicId);
        cart.addProperty("doctor_id", str(doctor, "id"));
        cart.addProperty("manager_id", managerId);
        cart.addProperty("customer_id", customerId);
        cart.add("suits", suits);
        req.list("denture_carts").add(cart);
        return null;
    }

    /** Refused unless the package is known and in no cart and on no order. */
    private static void freePackage(Req req, String packageId) throws Refused {
        req.one("denture_packages", "package_id", packageId, "二维码无效");
        if (req.find("denture_carts", "package_id", packageId) != null) {
            throw new Refused(Refused.DENIED, "该二维码已在购物车中");
        }
        for (JsonObject order : req.where("denture_orders", "package_id", packageId)) {
            if (!CANCELLED.equals(str(order, "status"))) {
                throw new Refused(Refused.DENIED, "此二维码已被使用，请更换新的二维码");
            }
        }
    }

    /**
     * The cart at the clinic: a manager's (manager_id sent) or else the doctor's own, oldest
     * first; each package with its product, patient, unit price, pieces in all and its suits.
     */
    private static Object cart(Req req) throws Refused {
        String clinicId = str(req.clinic(), "id");
        String managerId = req.sent("manager_id");
        String doctorId = managerId == null ? str(req.doctor(), "id") : null;
        if (managerId != null) {
            req.manager();
        }
        JsonArray beans = new JsonArray();
        for (JsonObject cart : req.where("denture_carts", "clinic_id", clinicId)) {
            boolean mine = managerId != null ? managerId.equals(str(cart, "manager_id"))
                    : str(cart, "manager_id") == null && doctorId.equals(str(cart, "doctor_id"));
            if (mine) {
                beans.add(cartBean(req, cart));
            }
        }
        return beans;
    }

    private static JsonObject cartBean(Req req, JsonObject cart) throws Refused {
        JsonObject bean = new JsonObject();
        bean.addProperty("cart_id", str(cart, "cart_id"));
        bean.addProperty("package_id", str(cart, "package_id"));
        JsonObject customer = req.find("members", "id", str(cart, "customer_id"));
        bean.addProperty("name", customer == null ? null : str(customer, "name"));
        JsonArray suits = new JsonArray();
        int num = 0;
        JsonObject denture = null;
        for (JsonElement e : cart.getAsJsonArray("suits")) {
            JsonObject suit = e.getAsJsonObject();
            denture = spec(req, str(suit, "suit_id"));
            int quantity = Integer.parseInt(str(suit, "quantity"));
            num += quantity;
            JsonObject suitBean = new JsonObject();
            suitBean.addProperty("id", str(suit, "id"));
            suitBean.addProperty("cart_id", str(cart, "cart_id"));
            suitBean.addProperty("suit_id", str(suit, "suit_id"));
            suitBean.addProperty("SuitName", str(denture, "denture_name") + " " + str(denture, "suit"));
            suitBean.addProperty("suitprice", str(denture, "price"));
            suitBean.addProperty("quantity", String.valueOf(quantity));
            suitBean.addProperty("totaprice", String.valueOf(quantity * Integer.parseInt(str(denture, "price"))));
            suits.add(suitBean);
        }
        bean.addProperty("material", denture == null ? null : str(denture, "material"));
        bean.addProperty("brand", denture == null ? null : str(denture, "brand"));
        bean.addProperty("price", denture == null ? null : str(denture, "price"));
        bean.addProperty("num", String.valueOf(num));
        bean.add("cartsuit", suits);
        return bean;
    }

    /** What the package's pieces cost in all, in whole yuan. */
    private static int cartTotal(Req req, JsonObject cart) throws Refused {
        int total = 0;
        for (JsonElement e : cart.getAsJsonArray("suits")) {
            JsonObject suit = e.getAsJsonObject();
            total += Integer.parseInt(str(suit, "quantity")) * Integer.parseInt(str(spec(req, str(suit, "suit_id")), "price"));
        }
        return total;
    }

    private static JsonObject cartOf(Req req, String packageId) throws Refused {
        return req.one("denture_carts", "package_id", packageId, "购物车中没有该义齿");
    }

    private static Object deleteFromCart(Req req) throws Refused {
        req.list("denture_carts").remove(cartOf(req, req.need("package_id")));
        return null;
    }

    /** Sets the quantity (at least 1) of one suit of a package in the cart. */
    private static Object updateInCart(Req req) throws Refused {
        JsonObject cart = cartOf(req, req.need("package_id"));
        if (!req.need("cart_id").equals(str(cart, "cart_id"))) {
            throw new Refused(Refused.UNKNOWN, "购物车中没有该义齿");
        }
        String suitId = req.need("suit_id");
        int quantity = req.intOr("quantity", 0);
        if (quantity < 1) {
            throw new Refused(Refused.DENIED, "数量不能少于1");
        }
        for (JsonElement e : cart.getAsJsonArray("suits")) {
            JsonObject suit = e.getAsJsonObject();
            if (suitId.equals(str(suit, "suit_id"))) {
                suit.addProperty("quantity", String.valueOf(quantity));
                return null;
            }
        }
        throw new Refused(Refused.UNKNOWN, "该规格不在购物车中");
    }

    /** The cart entries of the comma-separated package ids, refused when one is not in a cart. */
    private static List<JsonObject> cartsOf(Req req) throws Refused {
        List<JsonObject> carts = new ArrayList<>();
        for (String packageId : req.need("package_id").split("[,，]")) {
            if (!packageId.trim().isEmpty()) {
                carts.add(cartOf(req, packageId.trim()));
            }
        }
        if (carts.isEmpty()) {
            throw new Refused(Refused.MISSING, "请选择要结算的订单");
        }
        return carts;
    }

    /**
     * The packages to be settled and the sums: the goods, the clinic's coupons (taken, none used
     * on dentures), delivery (free) and the payment, in whole yuan.
     */
    private static Object confirmInfo(Req req) throws Refused {
        List<JsonObject> carts = cartsOf(req);
        JsonArray lists = new JsonArray();
        int goods = 0;
        for (JsonObject cart : carts) {
            lists.add(cartBean(req, cart));
            goods += cartTotal(req, cart);
        }
        int coupon = 0;
        for (JsonObject taken : req.where("coupons", "clinic_id", str(carts.get(0), "clinic_id"))) {
            coupon += new BigDecimal(str(taken, "amount")).intValue();
        }
        JsonObject total = new JsonObject();
        total.addProperty("coupon", coupon);
        total.addProperty("couponUsed", 0);
        total.addProperty("deliveryFee", 0);
        total.addProperty("totalPayment", goods);
        JsonObject data = new JsonObject();
        data.add("dentureLists", lists);
        data.add("total", total);
        return data;
    }

    // ---------------------------------------------------------------- checkout and payment

    /**
     * Settles the packages sent (comma-separated): each package in a cart becomes an unpaid order
     * and leaves the cart; a package already on an unpaid order (a payment tried before) keeps that
     * order. Then the orders are paid by payType, as createOrder pays one.
     */
    private static Object checkOut(Req req) throws Refused {
        String payType = payType(req);
        List<JsonObject> orders = new ArrayList<>();
        List<JsonObject> carts = new ArrayList<>();
        for (String packageId : req.need("package_id").split("[,，]")) {
            packageId = packageId.trim();
            if (packageId.isEmpty()) {
                continue;
            }
            JsonObject cart = req.find("denture_carts", "package_id", packageId);
            JsonObject unpaid = null;
            for (JsonObject order : req.where("denture_orders", "package_id", packageId)) {
                if (UNPAID.equals(str(order, "status"))) {
                    unpaid = order;
                }
            }
            if (cart != null) {
                carts.add(cart);
            } else if (unpaid != null) {
                orders.add(unpaid);
            } else {
                throw new Refused(Refused.UNKNOWN, "购物车中没有该义齿");
            }
        }
        if (carts.isEmpty() && orders.isEmpty()) {
            throw new Refused(Refused.MISSING, "请选择要结算的订单");
        }
        String clinicId = null;
        for (JsonObject cart : carts) {
            clinicId = sameClinic(clinicId, str(cart, "clinic_id"));
        }
        for (JsonObject order : orders) {
            clinicId = sameClinic(clinicId, str(order, "clinic_id"));
        }
        int total = 0;
        for (JsonObject cart : carts) {
            total += cartTotal(req, cart);
        }
        for (JsonObject order : orders) {
            total += orderTotal(order);
        }
        JsonObject clinic = req.one("clinics", "id", clinicId, "诊所不存在");
        if ("3".equals(payType)) {
            checkBalance(clinic, total);
        }
        for (JsonObject cart : carts) {
            orders.add(orderFromCart(req, cart));
            req.list("denture_orders").add(orders.get(orders.size() - 1));
            req.list("denture_carts").remove(cart);
        }
        return pay(req, clinic, orders, total, payType);
    }

    private static String sameClinic(String clinicId, String other) throws Refused {
        if (clinicId != null && !clinicId.equals(other)) {
            throw new Refused(Refused.DENIED, "请分别结算不同诊所的订单");
        }
        return other;
    }

    /** The cart entry's order; its package, if sold to no clinic yet, is now the clinic's. */
    private static JsonObject orderFromCart(Req req, JsonObject cart) throws Refused {
        JsonObject pack = req.one("denture_packages", "package_id", str(cart, "package_id"), "二维码无效");
        if (str(pack, "clinic_id") == null) {
            pack.addProperty("clinic_id", str(cart, "clinic_id"));
        }
        JsonObject suit = cart.getAsJsonArray("suits").get(0).getAsJsonObject();
        JsonObject denture = spec(req, str(suit, "suit_id"));
        int num = 0;
        for (JsonElement e : cart.getAsJsonArray("suits")) {
            num += Integer.parseInt(str(e.getAsJsonObject(), "quantity"));
        }
        JsonObject order = new JsonObject();
        order.addProperty("order_id", req.nextId("denture_orders", "order_id"));
        order.addProperty("package_id", str(cart, "package_id"));
        order.addProperty("clinic_id", str(cart, "clinic_id"));
        order.addProperty("doctor_id", str(cart, "doctor_id"));
        order.addProperty("manager_id", str(cart, "manager_id"));
        order.addProperty("customer_id", str(cart, "customer_id"));
        order.addProperty("dentureSpec_id", str(denture, "dentureSpec_id"));
        order.addProperty("num", String.valueOf(num));
        order.addProperty("price", str(denture, "price"));
        order.addProperty("laboratoryPrescription", "0");
        order.addProperty("status", UNPAID);
        order.add("workerMan_id", null);
        order.addProperty("create_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        return order;
    }

    private static int orderTotal(JsonObject order) {
        return Integer.parseInt(str(order, "num")) * Integer.parseInt(str(order, "price"));
    }

    /** Pays one unpaid order (order_id) by payType. */
    private static Object payOrder(Req req) throws Refused {
        JsonObject order = order(req);
        String payType = payType(req);
        if (!UNPAID.equals(str(order, "status"))) {
            throw new Refused(Refused.DENIED, "该订单不是待支付订单");
        }
        JsonObject clinic = req.one("clinics", "id", str(order, "clinic_id"), "诊所不存在");
        List<JsonObject> orders = new ArrayList<>();
        orders.add(order);
        if ("3".equals(payType)) {
            checkBalance(clinic, orderTotal(order));
        }
        return pay(req, clinic, orders, orderTotal(order), payType);
    }

    private static String payType(Req req) throws Refused {
        String payType = req.need("payType");
        if (!"1".equals(payType) && !"2".equals(payType) && !"3".equals(payType)) {
            throw new Refused(Refused.DENIED, "不支持的支付方式");
        }
        return payType;
    }

    private static void checkBalance(JsonObject clinic, int total) throws Refused {
        if (balance(clinic).compareTo(BigDecimal.valueOf(total)) < 0) {
            throw new Refused(Refused.DENIED, "余额不足");
        }
    }

    private static BigDecimal balance(JsonObject clinic) {
        return str(clinic, "balance") == null ? BigDecimal.ZERO : new BigDecimal(str(clinic, "balance"));
    }

    /**
     * Balance (payType 3): the sum leaves the clinic's balance, a spending row is written and the
     * orders are paid. Alipay (1) and WeChat (2): what the channel needs to start paying (Alipay's
     * order string, WeChat's request fields); the orders stay unpaid until a channel reports paid.
     */
    private static Object pay(Req req, JsonObject clinic, List<JsonObject> orders, int total, String payType) {
        StringBuilder ids = new StringBuilder();
        for (JsonObject order : orders) {
            ids.append(ids.length() == 0 ? "" : ",").append(str(order, "order_id"));
        }
        String amount = BigDecimal.valueOf(total).setScale(2, RoundingMode.HALF_UP).toPlainString();
        if ("3".equals(payType)) {
            BigDecimal after = balance(clinic).subtract(BigDecimal.valueOf(total)).setScale(2, RoundingMode.HALF_UP);
            clinic.addProperty("balance", after.toPlainString());
            JsonObject charge = new JsonObject();
            charge.addProperty("clinic_id", str(clinic, "id"));
            charge.addProperty("type", "1");
            charge.addProperty("amount", amount);
            charge.addProperty("balance", after.toPlainString());
            charge.addProperty("update_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            req.list("charges").add(charge);
            for (JsonObject order : orders) {
                order.addProperty("status", PAID);
                order.addProperty("payType", payType);
            }
            return null;
        }
        String tradeNo = "YC" + ids.toString().replace(",", "_");
        return "1".equals(payType) ? Pay.alipay(tradeNo, amount, "义齿订单")
                : Pay.weChat(tradeNo, str(clinic, "id"), amount);
    }

    // ---------------------------------------------------------------- orders

    private static JsonObject order(Req req) throws Refused {
        return req.one("denture_orders", "order_id", req.need("order_id"), "订单不存在");
    }

    /** The doctor's orders (doctor_id sent) or else the clinic's, newest first; cancelled ones are gone. */
    private static Object orders(Req req) throws Refused {
        List<JsonObject> found = req.sent("doctor_id") != null
                ? req.where("denture_orders", "doctor_id", str(req.doctor(), "id"))
                : req.where("denture_orders", "clinic_id", str(req.clinic(), "id"));
        found.removeIf(order -> CANCELLED.equals(str(order, "status")));
        JsonArray list = new JsonArray();
        for (JsonObject order : Req.latestFirst(found, "create_time")) {
            JsonObject bean = Req.pick(spec(req, str(order, "dentureSpec_id")), "denture_name", "denture_icon",
                    "material");
            bean.addProperty("order_id", str(order, "order_id"));
            bean.addProperty("laboratoryPrescription", str(order, "laboratoryPrescription"));
            JsonObject customer = req.find("members", "id", str(order, "customer_id"));
            bean.addProperty("cname", customer == null ? null : str(customer, "name"));
            bean.addProperty("dname", str(req.doctor(str(order, "doctor_id")), "name"));
            bean.addProperty("create_time", str(order, "create_time"));
            list.add(bean);
        }
        return Req.wrap("list", list);
    }

    /** One order with its clinic, doctor, patient and product, under "list". */
    private static Object orderDetails(Req req) throws Refused {
        JsonObject order = order(req);
        JsonObject denture = spec(req, str(order, "dentureSpec_id"));
        JsonObject bean = Req.pick(order, "order_id", "package_id", "status", "workerMan_id", "dentureSpec_id",
                "price", "num", "laboratoryPrescription", "leftTop", "rightTop", "leftBottom", "rightBottom", "dye",
                "touch", "bite", "triangle", "crown", "pontic", "toothColor", "addition");
        String managerId = str(order, "manager_id");
        bean.addProperty("buyer_id", managerId != null ? managerId : str(order, "doctor_id"));
        bean.addProperty("clinic_name", str(req.clinic(str(order, "clinic_id")), "name"));
        bean.addProperty("dname", str(req.doctor(str(order, "doctor_id")), "name"));
        JsonObject customer = req.find("members", "id", str(order, "customer_id"));
        bean.addProperty("cname", customer == null ? null : str(customer, "name"));
        bean.addProperty("sex", customer == null ? null : str(customer, "sex"));
        bean.addProperty("mobile", customer == null ? null : str(customer, "mobile"));
        bean.addProperty("denture_name", str(denture, "denture_name"));
        bean.addProperty("material", str(denture, "material"));
        bean.addProperty("brand", str(denture, "brand"));
        bean.add("color", order.has("color") ? order.get("color") : new JsonArray());
        return Req.wrap("list", bean);
    }

    /** Cancels an unpaid order: it leaves the order lists, and its package is free again. */
    private static Object cancelOrder(Req req) throws Refused {
        JsonObject order = order(req);
        if (!UNPAID.equals(str(order, "status"))) {
            throw new Refused(Refused.DENIED, "只能取消未支付的订单");
        }
        order.addProperty("status", CANCELLED);
        return null;
    }

    /**
     * Confirms the receipt of a shipped order (it is then done); "call" is "1" when the patient is
     * to be told by phone: a patient of the clinic with a mobile (they have no account of the app).
     */
    private static Object confirmGoods(Req req) throws Refused {
        JsonObject order = order(req);
        if (!SHIPPED.equals(str(order, "status"))) {
            throw new Refused(Refused.DENIED, "该订单尚未发货");
        }
        order.addProperty("status", DONE);
        JsonObject customer = req.find("members", "id", str(order, "customer_id"));
        String mobile = customer == null ? null : str(customer, "mobile");
        JsonObject data = new JsonObject();
        data.addProperty("call", mobile == null || mobile.isEmpty() ? "0" : "1");
        return data;
    }

    // ---------------------------------------------------------------- messages

    /** The messages left on the order's package, oldest first, under "message". */
    private static Object messages(Req req) throws Refused {
        String packageId = str(order(req), "package_id");
        JsonArray list = new JsonArray();
        for (JsonObject message : req.where("denture_messages", "package_id", packageId)) {
            list.add(Req.pick(message, "fromId", "type", "content", "radioLength", "create_time"));
        }
        return Req.wrap("message", list);
    }

    /**
     * Leaves a message on a package (known to the stand-in; before it is ordered too): a text
     * (type 1, content not empty), a voice (2, radioLength, its file) or an image (3, its file),
     * kept under the file's name. The app reads the data as a list.
     */
    private static Object leaveMessage(Req req) throws Refused {
        String packageId = str(req.one("denture_packages", "package_id", req.need("package_id"), "二维码无效"),
                "package_id");
        String fromId = str(req.account(req.need("fromId")), "id");
        String type = req.need("type");
        JsonObject message = new JsonObject();
        message.addProperty("package_id", packageId);
        message.addProperty("fromId", fromId);
        message.addProperty("type", type);
        switch (type) {
            case "1":
                if (req.sent("content") == null) {
                    throw new Refused(Refused.MISSING, "留言内容不能为空");
                }
                message.addProperty("content", req.get("content"));
                break;
            case "2":
            case "3":
                Req.Upload file = req.file("content");
                if (file == null || file.bytes.length == 0) {
                    throw new Refused(Refused.MISSING, "请选择要发送的文件");
                }
                message.addProperty("content", file.filename);
                if ("2".equals(type)) {
                    message.addProperty("radioLength", req.need("radioLength"));
                }
                break;
            default:
                throw new Refused(Refused.DENIED, "不支持的留言类型");
        }
        message.addProperty("create_time", req.need("create_time"));
        req.list("denture_messages").add(message);
        return new JsonArray();
    }

    // ---------------------------------------------------------------- consultations

    /** The published consultations, page start (a page index) of length rows, under "list". */
    private static Object consultations(Req req) throws Refused {
        List<JsonObject> published = req.where("denture_consultations", "status", "1");
        JsonArray list = new JsonArray();
        for (JsonObject consultation : req.page(published, "start", 0, "length", 10)) {
            JsonObject bean = Req.pick(consultation, "id", "consultation_name", "denture_id", "consultation_despair",
                    "status");
            JsonArray photos = new JsonArray();
            for (JsonElement photo : consultation.getAsJsonArray("photos")) {
                JsonObject photoBean = new JsonObject();
                photoBean.add("photo", photo);
                photos.add(photoBean);
            }
            bean.add("photoList", photos);
            list.add(bean);
        }
        return Req.wrap("list", list);
    }

    /** One published consultation: its name, text and first photo. */
    private static Object consultation(Req req) throws Refused {
        JsonObject consultation = req.one("denture_consultations", "id", req.need("id"), "咨询不存在");
        if (!"1".equals(str(consultation, "status"))) {
            throw new Refused(Refused.UNKNOWN, "咨询不存在");
        }
        JsonObject bean = Req.pick(consultation, "consultation_name", "consultation_despair");
        JsonArray photos = consultation.getAsJsonArray("photos");
        bean.addProperty("photo", photos.size() == 0 ? null : photos.get(0).getAsString());
        return bean;
    }
}
