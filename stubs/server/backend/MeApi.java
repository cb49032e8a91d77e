package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

import static backend.Req.str;

/**
 * The calls of the me tab: the clinic's balance and payment password (fields "balance" and
 * "pay_password" of its record in "clinics"), its account details ("charges": clinic_id, type
 * "0" recharge / "1" spending / "2" withdrawal, amount, balance after, update_time), a recharge
 * (kept unpaid in "recharges": the billing services answer unpaid, so the balance stays), a
 * manager's bound mobile, security question and answer, and security password (the fields
 * "mobile", "security_question", "security_answer", "security_password" of the manager record that
 * LoginApi's forgot-password calls read), the clinic's housekeeper ("housekeepers", with the
 * "clinics" served) and coupon codes ("coupons": voucher, amount, clinic_id of the clinic that
 * took it, null while unused).
 */
final class MeApi {

    /** clinicBalance and checkPayPassword: the clinic has no payment password yet. */
    static final int NO_PAY_PASSWORD = 1344;
    /** The least amount of one recharge, in yuan. */
    private static final BigDecimal MIN_RECHARGE = new BigDecimal("10000");

    static void register(BackendServer server) {
        server.route("appDoctor/personalcenter/clinicBalance", MeApi::balance);
        server.route("appDoctor/personalcenter/chargeList", MeApi::charges);
        server.route("appDoctor/personalcenter/recharge", MeApi::recharge);
        server.route("appDoctor/personalcenter/checkPayPassword", MeApi::checkPayPassword);
        server.route("appDoctor/personalcenter/setPayPassword", MeApi::setPayPassword);
        server.route("appDoctor/personalcenter/checkMobile", MeApi::boundMobile);
        server.route("appDoctor/personalcenter/bindMobile", MeApi::bindMobile);
        server.route("appDoctor/personalcenter/setSecurityQA", MeApi::setSecurityQA);
        server.route("appDoctor/personalcenter/setSecurityPassword", MeApi::setSecurityPassword);
        server.route("appDoctor/index/myhousekeeper", MeApi::housekeeper);
        server.route("appDoctor/Denture/exchangeCoupon", MeApi::exchangeCoupon);
    }

    private static JsonObject clinic(Req req) throws Refused {
        return req.one("clinics", "id", req.need("clinic_id"), "诊所不存在");
    }

    private static JsonObject manager(Req req) throws Refused {
        return req.one("managers", "id", req.need("manager_id"), "账号不存在");
    }

    /** The clinic's balance; refused with NO_PAY_PASSWORD while it has no payment password. */
    private static Object balance(Req req) throws Refused {
        JsonObject clinic = clinic(req);
        if (str(clinic, "pay_password") == null) {
            throw new Refused(NO_PAY_PASSWORD, "请先设置支付密码");
        }
        JsonObject bean = new JsonObject();
        bean.addProperty("balance", str(clinic, "balance") == null ? "0.00" : str(clinic, "balance"));
        return bean;
    }

    /** One page (page from 0, pagesize rows) of the clinic's records, newest first, of one type if sent. */
    private static Object charges(Req req) throws Refused {
        String clinicId = str(clinic(req), "id");
        String type = req.get("type");
        int pageSize = req.intOr("pagesize", 10);
        int page = req.intOr("page", 0);
        if (pageSize < 1 || page < 0) {
            throw new Refused(Refused.DENIED, "分页参数错误");
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : req.where("charges", "clinic_id", clinicId)) {
            if (type == null || type.isEmpty() || type.equals(str(row, "type"))) {
                rows.add(row);
            }
        }
        rows.sort((a, b) -> str(b, "update_time").compareTo(str(a, "update_time")));
        JsonArray beans = new JsonArray();
        for (int i = page * pageSize; i < rows.size() && i < (page + 1) * pageSize; i++) {
            JsonObject row = rows.get(i);
            JsonObject bean = new JsonObject();
            bean.addProperty("type", str(row, "type"));
            bean.addProperty("amount", str(row, "amount"));
            bean.addProperty("balance", str(row, "balance"));
            bean.addProperty("update_time", str(row, "update_time"));
            beans.add(bean);
        }
        return beans;
    }

