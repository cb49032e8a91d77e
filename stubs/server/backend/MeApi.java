package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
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
        server.route("appDoctor/Denture/BalanceValidatePassword", MeApi::checkPayPassword);
        server.route("appDoctor/personalcenter/setPayPassword", MeApi::setPayPassword);
        server.route("appDoctor/personalcenter/checkMobile", MeApi::boundMobile);
        server.route("appDoctor/personalcenter/bindMobile", MeApi::bindMobile);
        server.route("appDoctor/personalcenter/setSecurityQA", MeApi::setSecurityQA);
        server.route("appDoctor/personalcenter/setSecurityPassword", MeApi::setSecurityPassword);
        server.route("appDoctor/index/myhousekeeper", MeApi::housekeeper);
        server.route("appDoctor/Denture/exchangeCoupon", MeApi::exchangeCoupon);
    }

    /** The clinic's payment password; refused with NO_PAY_PASSWORD while it has none. */
    private static String payPassword(JsonObject clinic) throws Refused {
        String password = str(clinic, "pay_password");
        if (password == null) {
            throw new Refused(NO_PAY_PASSWORD, "请先设置支付密码");
        }
        return password;
    }

    /** The clinic's balance; refused with NO_PAY_PASSWORD while it has no payment password. */
    private static Object balance(Req req) throws Refused {
        JsonObject clinic = req.clinic();
        payPassword(clinic);
        JsonObject bean = new JsonObject();
        bean.addProperty("balance", str(clinic, "balance") == null ? "0.00" : str(clinic, "balance"));
        return bean;
    }

    /** One page (page from 0, pagesize rows) of the clinic's records, newest first, of one type if sent. */
    private static Object charges(Req req) throws Refused {
        String type = req.sent("type");
        List<JsonObject> rows = req.where("charges", "clinic_id", str(req.clinic(), "id"));
        rows.removeIf(row -> type != null && !type.equals(str(row, "type")));
        JsonArray beans = new JsonArray();
        for (JsonObject row : req.page(Req.latestFirst(rows, "update_time"), "page", 0, "pagesize", 10)) {
            beans.add(Req.pick(row, "type", "amount", "balance", "update_time"));
        }
        return beans;
    }

    /**
     * Opens an unpaid recharge order and answers what the payment channel (payType 1 Alipay, 2
     * WeChat) needs to start paying it: Alipay's order string, or WeChat's pay request fields.
     */
    private static Object recharge(Req req) throws Refused {
        String clinicId = str(req.clinic(), "id");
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
        JsonObject order = new JsonObject();
        order.addProperty("order_no", orderNo);
        order.addProperty("clinic_id", clinicId);
        order.addProperty("amount", total);
        order.addProperty("payType", payType);
        order.addProperty("status", "unpaid");
        order.addProperty("create_time", System.currentTimeMillis() / 1000);
        recharges.add(order);
        return "1".equals(payType) ? Pay.alipay(orderNo, total, "账户充值") : Pay.weChat(orderNo, clinicId, total);
    }

    /** Passes when paymentPassword is the clinic's payment password (before a balance payment too). */
    private static Object checkPayPassword(Req req) throws Refused {
        JsonObject clinic = req.clinic();
        String given = req.need("paymentPassword");
        if (!given.equals(payPassword(clinic))) {
            throw new Refused(Refused.DENIED, "支付密码错误");
        }
        return null;
    }

    /** Sets the clinic's payment password: six digits. */
    private static Object setPayPassword(Req req) throws Refused {
        JsonObject clinic = req.clinic();
        String password = req.need("paymentPassword");
        if (!password.matches("\\d{6}")) {
            throw new Refused(Refused.DENIED, "支付密码须为6位数字");
        }
        clinic.addProperty("pay_password", password);
        return null;
    }

    /** The manager's bound mobile, under "mobile" (null when none is bound). */
    private static Object boundMobile(Req req) throws Refused {
        return Req.pick(req.manager(), "mobile");
    }

    /**
     * Binds the mobile to the manager, given the SMS code sent to it for this purpose (type); a
     * mobile another manager has bound is refused.
     */
    private static Object bindMobile(Req req) throws Refused {
        String mobile = req.need("mobile");
        JsonObject manager = req.manager();
        req.clinic();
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
        JsonObject manager = req.manager();
        req.clinic();
        manager.addProperty("security_question", question);
        manager.addProperty("security_answer", answer);
        return null;
    }

    /** Sets the manager's security password; the app reads the data as an (empty) list. */
    private static Object setSecurityPassword(Req req) throws Refused {
        String password = req.need("security_password");
        JsonObject manager = req.manager();
        req.clinic();
        manager.addProperty("security_password", password);
        return new JsonArray();
    }

    /** The housekeeper serving the clinic, under "housekeeper" (null when it has none). */
    private static Object housekeeper(Req req) throws Refused {
        List<JsonObject> keepers = req.having("housekeepers", "clinics", str(req.clinic(), "id"));
        return Req.wrap("housekeeper", keepers.isEmpty() ? null
                : Req.pick(keepers.get(0), "username", "email", "contact"));
    }

    /** Gives the coupon of that code to the clinic; a code that is unknown or already taken is refused. */
    private static Object exchangeCoupon(Req req) throws Refused {
        String clinicId = str(req.clinic(), "id");
        JsonObject coupon = req.one("coupons", "voucher", req.need("voucher"), "优惠券码不存在");
        if (str(coupon, "clinic_id") != null) {
            throw new Refused(Refused.DENIED, "该优惠券码已被使用");
        }
        coupon.addProperty("clinic_id", clinicId);
        return Req.pick(coupon, "voucher", "amount");
    }
}
