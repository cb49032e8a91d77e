package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static backend.Req.str;

/**
 * The calls of the mall: banners, categories, the product list (by category, keyword or
 * promotion, paged), a product's details, and a clinic's cart (count, add, list, change a spec's
 * count, delete). Records of the state:
 * <ul>
 * <li>"products": product_id, product_name, category (a key of "categories"), supplier_id (of
 * "suppliers", the maker shown as the factory), unit, normal_price, sale_price, the texts and
 * photos the product page shows, and its specs: "gui" (name, spec code, tiered prices "price0"
 * untaxed and "price1" taxed, each {from quantity: unit price}), "tao" (suits: spec, num = pieces
 * per box) and "shui" (tax options: spec code "296" taxed or "297" untaxed, price = the words
 * shown);</li>
 * <li>"reviews": product_id, name, avatar, score, com_time, com_content (and the order_no a review
 * came with);</li>
 * <li>"promotions": a supplier's gift offer on some of its products (product_ids): from
 * giveGift_price the gift giftProduct_id, from giveGift_price2 the gift giftProduct_id2;</li>
 * <li>"carts": one line per product, suit and tax choice of a clinic: cart_id, clinic_id,
 * product_id, tao, shui and "guis" {spec code: pieces}.</li>
 * </ul>
 * A spec's unit price is the tier its own count reaches (price1 when taxed, else price0); a cart
 * line's boxes are its pieces over the suit's pieces per box. Pages are one-based, "count" rows
 * each.
 */
final class MallApi {

    static final String TAXED = "296";
    static final String UNTAXED = "297";

    static void register(BackendServer server) {
        server.route("appDoctor/mall/banners", MallApi::banners);
        server.route("appDoctor/mall/categories", MallApi::categories);
        server.route("appDoctor/mall/products", MallApi::products);
        server.route("appDoctor/mall/productDetails", MallApi::details);
        server.route("appDoctor/mall/CartCount", MallApi::cartCount);
        server.route("appDoctor/mall/cart1", MallApi::addToCart);
        server.route("appDoctor/mall/showCart1", MallApi::cart);
        server.route("appDoctor/mall/updateshuliang", MallApi::updateCount);
        server.route("appDoctor/mall/delCart", MallApi::deleteCartLine);
    }

    // ------------------------------------------------------------------ catalogue

    private static Object banners(Req req) {
        return Req.wrap("banner", req.list("mall_banners").deepCopy());
    }

    private static Object categories(Req req) {
        return Req.wrap("categories", req.list("categories").deepCopy());
    }

    /**
     * One page of products: those of a promotion (active_id with its active_table), of a category
     * (productCategoryKey), or whose name holds the keywords; all of them when none is sent.
     */
    private static Object products(Req req) throws Refused {
        List<JsonObject> found = req.all("products");
        if (req.get("active_id") != null) {
            JsonObject promotion = req.one("promotions", "favirable_id", req.get("active_id"), "活动不存在");
            if (!str(promotion, "tableName").equals(req.get("active_table"))) {
                throw new Refused(Refused.UNKNOWN, "活动不存在");
            }
            found.removeIf(product -> !Req.has(promotion, "product_ids", str(product, "product_id")));
        }
        String category = req.get("productCategoryKey");
        if (category != null) {
            req.one("categories", "productCategoryKey", category, "分类不存在");
            found.removeIf(product -> !category.equals(str(product, "category")));
        }
        String keywords = req.sent("keywords");
        if (keywords != null) {
            found.removeIf(product -> !str(product, "product_name").contains(keywords.trim()));
        }
        JsonArray rows = new JsonArray();
        for (JsonObject product : req.page(found, "page", 1, "count", 10)) {
            rows.add(Req.pick(product, "product_id", "product_name", "normal_price", "productscLogo"));
        }
        return Req.wrap("productList", rows);
    }