    /**
     * Opens an unpaid recharge order and answers what the payment channel (payType 1 Alipay, 2
     * WeChat) needs to start paying it: Alipay's order string, or WeChat's pay request fields.
     */
    private static Object recharge(Req req) throws Refused {
        String clinicId = str(clinic(req), "id");
        BigDecimal amount;
        try {
            amount = new BigDecimal(req.need("amount").trim());
        } catch (NumberFormatException e) {
            throw new Refused(Refused.DENIED, "请输入正确金额");
        }
        if (amount.signum() <= 0) {
            throw new Refused(Refused.DENIED, "请输入正确金额");
        }
        if (amount.compareTo(MIN_RECHARGE) < 0) {
            throw new Refused(Refused.DENIED, "充值最低额度不应小于一万元");
        }
        String payType = req.need("payType");
        if (!"1".equals(payType) && !"2".equals(payType)) {
            throw new Refused(Refused.DENIED, "不支持的支付方式");
        }
        JsonArray recharges = req.list("recharges");
        String orderNo = "CZ" + clinicId + String.format("%06d", recharges.size() + 1);
        String total = amount.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
        long now = System.currentTimeMillis() / 1000;
        JsonObject order = new JsonObject();
        order.addProperty("order_no", orderNo);
        order.addProperty("clinic_id", clinicId);
        order.addProperty("amount", total);
        order.addProperty("payType", payType);
        order.addProperty("status", "unpaid");
        order.addProperty("create_time", now);
        recharges.add(order);

        if ("1".equals(payType)) {
            String content = "out_trade_no=" + orderNo + "&total_amount=" + total + "&subject=账户充值";
            return content + "&sign=" + md5(content);
        }
        JsonObject pay = new JsonObject();
        pay.addProperty("appid", "wx_doctor_app");
        pay.addProperty("partnerid", "clinic" + clinicId);
        pay.addProperty("prepayid", "wx" + orderNo);
        pay.addProperty("package", "Sign=WXPay");
        pay.addProperty("noncestr", md5(orderNo + now).substring(0, 16));
        pay.addProperty("timestamp", now);
        pay.addProperty("sign", md5("prepayid=wx" + orderNo + "&timestamp=" + now + "&total_fee=" + total));
        return pay;
    }

    private static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Passes when paymentPassword is the clinic's payment password. */
    private static Object checkPayPassword(Req req) throws Refused {
        JsonObject clinic = clinic(req);
        String given = req.need("paymentPassword");
        if (str(clinic, "pay_password") == null) {
            throw new Refused(NO_PAY_PASSWORD, "请先设置支付密码");
        }
        if (!given.equals(str(clinic, "pay_password"))) {
            throw new Refused(Refused.DENIED, "支付密码错误");
        }
        return null;
    }

    /** Sets the clinic's payment password: six digits. */
    private static Object setPayPassword(Req req) throws Refused {
        JsonObject clinic = clinic(req);
        String password = req.need("paymentPassword");
        if (!password.matches("\\d{6}")) {
            throw new Refused(Refused.DENIED, "支付密码须为6位数字");
        }
        clinic.addProperty("pay_password", password);
        return null;
    }

    /** The manager's bound mobile, under "mobile" (null when none is bound). */
    private static Object boundMobile(Req req) throws Refused {
        JsonObject bean = new JsonObject();
        bean.addProperty("mobile", str(manager(req), "mobile"));
        return bean;
    }

    /**
     * Binds the mobile to the manager, given the SMS code sent to it for this purpose (type); a
     * mobile another manager has bound is refused.
     */
    private static Object bindMobile(Req req) throws Refused {
        String mobile = req.need("mobile");
        JsonObject manager = manager(req);
        clinic(req);
        if (!mobile.matches("1\\d{10}")) {
            throw new Refused(Refused.DENIED, "请输入正确的手机号");
        }
        JsonObject holder = req.find("managers", "mobile", mobile);
        if (holder != null && holder != manager) {
            throw new Refused(Refused.DENIED, "该手机号已绑定其他账号");
        }
        LoginApi.checkSmsCode(req, mobile, req.need("type"), req.need("code"));
        manager.addProperty("mobile", mobile);
        return null;
    }

    private static Object setSecurityQA(Req req) throws Refused {
        String question = req.need("security_question");
        String answer = req.need("security_answer");
        JsonObject manager = manager(req);
        clinic(req);
        manager.addProperty("security_question", question);
        manager.addProperty("security_answer", answer);
        return null;
    }

    /** Sets the manager's security password; the app reads the data as an (empty) list. */
    private static Object setSecurityPassword(Req req) throws Refused {
        String password = req.need("security_password");
        JsonObject manager = manager(req);
        clinic(req);
        manager.addProperty("security_password", password);
        return new JsonArray();
    }

    /** The housekeeper serving the clinic, under "housekeeper" (null when it has none). */
    private static Object housekeeper(Req req) throws Refused {
        String clinicId = str(clinic(req), "id");
        JsonObject bean = new JsonObject();
        bean.add("housekeeper", null);
        for (JsonElement e : req.list("housekeepers")) {
            JsonObject keeper = e.getAsJsonObject();
            if (Req.has(keeper, "clinics", clinicId)) {
                JsonObject info = new JsonObject();
                info.addProperty("username", str(keeper, "username"));
                info.addProperty("email", str(keeper, "email"));
                info.addProperty("contact", str(keeper, "contact"));
                bean.add("housekeeper", info);
                break;
            }
        }
        return bean;
    }

    /** Gives the coupon of that code to the clinic; a code that is unknown or already taken is refused. */
    private static Object exchangeCoupon(Req req) throws Refused {
        String clinicId = str(clinic(req), "id");
        JsonObject coupon = req.one("coupons", "voucher", req.need("voucher"), "优惠券码不存在");
        if (str(coupon, "clinic_id") != null) {
            throw new Refused(Refused.DENIED, "该优惠券码已被使用");
        }
        coupon.addProperty("clinic_id", clinicId);
        JsonObject bean = new JsonObject();
        bean.addProperty("voucher", str(coupon, "voucher"));
        bean.addProperty("amount", str(coupon, "amount"));
        return bean;
    }
}