    /** The product page: details with photos and parameters, the maker, the specs, the reviews. */
    private static Object details(Req req) throws Refused {
        JsonObject product = product(req, req.need("product_id"));
        String productId = str(product, "product_id");
        JsonObject supplier = req.one("suppliers", "id", str(product, "supplier_id"), "厂商不存在");

        JsonObject details = Req.pick(product, "product_name", "sale_price", "careful", "despair", "productscLogo",
                "special_no", "detailsLogon", "detailsLogow", "detailsLogot", "detailsLogof", "annotation");
        details.addProperty("Characteristic", str(product, "characteristic"));
        details.addProperty("supplier_name", str(supplier, "name"));
        details.add("specifications", product.get("specifications").deepCopy());
        JsonArray photos = new JsonArray();
        JsonArray paths = product.getAsJsonArray("photo");
        for (int i = 0; i < paths.size(); i++) {
            JsonObject photo = new JsonObject();
            photo.addProperty("photo_id", productId + "-" + (i + 1));
            photo.addProperty("product_id", productId);
            photo.addProperty("product_path", paths.get(i).getAsString());
            photos.add(photo);
        }
        details.add("photo", photos);

        JsonObject factory = Req.pick(supplier, "name", "description", "contact_person", "email", "address");

        JsonArray gui = new JsonArray();
        for (JsonElement e : product.getAsJsonArray("gui")) {
            JsonObject spec = e.getAsJsonObject();
            JsonObject bean = Req.pick(spec, "name", "spec");
            bean.add("price0", tiers(spec.getAsJsonObject("price0")));
            bean.add("price1", tiers(spec.getAsJsonObject("price1")));
            gui.add(bean);
        }
        JsonObject skulist = new JsonObject();
        skulist.add("gui", gui);
        skulist.add("tao", product.get("tao").deepCopy());
        skulist.add("shui", product.get("shui").deepCopy());
        JsonArray rates = new JsonArray();
        for (JsonObject review : Req.latestFirst(req.where("reviews", "product_id", productId), "com_time")) {
            rates.add(Req.pick(review, "name", "avatar", "score", "com_time", "com_content"));
        }

        JsonObject bean = new JsonObject();
        bean.add("details", details);
        bean.add("factory", factory);
        bean.add("priceInfo", Req.wrap("skulist", skulist));
        bean.add("rates", rates);
        return bean;
    }

    /** {from quantity: price} as the app's list of tiers, the lowest quantity first. */
    private static JsonArray tiers(JsonObject prices) {
        List<Map.Entry<String, JsonElement>> entries = new ArrayList<>(prices.entrySet());
        entries.sort((a, b) -> Integer.parseInt(a.getKey()) - Integer.parseInt(b.getKey()));
        JsonArray tiers = new JsonArray();
        for (Map.Entry<String, JsonElement> entry : entries) {
            JsonObject tier = new JsonObject();
            tier.addProperty("quantity", entry.getKey());
            tier.addProperty("price", entry.getValue().getAsString());
            tiers.add(tier);
        }
        return tiers;
    }

    // ------------------------------------------------------------------ cart

    /** The number of lines in the clinic's cart, as text under cartCount.total. */
    private static Object cartCount(Req req) throws Refused {
        JsonObject count = new JsonObject();
        count.addProperty("total", String.valueOf(req.where("carts", "clinic_id", str(req.clinic(), "id")).size()));
        return Req.wrap("cartCount", count);
    }

    /**
     * Puts a product into the clinic's cart: its suit (tao), tax choice (shui) and the pieces of
     * each spec (guis, "{A2=10,A3=5}"), which must fill whole boxes of the suit. A line of the same
     * product, suit and tax choice takes the pieces in.
     */
    private static Object addToCart(Req req) throws Refused {
        String clinicId = str(req.clinic(), "id");
        JsonObject product = product(req, req.need("product_id"));
        JsonObject suit = spec(product, "tao", req.get("tao"));
        if (suit == null) {
            throw new Refused(Refused.DENIED, "请选择套装");
        }
        String shui = req.get("shui");
        if (spec(product, "shui", shui) == null) {
            throw new Refused(Refused.DENIED, "请选择是否含税");
        }
        Map<String, Integer> guis = parseGuis(product, req.get("guis"));
        if (guis.isEmpty()) {
            throw new Refused(Refused.DENIED, "请选择规格");
        }
        int pieces = 0;
        for (int n : guis.values()) {
            pieces += n;
        }
        if (pieces % perBox(suit) != 0) {
            throw new Refused(Refused.DENIED, "未达整箱，无法加入购物车");
        }
        JsonObject line = null;
        for (JsonObject old : req.where("carts", "clinic_id", clinicId)) {
            if (str(old, "product_id").equals(str(product, "product_id")) && str(old, "tao").equals(str(suit, "spec"))
                    && str(old, "shui").equals(shui)) {
                line = old;
            }
        }
        if (line == null) {
            line = new JsonObject();
            line.addProperty("cart_id", req.nextId("carts", "cart_id"));
            line.addProperty("clinic_id", clinicId);
            line.addProperty("product_id", str(product, "product_id"));
            line.addProperty("tao", str(suit, "spec"));
            line.addProperty("shui", shui);
            line.add("guis", new JsonObject());
            req.list("carts").add(line);
        }
        JsonObject counts = line.getAsJsonObject("guis");
        for (Map.Entry<String, Integer> entry : guis.entrySet()) {
            int had = counts.has(entry.getKey()) ? counts.get(entry.getKey()).getAsInt() : 0;
            counts.addProperty(entry.getKey(), had + entry.getValue());
        }
        return null;
    }

    /** "{A2=10,A3=5}" as spec code -> pieces; each spec must be one of the product's, each count positive. */
    private static Map<String, Integer> parseGuis(JsonObject product, String guis) throws Refused {
        Map<String, Integer> counts = new LinkedHashMap<>();
        if (guis == null || !guis.trim().startsWith("{") || !guis.trim().endsWith("}")) {
            return counts;
        }
        String body = guis.trim().substring(1, guis.trim().length() - 1);
        for (String pair : body.split(",")) {
            if (pair.trim().isEmpty()) {
                continue;
            }
            String[] parts = pair.split("=");
            int n;
            try {
                n = Integer.parseInt(parts[1].trim());
            } catch (RuntimeException e) {
                throw new Refused(Refused.DENIED, "规格数量错误");
            }
            if (spec(product, "gui", parts[0].trim()) == null || n <= 0) {
                throw new Refused(Refused.DENIED, "规格数量错误");
            }
            counts.put(parts[0].trim(), n);
        }
        return counts;
    }

    /** The clinic's cart, grouped by supplier, each group with its supplier's promotion. */
    private static Object cart(Req req) throws Refused {
        return Req.wrap("cart", groups(req, req.where("carts", "clinic_id", str(req.clinic(), "id"))));
    }

    /**
     * Sets one spec (guige) of a cart line to shuliang pieces; 0 takes the spec off the line,
     * though not its last one. Answers the line's pieces.
     */
    private static Object updateCount(Req req) throws Refused {
        JsonObject line = req.one("carts", "cart_id", req.need("cart_id"), "购物车商品不存在");
        JsonObject product = product(req, str(line, "product_id"));
        String spec = req.need("guige");
        if (spec(product, "gui", spec) == null) {
            throw new Refused(Refused.UNKNOWN, "规格不存在");
        }
        int n;
        try {
            n = Integer.parseInt(req.need("shuliang").trim());
        } catch (NumberFormatException e) {
            throw new Refused(Refused.DENIED, "请输入正确的数量");
        }
        if (n < 0) {
            throw new Refused(Refused.DENIED, "请输入正确的数量");
        }
        JsonObject counts = line.getAsJsonObject("guis");
        if (n == 0) {
            if (counts.has(spec) && counts.size() == 1) {
                throw new Refused(Refused.DENIED, "请至少保留一个规格，或删除该商品");
            }
            counts.remove(spec);
        } else {
            counts.addProperty(spec, n);
        }
        return pieces(line);
    }

    private static Object deleteCartLine(Req req) throws Refused {
        JsonObject line = req.one("carts", "cart_id", req.need("cart_id"), "购物车商品不存在");
        req.list("carts").remove(line);
        return new JsonArray();
    }

    // ------------------------------------------------------------------ shared with OrderApi

    static JsonObject product(Req req, String productId) throws Refused {
        return req.one("products", "product_id", productId, "商品不存在");
    }

    /** The product's option of that spec code among its "gui", "tao" or "shui" (kind), or null. */
    static JsonObject spec(JsonObject product, String kind, String spec) {
        for (JsonElement e : product.getAsJsonArray(kind)) {
            if (e.getAsJsonObject().get("spec").getAsString().equals(spec)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    static int perBox(JsonObject suit) {
        return Math.max(1, suit.get("num").getAsInt());
    }

    /** The highest tier the count reaches (a count of 0 is priced as 1), as the app prices it. */
    static BigDecimal unitPrice(JsonObject gui, String shui, int count) {
        JsonArray tiers = tiers(gui.getAsJsonObject(TAXED.equals(shui) ? "price1" : "price0"));
        int n = Math.max(1, count);
        for (int i = tiers.size() - 1; i >= 0; i--) {
            JsonObject tier = tiers.get(i).getAsJsonObject();
            int from = tier.get("quantity").getAsInt();
            if ((i == 0 || from != 0) && n >= from) {
                return new BigDecimal(tier.get("price").getAsString());
            }
        }
        return BigDecimal.ZERO;
    }

    static String money(BigDecimal amount) {
        return amount.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    static String taxWords(String shui) {
        return TAXED.equals(shui) ? "含税" : "不含税";
    }

    static int pieces(JsonObject line) {
        int pieces = 0;
        for (Map.Entry<String, JsonElement> entry : line.getAsJsonObject("guis").entrySet()) {
            pieces += entry.getValue().getAsInt();
        }
        return pieces;
    }

    /** The price of a cart line: each spec's pieces at the unit price its count reaches. */
    static BigDecimal linePrice(Req req, JsonObject line) throws Refused {
        JsonObject product = product(req, str(line, "product_id"));
        BigDecimal total = BigDecimal.ZERO;
        for (Map.Entry<String, JsonElement> entry : line.getAsJsonObject("guis").entrySet()) {
            int n = entry.getValue().getAsInt();
            total = total.add(unitPrice(spec(product, "gui", entry.getKey()), str(line, "shui"), n)
                    .multiply(BigDecimal.valueOf(n)));
        }
        return total;
    }

    /**
     * Cart lines as the app's groups (CartBean): one per supplier, in the order of the lines, with
     * the promotion of that supplier (activeContent, null when it has none) and its lines.
     */
    static JsonArray groups(Req req, List<JsonObject> lines) throws Refused {
        Map<String, List<JsonObject>> bySupplier = new LinkedHashMap<>();
        for (JsonObject line : lines) {
            String supplierId = str(product(req, str(line, "product_id")), "supplier_id");
            if (!bySupplier.containsKey(supplierId)) {
                bySupplier.put(supplierId, new ArrayList<JsonObject>());
            }
            bySupplier.get(supplierId).add(line);
        }
        JsonArray groups = new JsonArray();
        for (Map.Entry<String, List<JsonObject>> entry : bySupplier.entrySet()) {
            JsonArray products = new JsonArray();
            for (JsonObject line : entry.getValue()) {
                products.add(lineBean(req, line));
            }
            JsonObject group = new JsonObject();
            group.add("activeContent", activeContent(req, entry.getKey(), entry.getValue()));
            group.add("products", products);
            groups.add(group);
        }
        return groups;
    }

    /** A cart line as the app's CartProductBean, with its spec lines (sku). */
    private static JsonObject lineBean(Req req, JsonObject line) throws Refused {
        JsonObject product = product(req, str(line, "product_id"));
        JsonObject suit = spec(product, "tao", str(line, "tao"));
        int pieces = pieces(line);
        int boxes = pieces / perBox(suit);
        BigDecimal total = linePrice(req, line);
        JsonArray sku = new JsonArray();
        for (Map.Entry<String, JsonElement> entry : line.getAsJsonObject("guis").entrySet()) {
            JsonObject gui = spec(product, "gui", entry.getKey());
            int n = entry.getValue().getAsInt();
            JsonObject row = new JsonObject();
            row.addProperty("skuName", str(gui, "name"));
            row.addProperty("gui", entry.getKey());
            row.addProperty("guige", str(gui, "name"));
            row.addProperty("guiquantity", String.valueOf(n));
            row.addProperty("giprice", money(unitPrice(gui, str(line, "shui"), n).multiply(BigDecimal.valueOf(n))));
            sku.add(row);
        }
        JsonObject bean = new JsonObject();
        bean.addProperty("cart_id", str(line, "cart_id"));
        bean.addProperty("clinic_id", str(line, "clinic_id"));
        bean.addProperty("product_id", str(product, "product_id"));
        bean.addProperty("product_name", str(product, "product_name"));
        bean.addProperty("productscLogo", str(product, "productscLogo"));
        bean.addProperty("unit", str(product, "unit"));
        bean.addProperty("normal_price", str(product, "normal_price"));
        bean.addProperty("manufacturer_price", str(product, "sale_price"));
        bean.addProperty("sale_price", boxes > 0 ? money(total.divide(BigDecimal.valueOf(boxes), 2, BigDecimal.ROUND_HALF_UP)) : money(total));
        bean.addProperty("total", money(total));
        bean.addProperty("is_select", "0");
        bean.addProperty("quantity", String.valueOf(boxes));
        bean.addProperty("sku_name", str(suit, "spec"));
        bean.addProperty("tao", str(suit, "spec"));
        bean.addProperty("shui", taxWords(str(line, "shui")));
        bean.addProperty("havenum", String.valueOf(perBox(suit)));
        bean.addProperty("totaGiprice", total.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue());
        bean.addProperty("totaquantity", pieces);
        bean.add("sku", sku);
        return bean;
    }

    /**
     * The supplier's promotion as the app's CartActiveContentBean, its totalPrice being what these
     * lines spend on the promoted products; null when the supplier has none.
     */
    static JsonElement activeContent(Req req, String supplierId, List<JsonObject> lines) throws Refused {
        JsonObject promotion = req.find("promotions", "supplier_id", supplierId);
        if (promotion == null) {
            return JsonNull.INSTANCE;
        }
        BigDecimal spent = BigDecimal.ZERO;
        for (JsonObject line : lines) {
            if (Req.has(promotion, "product_ids", str(line, "product_id"))) {
                spent = spent.add(linePrice(req, line));
            }
        }
        JsonObject bean = Req.pick(promotion, "favirable_id", "tableName", "favirable_name", "type",
                "giftProduct_id", "giftProduct_id2", "giveGift_price", "giveGift_price2", "give_modality",
                "active_content", "durationTime");
        for (String n : new String[]{"", "2"}) {
            JsonObject gift = product(req, str(promotion, "giftProduct_id" + n));
            bean.addProperty("giveProduct_name" + n, str(gift, "product_name"));
            bean.addProperty("giveProduct_img" + n, str(gift, "productscLogo"));
            bean.addProperty("giveProduct_price" + n, str(gift, "sale_price"));
            bean.addProperty("activeReached_content" + n, "活动商品已购满" + str(promotion, "giveGift_price" + n)
                    + "元，赠送" + str(gift, "product_name"));
        }
        bean.addProperty("totalPrice", money(spent));
        return bean;
    }
}
